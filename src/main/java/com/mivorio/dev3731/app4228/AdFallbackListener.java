/*
 * Listens to a Google ads view. When an ad fails to load, it looks up the ad view inside the
 * parent layout and hides it. As a click listener, it opens a fixed web address and shows a short
 * error toast if no app can open it.
 */
package com.mivorio.dev3731.app4228;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import java.lang.ref.WeakReference;

public final class AdFallbackListener implements View.OnClickListener, com.google.ads.AdListener {
	/**
	 * Weak so the listener does not keep the inflated layout alive; once the parent is collected
	 * the failure handler does nothing.
	 */
	final WeakReference<View> viewRef;
	final int houseAdId;
	final int adViewId;

	public AdFallbackListener(View parentView) {
		viewRef = new WeakReference<>(parentView);
		houseAdId = R.id.mivorio_ad;
		adViewId = R.id.adView;
	}

	@Override
	public final void onDismissScreen() {
	}

	// Hides the ad view
	@Override
	public final void onFailedToReceiveAd() {
		if(viewRef != null) {
			View parentView = viewRef.get();
			if(parentView != null) {
				View adView = parentView.findViewById(adViewId);
				if(adView != null) {
					adView.setVisibility(View.GONE);
				}
			}
		}
	}

	@Override
	public final void onLeaveApplication() {
	}

	@Override
	public final void onPresentScreen() {
	}

	@Override
	public final void onReceiveAd() {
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
