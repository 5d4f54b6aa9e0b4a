/*
 * Answers a refresh request by calling the owner's loadFeed(true); it keeps no other state.
 */
package com.mivorio.dev3731.app4228;

final class Youtube542RefreshListener implements RefreshCallback {
	final Youtube542 owner;

	/**
	 * Constructor.
	 */
	Youtube542RefreshListener(final Youtube542 app) {
		owner = app;
	}

	/**
	 * Refresh received.
	 */
	@Override
	public final void onRefresh() { owner.loadFeed(true); }
}
