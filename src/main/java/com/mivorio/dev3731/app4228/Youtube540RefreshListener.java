package com.mivorio.dev3731.app4228;

/**
 * Handle a refresh event.
 */
final class Youtube540RefreshListener implements RefreshCallback {
	/**
	 * Strong reference: the owner stays reachable while this listener is.
	 */
	final Youtube540 owner;

	/**
	 * Constructor.
	 *
	 * @param app Owner.
	 */
	Youtube540RefreshListener(final Youtube540 app) {
		owner = app;
	}

	/**
	 * Refresh received.
	 */
	@Override
	public final void onRefresh() { owner.loadFeed(true); }
}
