/*
 * Reloads the held Website2730's webView on every menu click and reports the click as handled.
 */
package com.mivorio.dev3731.app4228;

import android.view.MenuItem;

/**
 * Menu item listener for reloading a webview
 */
final class WebsiteReloadListener implements MenuItem.OnMenuItemClickListener {
	
	final Website2730 website;

	WebsiteReloadListener(Website2730 website) {
		this.website = website;
	}

	@Override
	public boolean onMenuItemClick(MenuItem item) {
		website.webView.reload();
		// Returning true consumes the click, so no further handling of this item runs.
		return true;
	}
}
