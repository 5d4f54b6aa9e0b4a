/*
 * Drives the feed screens under Robolectric against rows inserted straight into FeedItems. No real
 * download happens. The test inspects the started service intent for the fetch and sends results
 * through the FeedLoader parcelled inside it. Touch gestures are replayed on pullToRefreshView to
 * test the pull header. Long presses are checked by the activity they start, or by the toast shown
 * when nothing can handle them.
 */
package com.mivorio.dev3731.app4228;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.markupartist.android.widget.ActionBar;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FeedScreenTest {
    private static void store(long channel, String title, String pubdate, String link, String mediaLink) {
        ContentValues values = new ContentValues();
        values.put("channel_id", channel);
        values.put("title", title);
        values.put("pubdate", pubdate);
        values.put("link", link);
        values.put("media_link", mediaLink);
        values.put("summary", title + " summary");
        values.put("thumb", "");
        RuntimeEnvironment.getApplication().getContentResolver().insert(FeedItems.CONTENT_URI, values);
    }

    /**
     * Idling after setup lets the list's loader deliver its first results before the test reads
     * the list.
     */
    private static <T extends FeedActivity> T open(Class<T> screen) {
        T activity = Robolectric.setupActivity(screen);
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Each call consumes one started-service intent, and returns null once none is left.
     */
    private static Intent nextFetch() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
    }

    private static String headerLabel(Activity screen) {
        return ((TextView)screen.findViewById(R.id.pull_to_refresh_text)).getText().toString();
    }

    private static void tapRefresh(Activity screen) {
        // Child 2 of the ActionBar holds its action buttons; the refresh action is the first one.
        ViewGroup actions = (ViewGroup)((ActionBar)screen.findViewById(R.id.actionbar)).getChildAt(2);
        actions.getChildAt(0).performClick();
    }

    /** Drags the list down by distance and lets go, then lets the header's scroll (timed by the wall clock) run. */
    private static void pull(FeedActivity screen, int distance) throws InterruptedException {
        long now = SystemClock.uptimeMillis();
        // The first small move starts the drag, the second reaches the given distance, and UP
        // releases it at that point.
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        float[] ys = {100, 105, 100 + distance, 100 + distance};
        for (int i = 0; i < actions.length; i++) {
            screen.pullToRefreshView.dispatchTouchEvent(MotionEvent.obtain(now, now, actions[i], 50, ys[i], 0));
        }
        // The header's scroll is timed by the wall clock, so real sleeps pair with looper time; 25
        // steps of 16 ms give it about 400 ms to settle.
        for (int i = 0; i < 25; i++) {
            Thread.sleep(16);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
    }

    @Test
    public void storedItemsShowNewestFirstWithoutAFetch() {
        store(0, "Older", "2020-01-01 00:00:00", "http://news.example/old", "");
        store(0, "Newer", "2021-01-01 00:00:00", "http://news.example/new", "");
        store(1, "Other channel", "2022-01-01 00:00:00", "http://news.example/other", "");
        Rss878 screen = open(Rss878.class);
        ListView list = screen.pullToRefreshView.getListView();
        assertEquals(2, list.getCount());
        assertEquals("Newer", ((TextView)list.getChildAt(0).findViewById(R.id.item_title)).getText().toString());
        assertEquals("Older summary", ((TextView)list.getChildAt(1).findViewById(R.id.item_summary)).getText().toString());
        assertNull(nextFetch());
    }

    @Test
    public void emptyChannelIsFetchedAndArrivingItemsAreListed() {
        Youtube3981 screen = open(Youtube3981.class);
        Intent fetch = nextFetch();
        assertEquals("http://videos.example/feeds/2", fetch.getStringExtra(RssService.EXTRA_URL));
        assertEquals(2L, fetch.getLongExtra(RssService.EXTRA_CHANNEL_ID, -1));
        store(2, "Arrived", "2021-01-01 00:00:00", "http://videos.example/a", "");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, screen.pullToRefreshView.getListView().getCount());
    }

    @Test
    public void barRefreshCancelsTheRunningLoaderAndFetchesAgain() {
        for (Class<? extends FeedActivity> type : new Class[] {Rss878.class, Youtube3980.class}) {
            FeedActivity screen = open(type);
            FeedLoader running = nextFetch().getParcelableExtra(RssService.EXTRA_LOADER);
            tapRefresh(screen);
            assertNotSame(running, nextFetch().getParcelableExtra(RssService.EXTRA_LOADER));
            screen.pullToRefreshView.setRefreshing();
            running.send(0, null);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("Loading…", headerLabel(screen));
        }
    }

    @Test
    public void youtube54nBarRefreshShowsTheRefreshingHeaderUntilTheResult() {
        for (Class<? extends FeedActivity> type : new Class[] {Youtube540.class, Youtube545.class}) {
            FeedActivity screen = open(type);
            nextFetch();
            tapRefresh(screen);
            assertEquals("Loading…", headerLabel(screen));
            ((FeedLoader)nextFetch().getParcelableExtra(RssService.EXTRA_LOADER)).send(0, null);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("Pull down to refresh", headerLabel(screen));
        }
    }

    @Test
    public void pullingPastTheHeaderRefreshesAndAShortPullScrollsBack() throws InterruptedException {
        Youtube539 screen = open(Youtube539.class);
        nextFetch();
        pull(screen, 30);
        assertNull(nextFetch());
        assertEquals(0, screen.pullToRefreshView.getScrollY());
        pull(screen, 200);
        assertEquals("http://videos.example/feeds/3", nextFetch().getStringExtra(RssService.EXTRA_URL));
        assertEquals("Loading…", headerLabel(screen));
        assertEquals(-60, screen.pullToRefreshView.getScrollY());
    }

    @Test
    public void longPressOpensTheVideoElseTheLink() {
        Class<?>[] types = {Youtube3980.class, Youtube541.class, Rss878.class};
        long[] channels = {1, 5, 0};
        for (int i = 0; i < types.length; i++) {
            store(channels[i], "Video", "2021-01-01 00:00:00", "http://news.example/page", "http://news.example/video.mp4");
            FeedActivity screen = open(types[i].asSubclass(FeedActivity.class));
            ListView list = screen.pullToRefreshView.getListView();
            list.getOnItemLongClickListener().onItemLongClick(list, list.getChildAt(0), 0, 0);
            assertEquals("http://news.example/video.mp4", shadowOf(screen).getNextStartedActivity().getDataString());
        }
        store(0, "Page", "2020-01-01 00:00:00", "http://news.example/page2", "");
        Rss878 screen = open(Rss878.class);
        ListView list = screen.pullToRefreshView.getListView();
        list.getOnItemLongClickListener().onItemLongClick(list, list.getChildAt(1), 1, 0);
        assertEquals("http://news.example/page2", shadowOf(screen).getNextStartedActivity().getDataString());
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        list.getOnItemLongClickListener().onItemLongClick(list, list.getChildAt(1), 1, 0);
        assertEquals("No app can open this item", ShadowToast.getTextOfLatestToast());
    }
}
