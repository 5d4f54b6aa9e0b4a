/*
 * Answers a refresh request by calling the owner's loadFeed(true); it keeps no other state.
 */
package com.mivorio.dev3731.app4228;

final class Youtube544RefreshListener implements RefreshCallback {
	final Youtube544 owner;

	/**
	 * Constructor.
	 */
	Youtube544RefreshListener(final Youtube544 app) {
		owner = app;
	}

	/**
	 * Refresh received.
	 */
	@Override
	public final void onRefresh() { owner.loadFeed(true); }
}
