/*
 * Base of every screen. setUpScreen sets the layout and takes the title from the activity's index.
 * It sets up the action bar with a home intent to the first class in activity_classes, and adds an
 * ad view to ad_holder, sliding it in after a delay on small screens. getScreenUrl reads the same
 * index in activity_urls, so both arrays must follow the screen order.
 */
package com.mivorio.dev3731.app4228;

import android.app.Activity;
import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.markupartist.android.widget.ActionBar;

/**
 * What every screen shares: its title, the action bar and the ad banner.
 */
abstract class ScreenActivity extends Activity {
    /**
     * Shows the layout with its title, action bar and ad, and returns the bar's refresh item.
     */
    final MenuItem setUpScreen(final int layoutId) {
        setContentView(layoutId);
        final int index = ActivityHelper.findActivityIndex(this);
        setTitle(ActivityHelper.getActivityTitle(this, index));

        final Intent homeIntent = new Intent();
        homeIntent.setClassName(this, getPackageName() + "."
                + getResources().getStringArray(R.array.activity_classes)[0]);
        // CLEAR_TOP closes the screens above a running home screen instead of stacking a new one
        // on top.
        homeIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        ActivityHelper.setupActionBar(this, index, homeIntent);

        final View ad = AdViewFactory.createAdView(getLayoutInflater());
        ((ViewGroup)findViewById(R.id.ad_holder)).addView(ad);
        if (AdViewFactory.isSmallScreen(this)) {
            AdViewFactory.slideInAfter(ad, AdViewFactory.getScrollDelay());
        }
        return ((ActionBar)findViewById(R.id.actionbar)).getMenu().findItem(R.id.refresh);
    }

    /**
     * The address this screen loads, from activity_urls.
     */
    final String getScreenUrl() {
        return getResources().getStringArray(R.array.activity_urls)[ActivityHelper.findActivityIndex(this)];
    }
}
