/*
 * A feed screen whose onCreate hands setUpFeed its own menu, refresh and long-press listeners,
 * each built around this activity.
 */
package com.mivorio.dev3731.app4228;

import android.os.Bundle;

public final class Youtube541 extends FeedActivity {
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUpFeed(new Youtube541MenuItemListener(this), new Youtube541RefreshListener(this), new Youtube541ItemLongClickListener(this));
    }
}
