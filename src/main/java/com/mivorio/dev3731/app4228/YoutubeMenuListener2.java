/*
 * On a menu click, cancels any running feedLoader of the held Youtube3981, then calls
 * loadFeed(true) to start again.
 */
package com.mivorio.dev3731.app4228;

import android.view.MenuItem;

final class YoutubeMenuListener2 implements MenuItem.OnMenuItemClickListener {

	final Youtube3981 youtube;

	YoutubeMenuListener2(Youtube3981 youtube) {
		this.youtube = youtube;
	}

	@Override
	public boolean onMenuItemClick(MenuItem item) {
		// The null check lets a refresh work even before any loader has been created.
		if (youtube.feedLoader != null) {
			youtube.feedLoader.cancel();
		}

		youtube.loadFeed(true);
		return true;
	}

}
