/*
 * Calls loadFeed(true) on the held Youtube3980; unlike the menu listener, it cancels no running
 * feedLoader first.
 */
package com.mivorio.dev3731.app4228;

final class YoutubeRefreshListener implements RefreshCallback {

	final Youtube3980 youtube;

	YoutubeRefreshListener(Youtube3980 youtube) {
		this.youtube = youtube;
	}

	@Override
	public void onRefresh() {
		youtube.loadFeed(true);
	}

}
