/*
 * Maps the running activity to its position in the activity_classes string array and builds the
 * action bar around that position. findActivityIndex produces the index that getActivityTitle and
 * setupActionBar take, so activity_classes and activity_titles must list activities in the same
 * order. setupActionBar inflates the action bar menu, points the home item at the given intent,
 * and switches to list navigation. That list's dropdown is filled from the titles array and
 * handled by a NavigationListener.
 */
package com.mivorio.dev3731.app4228;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import com.markupartist.android.widget.ActionBar;
import com.markupartist.android.widget.HomeItem;

import junit.framework.Assert;

final class ActivityHelper {
    /**
     * Determines the index of the activity.
     */
    static int findActivityIndex(final Context activity) {
        // Stays -1 when no entry matches, as for an activity not listed in the array.
        int ret = -1;
        String activityNames[] = activity.getResources().getStringArray(R.array.activity_classes);
        String activityClassName = activity.getClass().getName();
        String activityNamePrefix = activity.getPackageName() + ".";
        int sz = activityNames.length;
        for (int i = 0; i < sz; ++i) {
            // Entries are short class names, so each is prefixed with the application's package
            // name before being compared with the full class name.
            if (activityClassName.equals(activityNamePrefix + activityNames[i])) {
                ret = i;
                break;
            }
        }
        return ret;
    }

    /**
     * Returns the title for the provided activity index.
     */
    static String getActivityTitle(final Context activity, final int index) {
        String ret = "";
        String activityTitles[] = activity.getResources().getStringArray(R.array.activity_titles);
        // An index of -1 or past the end yields an empty title instead of an exception.
        if ((activityTitles != null) && (index >= 0) && (index < activityTitles.length)) {
            ret = activityTitles[index];
        }
        return ret;
    }

    /**
     * Sets up the action bar of the activity.
     */
    static void setupActionBar(final Context context, final int activityIndex, final Intent homeIntent) {
        // A context that is not an activity has no view to search, so nothing is set up for it.
        if (!(context instanceof Activity)) {
            return;
        }

        final Activity activity = (Activity)context;

        ActionBar ab = (ActionBar)activity.findViewById(R.id.actionbar);
        if (ab != null) {
            activity.getMenuInflater().inflate(R.menu.actionbar, ab.getMenu());
            HomeItem homeIcon = ab.getHomeItem();
            if (homeIcon != null) {
                homeIcon.setIntent(homeIntent);
                ab.showHomeItem();
            } else {
                Toast.makeText(context, "No home icon for this activity.", Toast.LENGTH_SHORT).show();
            }
            // Any earlier actions are dropped before the inflated menu's actions are added.
            ab.removeAllActions();
            ab.addMenuActions();

            String activityPrefix = context.getPackageName();
            // A negative index, as findActivityIndex returns for an unlisted activity, fails this
            // assertion before any navigation item is selected.
            Assert.assertTrue(activityIndex >= 0);
            ab.setNavigationMode(android.app.ActionBar.NAVIGATION_MODE_LIST);
            ab.setSelectedNavigationItem(activityIndex);

            // The dropdown rows come from the same titles array that getActivityTitle reads, so
            // row i is the activity at index i.
            ArrayAdapter<CharSequence> list = ArrayAdapter.createFromResource(context,
                    R.array.activity_titles, R.layout.actionbar_list_mode_title);
            list.setDropDownViewResource(R.layout.actionbar_list_dropdown_item);
            ab.setListNavigationCallbacks(list, new NavigationListener(context, activityIndex, activityPrefix, ab));
        }
    }
}
