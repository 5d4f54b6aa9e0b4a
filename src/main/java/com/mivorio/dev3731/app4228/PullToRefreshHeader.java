/*
 * Header view for pull-to-refresh that switches between pull, release, refreshing and reset looks
 * by changing one label, an arrow image and a progress bar. The constructor inflates its layout
 * into itself and builds two 150 ms arrow rotations that keep their end angle. Release therefore
 * turns the arrow to -180 degrees, and reset turns it back to 0. After showRefreshingState, only
 * showPullState makes the arrow visible again and hides the progress bar; showResetState changes
 * neither.
 */
package com.mivorio.dev3731.app4228;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

public final class PullToRefreshHeader extends FrameLayout {
    private final TextView labelView;
    private final ImageView arrowView;
    private final ProgressBar progressBar;

    private final Animation flipUpAnimation;
    private final Animation flipDownAnimation;

    private String releaseLabel;
    private String pullLabel;
    private String refreshingLabel;

    public PullToRefreshHeader(Context context, int mode, String releaseLabel, String pullLabel, String refreshingLabel) {
        super(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        // With this view as the root, the layout is attached as a child of the header, and the
        // returned container is the header itself.
        ViewGroup headerContainer = (ViewGroup) inflater.inflate(R.layout.pull_to_refresh_header, this);
        labelView = (TextView) headerContainer.findViewById(R.id.pull_to_refresh_text);
        arrowView = (ImageView) headerContainer.findViewById(R.id.pull_to_refresh_image);
        progressBar = (ProgressBar) headerContainer.findViewById(R.id.pull_to_refresh_progress);
        LinearInterpolator interpolator = new LinearInterpolator();
        flipUpAnimation = new RotateAnimation(0.0F, -180.0F, RotateAnimation.RELATIVE_TO_SELF, 0.5F, RotateAnimation.RELATIVE_TO_SELF, 0.5F);
        flipUpAnimation.setInterpolator(interpolator);
        flipUpAnimation.setDuration(150);
        flipUpAnimation.setFillAfter(true);
        flipDownAnimation = new RotateAnimation(-180.0F, 0.0F, RotateAnimation.RELATIVE_TO_SELF, 0.5F, RotateAnimation.RELATIVE_TO_SELF, 0.5F);
        flipDownAnimation.setInterpolator(interpolator);
        flipDownAnimation.setDuration(150);
        flipDownAnimation.setFillAfter(true);
        this.releaseLabel = releaseLabel;
        this.pullLabel = pullLabel;
        this.refreshingLabel = refreshingLabel;
        // Mode 2 shows the up arrow; every other mode, including unknown values, shows the down
        // arrow.
        switch (mode) {
	        case 2:
	            arrowView.setImageResource(R.drawable.pulltorefresh_up_arrow);
	            break;
	        default:
	            arrowView.setImageResource(R.drawable.pulltorefresh_down_arrow);
	    }
    }

    public final void showPullState() {
        labelView.setText(pullLabel);
        arrowView.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
    }

    public final void showReleaseState() {
        labelView.setText(releaseLabel);
        // Clearing first cancels any running flip so the new one starts cleanly.
        arrowView.clearAnimation();
        arrowView.startAnimation(flipUpAnimation);
    }

    public final void showRefreshingState() {
        labelView.setText(refreshingLabel);
        arrowView.clearAnimation();
        // INVISIBLE keeps the arrow's layout space, unlike GONE.
        arrowView.setVisibility(View.INVISIBLE);
        progressBar.setVisibility(View.VISIBLE);
    }

    public final void showResetState() {
        labelView.setText(pullLabel);
        arrowView.clearAnimation();
        arrowView.startAnimation(flipDownAnimation);
    }

    public final void setLabelColor(int color) {
        labelView.setTextColor(color);
    }
}
