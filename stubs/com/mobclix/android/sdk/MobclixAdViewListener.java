// Stand-in for a second ad network's SDK (an ad service, not rebuilt): the ad view's listener;
// b() is "no ad".
package com.mobclix.android.sdk;

public interface MobclixAdViewListener {
    void a();

    void b();

    boolean c();

    void d();

    void e();

    String f();

    String g();
}
