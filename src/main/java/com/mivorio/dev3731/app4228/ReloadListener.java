package com.mivorio.dev3731.app4228;

/**
 * Reloads the feed when a refresh is requested.
 */
final class ReloadListener implements RefreshCallback
{
    ReloadListener(final Rss878 owner)
    {
        this.owner = owner;
    }

    /**
     * This makes the same call as the refresh menu item, but does not cancel a running load first.
     */
    @Override
    public final void onRefresh()
    {
        owner.loadFeed(true);
    }

    final Rss878 owner;
}
