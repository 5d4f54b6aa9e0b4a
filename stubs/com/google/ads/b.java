// Stand-in for the ad network's SDK (an ad service, not rebuilt): the ad view's listener; b() is
// "no ad".
package com.google.ads;

public interface b {
    void a();

    void b();

    void c();

    void d();

    void e();
}
