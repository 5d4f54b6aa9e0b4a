/*
 * A feed screen whose onCreate hands setUpFeed its own menu, refresh and long-press listeners,
 * each built around this activity.
 */
package com.mivorio.dev3731.app4228;

import android.os.Bundle;

public final class Youtube540 extends FeedActivity {
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUpFeed(new Youtube540MenuItemListener(this), new Youtube540RefreshListener(this), new Youtube540ItemLongClickListener(this));
    }
}
