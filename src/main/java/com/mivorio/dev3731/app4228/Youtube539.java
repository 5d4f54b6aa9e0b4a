/*
 * A feed screen that gives FeedActivity.setUpFeed its YoutubeMenuListener3,
 * YoutubeRefreshListener3 and YoutubeItemLongClickListener3 after super.onCreate.
 */
package com.mivorio.dev3731.app4228;

import android.os.Bundle;

public final class Youtube539 extends FeedActivity {
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUpFeed(new YoutubeMenuListener3(this), new YoutubeRefreshListener3(this), new YoutubeItemLongClickListener3(this));
    }
}
