/*
 * Forwards a long press on an adapter item to the owner's openItem with the pressed position; the
 * view and id are ignored.
 */
package com.mivorio.dev3731.app4228;

import android.view.View;
import android.widget.AdapterView;

final class Youtube545ItemLongClickListener implements AdapterView.OnItemLongClickListener {
	final Youtube545 owner;

	/**
	 * Constructor.
	 */
	Youtube545ItemLongClickListener(final Youtube545 app) {
		owner = app;
	}

	/**
	 * Handle long item click.
	 */
	@Override
	public final boolean onItemLongClick(final AdapterView<?> adapter, final View view, final int position, final long id) {
		owner.openItem(position);
		
		// True consumes the long press.
		return true;
	}
}
