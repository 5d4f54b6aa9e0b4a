/*
 * Restarts the owner's feed load when the refresh menu item is clicked, cancelling any existing
 * loader first.
 */
package com.mivorio.dev3731.app4228;

import android.view.MenuItem;

/**
 * Refresh menu item.
 */
final class MenuRefreshClickListener implements MenuItem.OnMenuItemClickListener
{
    MenuRefreshClickListener(final Rss878 owner)
    {
        this.owner = owner;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item)
    {
        if (owner.feedLoader != null) {
            owner.feedLoader.cancel();
        }
        owner.loadFeed(true);
        return true;
    }

    final Rss878 owner;
}
