// Stand-in for the ad network's SDK (an ad service, not rebuilt): there is no ad network here, so
// every request is answered with "no ad" (onFailedToReceiveAd()) to the view's listener.
package com.google.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
    private AdListener listener;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /**
     * Fails within this call; the real SDK answers after fetching.
     */
    public void loadAd(AdRequest request) {
        if (listener != null) {
            listener.onFailedToReceiveAd();
        }
    }
}
