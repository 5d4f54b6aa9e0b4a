/*
 * Handles the menu item by showing the owner's pull-to-refresh view as refreshing when it exists,
 * then calling loadFeed(true).
 */
package com.mivorio.dev3731.app4228;

import android.view.MenuItem;

/**
 * Perform a refresh.
 */
final class Youtube541MenuItemListener implements MenuItem.OnMenuItemClickListener {
	final Youtube541 owner;

	/**
	 * Constructor.
	 *
	 * @param app Owner.
	 */
	Youtube541MenuItemListener(final Youtube541 app) {
		owner = app;
	}

	/**
	 * Menu item clicked.
	 */
	@Override
	public final boolean onMenuItemClick(final MenuItem menuItem) {
		if(owner.pullToRefreshView != null) {
			owner.pullToRefreshView.setRefreshing();
		}
		
		owner.loadFeed(true);
		
		// True marks the click as handled.
		return true;
	}
}
