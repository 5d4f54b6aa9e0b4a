/*
 * Sets a view to GONE when an animation on it ends, holding the view only weakly.
 */
package com.mivorio.dev3731.app4228;

import android.view.View;
import android.view.animation.Animation;

import java.lang.ref.WeakReference;

final class VisibilityAnimationListener implements Animation.AnimationListener {
    public VisibilityAnimationListener(final View view) {
        // The weak reference lets the view be collected while the animation still holds this
        // listener; a collected view is simply skipped at the end.
        ref = new WeakReference<>(view);
        endVisibility = View.GONE;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        View view = ref.get();
        if (view != null) {
            view.setVisibility(endVisibility);
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }

    final WeakReference<View> ref;
    final int endVisibility;
}
