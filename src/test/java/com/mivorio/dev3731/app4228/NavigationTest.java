/*
 * Checks navigation between screens through the ActionBar. The test covers which screen launches
 * first, what the title dropdown lists, how choosing a dropdown entry or the home item starts
 * another activity, and how the banner ad holder behaves. Each screen is set up and the main
 * looper idled before use. Started activities are read from the Robolectric shadow instead of
 * really opening.
 */
package com.mivorio.dev3731.app4228;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;

import com.markupartist.android.widget.ActionBar;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NavigationTest {
    private static Activity open(Class<? extends Activity> screen) {
        Activity activity = Robolectric.setupActivity(screen);
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static ActionBar bar(Activity screen) {
        return (ActionBar)screen.findViewById(R.id.actionbar);
    }

    private static Spinner dropdown(Activity screen) {
        // Child 1 of the ActionBar is the title dropdown.
        return (Spinner)bar(screen).getChildAt(1);
    }

    private static View ad(Activity screen) {
        return ((ViewGroup)screen.findViewById(R.id.ad_holder)).getChildAt(0);
    }

    @Test
    public void appStartsOnTheFirstScreenWithEveryTitleInTheDropdown() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertEquals(Rss878.class.getName(), launch.getComponent().getClassName());
        Activity screen = open(Rss878.class);
        assertEquals("News", screen.getTitle());
        // Position 0 is selected on the first screen, and the last of 15 entries is "Website 6".
        assertEquals(15, dropdown(screen).getCount());
        assertEquals("Website 6", dropdown(screen).getItemAtPosition(14));
        assertEquals(0, dropdown(screen).getSelectedItemPosition());
    }

    @Test
    public void choosingAnotherTitleOpensThatScreenAndKeepsTheCurrentSelected() {
        Class<?>[][] moves = {{Rss878.class, Website2721.class}, {Website2729.class, Youtube539.class}};
        for (Class<?>[] move : moves) {
            Activity screen = open(move[0].asSubclass(Activity.class));
            int current = dropdown(screen).getSelectedItemPosition();
            // Choosing the entry that is already selected must start nothing.
            dropdown(screen).setSelection(current);
            shadowOf(Looper.getMainLooper()).idle();
            assertNull(shadowOf(screen).getNextStartedActivity());
            // The dropdown's positions are looked up by class simple name in
            // R.array.activity_classes, so its order must follow that array.
            int target = java.util.Arrays.asList(
                    screen.getResources().getStringArray(R.array.activity_classes)).indexOf(move[1].getSimpleName());
            dropdown(screen).setSelection(target);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(move[1].getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
            // After navigating, the dropdown goes back to showing the current screen.
            assertEquals(current, dropdown(screen).getSelectedItemPosition());
        }
    }

    @Test
    public void homeItemOpensTheFirstScreen() {
        Activity screen = open(Website2730.class);
        bar(screen).getHomeItem().performClick();
        Intent home = shadowOf(screen).getNextStartedActivity();
        assertEquals(Rss878.class.getName(), home.getComponent().getClassName());
        // Only the CLEAR_TOP bit is compared, so other flags on the intent don't matter.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }

    @Test
    public void bannerAdHidesWhenThereIsNoAd() {
        Activity screen = open(Youtube542.class);
        // With no ad loaded in tests, the ad view is hidden.
        assertEquals(View.GONE, ad(screen).findViewById(R.id.adView).getVisibility());
    }

    @Test
    public void bannerSlidesAwayAfterTheDelayOnASmallScreenOnly() {
        Activity small = open(Website2720.class);
        // The small screen is opened before this qualifier change, so only the second screen
        // counts as large.
        RuntimeEnvironment.setQualifiers("h800dp");
        Activity large = open(Website2720.class);
        // Just before the scroll delay both banners are still shown; 2 s later only the small
        // screen's banner is gone.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(AdViewFactory.getScrollDelay() - 100));
        assertEquals(View.VISIBLE, ad(small).getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(View.GONE, ad(small).getVisibility());
        assertEquals(View.VISIBLE, ad(large).getVisibility());
    }
}
