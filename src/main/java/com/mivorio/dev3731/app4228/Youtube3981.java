/*
 * A feed screen that gives FeedActivity.setUpFeed its YoutubeMenuListener2,
 * YoutubeRefreshListener2 and YoutubeItemLongClickListener2 after super.onCreate.
 */
package com.mivorio.dev3731.app4228;

import android.os.Bundle;

public final class Youtube3981 extends FeedActivity {
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUpFeed(new YoutubeMenuListener2(this), new YoutubeRefreshListener2(this), new YoutubeItemLongClickListener2(this));
    }
}
