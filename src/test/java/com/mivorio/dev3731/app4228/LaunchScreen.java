/*
 * Resolves the app's launch intent and builds that activity through create, start, resume and
 * visible. It then prints what is on screen to standard output: the title, every dropdown entry
 * with "*" marking the selected one, the feed item titles when the screen is a FeedActivity, and
 * the latest toast if there is one.
 */
package com.mivorio.dev3731.app4228;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.markupartist.android.widget.ActionBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The README's start command: launches the launcher screen as the system would and prints what
 * it shows. Not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchScreen {
    @Test
    public void launch() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The activity class is loaded by name from the launch intent, so whatever screen the
        // manifest declares is launched.
        Activity screen = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch)
                .create().start().resume().visible().get();
        shadowOf(screen.getMainLooper()).idle();
        System.out.println("Screen: " + screen.getClass().getSimpleName() + " \"" + screen.getTitle() + "\"");
        Spinner dropdown = (Spinner)((ActionBar)screen.findViewById(R.id.actionbar)).getChildAt(1);
        for (int i = 0; i < dropdown.getCount(); i++) {
            System.out.println((i == dropdown.getSelectedItemPosition() ? "* " : "  ") + dropdown.getItemAtPosition(i));
        }
        if (screen instanceof FeedActivity) {
            ListView list = ((FeedActivity)screen).pullToRefreshView.getListView();
            System.out.println("Items: " + list.getCount());
            // getChildCount covers only the rows laid out on screen, which can be fewer than the
            // item count printed above.
            for (int i = 0; i < list.getChildCount(); i++) {
                System.out.println("  " + ((TextView)list.getChildAt(i).findViewById(R.id.item_title)).getText());
            }
        }
        if (ShadowToast.getTextOfLatestToast() != null) {
            System.out.println("Toast: " + ShadowToast.getTextOfLatestToast());
        }
    }
}
