package com.mivorio.dev3731.app4228;

/**
 * Single callback for a refresh request; takes and returns nothing.
 */
public interface RefreshCallback {
	/**
	 * Do a refresh.
	 */
	void onRefresh();
}
