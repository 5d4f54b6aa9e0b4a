/*
 * Answers a refresh request by calling the owner's loadFeed(true); it keeps no other state.
 */
package com.mivorio.dev3731.app4228;

final class Youtube545RefreshListener implements RefreshCallback {
	final Youtube545 owner;

	/**
	 * Constructor.
	 */
	Youtube545RefreshListener(final Youtube545 app) {
		owner = app;
	}

	/**
	 * Refresh received.
	 */
	@Override
	public final void onRefresh() { owner.loadFeed(true); }
}
