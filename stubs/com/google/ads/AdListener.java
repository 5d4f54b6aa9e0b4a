// Stand-in for the ad network's SDK (an ad service, not rebuilt): the ad view's listener;
// onFailedToReceiveAd() is "no ad".
package com.google.ads;

public interface AdListener {
    void onDismissScreen();

    void onFailedToReceiveAd();

    void onLeaveApplication();

    void onPresentScreen();

    void onReceiveAd();
}
