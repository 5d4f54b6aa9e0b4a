// Stand-in for a second ad network's SDK (an ad service, not rebuilt): the ad view's listener;
// onFailedLoad() is "no ad".
package com.mobclix.android.sdk;

public interface MobclixAdViewListener {
    void onSuccessfulLoad();

    void onFailedLoad();

    boolean onOpenAllocationLoad();

    void onAdClick();

    void onCustomAdTouchThrough();

    String keywords();

    String query();
}
