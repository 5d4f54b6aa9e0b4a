// Stand-in for a second ad network's SDK (an ad service, not rebuilt): there is no ad network
// here, so a view that gets a listener reports "no ad" (onFailedLoad()) to it.
package com.mobclix.android.sdk;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class MobclixAdView extends View {
    public MobclixAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addMobclixAdViewListener(MobclixAdViewListener listener) {
        // Fails on registering; the SDK reports after loading.
        listener.onFailedLoad();
    }
}
