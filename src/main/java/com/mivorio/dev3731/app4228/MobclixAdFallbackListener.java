/*
 * Reacts to a Mobclix ad view. On a failed load it hides the ad view inside the weakly held parent
 * layout and shows the house ad view in its place. It then registers itself as that view's click
 * handler, which opens a fixed web address or shows an error toast if no app can handle it. The
 * other callbacks do nothing or return false or null.
 */
package com.mivorio.dev3731.app4228;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.mobclix.android.sdk.MobclixAdViewListener;

import java.lang.ref.WeakReference;

public final class MobclixAdFallbackListener implements View.OnClickListener, MobclixAdViewListener {
	/**
	 * Weak so this listener does not keep the inflated layout alive.
	 */
	final WeakReference<View> viewRef;
	final int houseAdId;
	final int adViewId;

	public MobclixAdFallbackListener(View parentView) {
		viewRef = new WeakReference<>(parentView);
		houseAdId = R.id.mivorio_ad;
		adViewId = R.id.adView;
	}

	@Override
	public final void onSuccessfulLoad() {
	}

	// Hides the ad view and shows the clickable house ad in its place
	@Override
	public final void onFailedLoad() {
		if(viewRef != null) {
			View parentView = viewRef.get();
			if(parentView != null) {
				View adView = parentView.findViewById(adViewId);
				if(adView != null) {
					adView.setVisibility(View.GONE);
				}
				View houseAd = parentView.findViewById(houseAdId);
				if(houseAd != null) {
					houseAd.setVisibility(View.VISIBLE);
					houseAd.setOnClickListener(this);
				}
			}
		}
	}

	@Override
	public final boolean onOpenAllocationLoad() {
		return false;
	}

	@Override
	public final void onAdClick() {
	}

	@Override
	public final void onCustomAdTouchThrough() {
	}

	@Override
	public final String keywords() {
		return null;
	}

	@Override
	public final String query() {
		return null;
	}

	@Override
	public final void onClick(View view) {
		Context context = view.getContext();
		if(context != null) {
			try {
				UrlOpener.openUrl(context, "http://www.appmaker.example");
			} catch(ActivityNotFoundException e) {
				Toast.makeText(context, "Error loading URL", Toast.LENGTH_SHORT).show();
			}
		}
	}
}
