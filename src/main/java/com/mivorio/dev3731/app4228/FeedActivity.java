/*
 * Base of the feed screens. setUpFeed builds the screen, queries this channel's stored items
 * newest first into a FeedItemAdapter, and fetches the feed only when that query is empty.
 * loadFeed sends RssService an intent with the screen's URL, the channel id (the activity's index)
 * and a fresh FeedLoader, which resets the pull header when the service answers. openItem reads
 * its row through the same adapter, and onDestroy closes the adapter's cursor.
 */
package com.mivorio.dev3731.app4228;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.database.Cursor;
import android.os.Handler;
import android.view.MenuItem;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

/**
 * What the feed screens share: the list of the screen's stored items under a pull-to-refresh
 * header, and the fetch of its feed.
 */
abstract class FeedActivity extends ScreenActivity {
    /**
     * The receiver of the latest fetch; each loadFeed replaces it with a new one.
     */
    FeedLoader feedLoader;
    PullToRefreshBase pullToRefreshView;
    private FeedItemAdapter adapter;

    /**
     * Shows the screen with its listeners and its stored items, fetching the feed if there are
     * none.
     */
    final void setUpFeed(final MenuItem.OnMenuItemClickListener menuListener, final RefreshCallback refreshCallback,
            final AdapterView.OnItemLongClickListener longClickListener) {
        setUpScreen(R.layout.feed).setOnMenuItemClickListener(menuListener);
        pullToRefreshView = (PullToRefreshBase)findViewById(R.id.pull_to_refresh);
        pullToRefreshView.setRefreshCallback(refreshCallback);
        final ListView list = pullToRefreshView.getListView();
        list.setOnItemLongClickListener(longClickListener);
        // The channel id here is the activity's index, the same number loadFeed sends as
        // EXTRA_CHANNEL_ID, so this query sees exactly the rows the service writes for this
        // screen. pubdate is ordered as text.
        final Cursor items = getContentResolver().query(FeedItems.CONTENT_URI, null, "channel_id = ?",
                new String[] {String.valueOf(ActivityHelper.findActivityIndex(this))}, "pubdate DESC");
        adapter = new FeedItemAdapter(this, items);
        list.setAdapter(adapter);
        // This must come after the adapter is set, because loadFeed reads adapter.getCount().
        loadFeed(false);
    }

    @Override
    protected void onDestroy() {
        if (adapter != null) {
            adapter.getCursor().close();
        }
        super.onDestroy();
    }

    /**
     * Fetches the feed; without force only when nothing is stored.
     */
    final void loadFeed(final boolean force) {
        // For example, with 12 stored rows and force false nothing is fetched; force true fetches
        // however many rows are stored.
        if (!force && (adapter.getCount() > 0)) {
            return;
        }
        feedLoader = new FeedLoader(new Handler(), pullToRefreshView);
        final Intent intent = new Intent(this, RssService.class);
        intent.putExtra(RssService.EXTRA_URL, getScreenUrl());
        intent.putExtra(RssService.EXTRA_CHANNEL_ID, (long)ActivityHelper.findActivityIndex(this));
        intent.putExtra(RssService.EXTRA_LOADER, feedLoader);
        startService(intent);
    }

    /**
     * Opens the item's media link, else its link.
     */
    final void openItem(final int position) {
        final Cursor item = (Cursor)adapter.getItem(position);
        String url = item.getString(item.getColumnIndexOrThrow("media_link"));
        if ((url == null) || url.equals("")) {
            url = item.getString(item.getColumnIndexOrThrow("link"));
        }
        try {
            UrlOpener.openUrl(this, url);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, R.string.cannot_open_item, Toast.LENGTH_SHORT).show();
        }
    }
}
