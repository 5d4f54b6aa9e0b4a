/*
 * Handles the menu item by showing the owner's pull-to-refresh view as refreshing if present, then
 * calling loadFeed(true).
 */
package com.mivorio.dev3731.app4228;

import android.view.MenuItem;

final class Youtube542MenuItemListener implements MenuItem.OnMenuItemClickListener {
	final Youtube542 owner;

	/**
	 * Constructor.
	 */
	Youtube542MenuItemListener(final Youtube542 app) {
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
		
		// True marks the click handled.
		return true;
	}
}
