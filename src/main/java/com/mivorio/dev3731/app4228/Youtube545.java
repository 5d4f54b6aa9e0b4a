/*
 * A feed screen whose onCreate hands setUpFeed its own menu, refresh and long-press listeners,
 * each built around this activity.
 */
package com.mivorio.dev3731.app4228;

import android.os.Bundle;

public final class Youtube545 extends FeedActivity {
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUpFeed(new Youtube545MenuItemListener(this), new Youtube545RefreshListener(this), new Youtube545ItemLongClickListener(this));
    }
}
