/*
 * Reloads the held Website2731's webView on every menu click and reports the click as handled.
 */
package com.mivorio.dev3731.app4228;

import android.view.MenuItem;

/**
 * Menu item listener for reloading a webview
 */
final class WebsiteReloadListener2 implements MenuItem.OnMenuItemClickListener {
	
	final Website2731 website;

	WebsiteReloadListener2(Website2731 website) {
		this.website = website;
	}

	@Override
	public boolean onMenuItemClick(MenuItem item) {
		website.webView.reload();
		// Returning true consumes the click, so no further handling of this item runs.
		return true;
	}
}
