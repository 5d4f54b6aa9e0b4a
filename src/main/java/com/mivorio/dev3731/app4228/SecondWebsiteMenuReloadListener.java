/*
 * Reloads the page shown in Website2721's web view when its menu item is clicked, consuming the
 * click.
 */
package com.mivorio.dev3731.app4228;

import android.view.MenuItem;

final class SecondWebsiteMenuReloadListener implements MenuItem.OnMenuItemClickListener {
    SecondWebsiteMenuReloadListener(Website2721 w) {
        owner = w;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        owner.webView.reload();
        return true;
    }

    final Website2721 owner;
}
