package com.mivorio.dev3731.app4228;

import android.view.View;

/**
 * Implementers receive one view per call and return nothing.
 */
public interface ViewConsumer {
	/**
	 * Handles the given view.
	 *
	 * @param view The view.
	 */
	void onViewReady(final View view);
}
