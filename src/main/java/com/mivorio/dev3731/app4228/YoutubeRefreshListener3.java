/*
 * Calls loadFeed(true) on the held Youtube539; unlike the menu listener, it cancels no running
 * feedLoader first.
 */
package com.mivorio.dev3731.app4228;

final class YoutubeRefreshListener3 implements RefreshCallback {

	final Youtube539 youtube;

	YoutubeRefreshListener3(Youtube539 youtube) {
		this.youtube = youtube;
	}

	@Override
	public void onRefresh() {
		youtube.loadFeed(true);
	}

}
