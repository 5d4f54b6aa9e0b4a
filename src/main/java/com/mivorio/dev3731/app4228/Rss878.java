/*
 * A feed screen that hands FeedActivity.setUpFeed its menu, pull-refresh and long-click listeners
 * once super.onCreate has run.
 */
package com.mivorio.dev3731.app4228;

import android.os.Bundle;

public final class Rss878 extends FeedActivity {
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUpFeed(new MenuRefreshClickListener(this), new ReloadListener(this), new ItemLongClickListener(this));
    }
}
