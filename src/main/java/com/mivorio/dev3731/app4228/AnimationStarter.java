/*
 * Runnable posted to start an animation on a weakly held view later; it does nothing if the view
 * was collected, the animation is null, or the view is GONE.
 */
package com.mivorio.dev3731.app4228;

import android.view.View;
import android.view.animation.Animation;

import java.lang.ref.WeakReference;

final class AnimationStarter implements Runnable {
	private final WeakReference<View> viewRef;
	private final Animation animation;

	public AnimationStarter(View view, Animation animation) {
		viewRef = new WeakReference<>(view);
		this.animation = animation;
	}

	@Override
	public final void run() {
		View view = viewRef.get();

		if(view != null && animation != null) {
			if(view.getVisibility() != View.GONE) {
				view.startAnimation(animation);
			}
		}
	}
}
