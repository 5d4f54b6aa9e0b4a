/*
 * Calls loadFeed(true) on the held Youtube3981; unlike the menu listener, it cancels no running
 * feedLoader first.
 */
package com.mivorio.dev3731.app4228;

final class YoutubeRefreshListener2 implements RefreshCallback {

	final Youtube3981 youtube;

	YoutubeRefreshListener2(Youtube3981 youtube) {
		this.youtube = youtube;
	}

	@Override
	public void onRefresh() {
		youtube.loadFeed(true);
	}

}
