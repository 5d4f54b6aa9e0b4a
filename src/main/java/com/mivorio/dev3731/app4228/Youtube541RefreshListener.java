package com.mivorio.dev3731.app4228;

/**
 * Handle a refresh event.
 */
final class Youtube541RefreshListener implements RefreshCallback {
	/**
	 * Strong reference: the owner stays reachable while this listener is.
	 */
	final Youtube541 owner;

	/**
	 * Constructor.
	 *
	 * @param app Owner.
	 */
	Youtube541RefreshListener(final Youtube541 app) {
		owner = app;
	}

	/**
	 * Refresh received.
	 */
	@Override
	public final void onRefresh() { owner.loadFeed(true); }
}
