/*
 * A feed screen that gives FeedActivity.setUpFeed its YoutubeMenuListener, YoutubeRefreshListener
 * and YoutubeItemLongClickListener after super.onCreate.
 */
package com.mivorio.dev3731.app4228;

import android.os.Bundle;

public final class Youtube3980 extends FeedActivity {
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUpFeed(new YoutubeMenuListener(this), new YoutubeRefreshListener(this), new YoutubeItemLongClickListener(this));
    }
}
