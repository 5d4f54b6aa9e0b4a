/*
 * Runnable that moves the owner's header scroll from one position to another over 190 ms on an
 * accelerate-decelerate curve, re-posting itself every 16 ms. The first run only records the start
 * time. Later runs compute a position and pass it to setHeaderScroll, until the target is reached
 * or stop is called.
 */
package com.mivorio.dev3731.app4228;

import android.os.Handler;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;

final class PullToRefreshScroller implements Runnable {
    final PullToRefreshBase owner;
    private boolean running;
    private long startTime;
    private int lastPosition;
    private final Handler handler;
    private final int fromValue;
    private final int toValue;
    private final Interpolator interpolator;

    public PullToRefreshScroller(PullToRefreshBase base, Handler handler, int fromValue, int toValue) {
        owner = base;
        running = true;
        startTime = -1L;
        lastPosition = -1;
        this.handler = handler;
        this.fromValue = fromValue;
        this.toValue = toValue;
        interpolator = new AccelerateDecelerateInterpolator();
    }

    @Override
    public final void run() {
        if (startTime == -1L) {
            startTime = System.currentTimeMillis();
        } else {
            // Progress of the 190 ms scroll, scaled to 0..1000
            long progress = Math.max(Math.min((System.currentTimeMillis() - startTime) * 1000L / 190L, 1000L), 0L);
            // Example: from 0 to -100 at halfway, interpolation is 0.5, so moved = 50 and the
            // position becomes -50.
            int moved = Math.round((fromValue - toValue) * interpolator.getInterpolation((float) progress / 1000F));
            lastPosition = fromValue - moved;
            owner.setHeaderScroll(lastPosition);
        }
        // At full progress the interpolation is 1, so lastPosition equals toValue and re-posting
        // ends.
        if (running && toValue != lastPosition)
            handler.postDelayed(this, 16L);
    }

    public final void stop() {
        running = false;
        // Also drops any pending post, so no further frame runs after stop.
        handler.removeCallbacks(this);
    }
}
