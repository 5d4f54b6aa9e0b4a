/*
 * Listens to the action bar's dropdown. Choosing a position other than this screen's starts the
 * activity whose class name sits at that position in activity_classes, prefixed with the package
 * name. It then selects this screen's index again, so the dropdown still shows the current screen.
 * Choosing the current screen does nothing, and every selection is reported as handled.
 */
package com.mivorio.dev3731.app4228;

import android.app.ActionBar.OnNavigationListener;
import android.content.Context;
import android.content.Intent;

import com.markupartist.android.widget.ActionBar;

/**
 * Opens the screen chosen in the action bar's dropdown and keeps the current one selected there.
 */
final class NavigationListener implements OnNavigationListener {
    NavigationListener(final Context context, final int activityIndex, final String packageName, final ActionBar bar) {
        this.context = context;
        this.activityIndex = activityIndex;
        this.packageName = packageName;
        this.bar = bar;
    }

    @Override
    public final boolean onNavigationItemSelected(final int itemPosition, final long itemId) {
        if (itemPosition != activityIndex) {
            final String[] classes = context.getResources().getStringArray(R.array.activity_classes);
            final Intent intent = new Intent();
            intent.setClassName(context, packageName + "." + classes[itemPosition]);
            context.startActivity(intent);
            bar.setSelectedNavigationItem(activityIndex);
        }
        return true;
    }

    final Context context;
    final int activityIndex;
    final String packageName;
    final ActionBar bar;
}
