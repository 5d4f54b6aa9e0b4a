/*
 * Builds the banner ad view for a screen and holds helpers for a screen-height check and a delayed
 * animation. createAdView inflates one of the ad layouts and attaches a fallback listener that
 * reacts to a failed load. On the Google ads path it also makes the ad view visible and starts
 * loading a request right away. slideInAfter builds a 500 ms accelerating translate that moves the
 * view down by its own height, and posts it to start later through AnimationStarter.
 */
package com.mivorio.dev3731.app4228;

import android.app.Activity;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.TranslateAnimation;

import com.google.ads.AdRequest;
import com.google.ads.AdView;
import com.mobclix.android.sdk.MobclixAdView;

import java.util.Random;

public final class AdViewFactory {
	private static boolean adsEnabled = true;
	private static boolean mobclixEnabled = false;

	public static View createAdView(LayoutInflater inflater) {
		View ad = null;

        int adId;
        
		if(mobclixEnabled) {
			adId = R.layout.mobclix_user;

			// Inflated without a parent, so the caller must add the returned view to a layout
			// itself.
			ad = inflater.inflate(adId, null);
			if(ad != null) {
				MobclixAdView adView = (MobclixAdView) ad.findViewById(R.id.adView);
				if(adView != null) {
					adView.addMobclixAdViewListener(new MobclixAdFallbackListener(ad));
				}
			}
		} else {
			if(adsEnabled && 100 > new Random().nextInt(100)) {
				adId = R.layout.ad_mob_user;
			} else {
				adId = R.layout.ad_mob_mivorio;
			}

			ad = inflater.inflate(adId, null);
			if(ad != null) {
				AdView adView = (AdView) ad.findViewById(R.id.adView);
				if(adView != null) {
					adView.setAdListener(new AdFallbackListener(ad));
					adView.setVisibility(View.VISIBLE);
					// The request marks the emulator and several device IDs as test devices before
					// the load starts.
					AdRequest adRequest = new AdRequest();
					adRequest.addTestDevice(AdRequest.TEST_EMULATOR);
					adRequest.addTestDevice("C36BA00A0052D0C4EDF886FC8141542A");
					adRequest.addTestDevice("54D46A2B08061D4486934FC31E896104");
					adRequest.addTestDevice("39C7FC77768E8EAC5A7EEA5B55A07532");
					adView.loadAd(adRequest);
				}
			}
		}

		return ad;
	}

	static final boolean isSmallScreen(Activity activity) {
		// Get screen dimensions
		DisplayMetrics displayMetrics = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

		return displayMetrics.heightPixels <= 500;
	}

	static final int getScrollDelay() {
		return 20000;
	}

	static final void slideInAfter(final View view, final int delay) {
		// A Handler built this way binds to the calling thread's Looper, so this must run on a
		// thread that has one, normally the UI thread.
		Handler handler = new Handler();
		TranslateAnimation slideIn = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0.0f, TranslateAnimation.RELATIVE_TO_SELF, 0.0f, TranslateAnimation.RELATIVE_TO_SELF, 0.0f, TranslateAnimation.RELATIVE_TO_SELF, 1.0f);

		slideIn.setDuration(500);
		slideIn.setInterpolator(new AccelerateInterpolator(1.0f));
		slideIn.setAnimationListener(new VisibilityAnimationListener(view));

		handler.postDelayed(new AnimationStarter(view, slideIn), delay);
	}
}
