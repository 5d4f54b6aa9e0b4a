/*
 * Forwards a long press on a list row to the owner's openItem with the row position and reports
 * the press as handled.
 */
package com.mivorio.dev3731.app4228;

import android.view.View;
import android.widget.AdapterView;

/**
 * Passes long clicks on items to the owner.
 */
final class ItemLongClickListener implements AdapterView.OnItemLongClickListener {
    ItemLongClickListener(final Rss878 owner) {
        this.owner = owner;
    }

    @Override
    public final boolean onItemLongClick(final AdapterView adapterView, final View view, final int position, final long id)
    {
        owner.openItem(position);
        // True marks the long click as consumed.
        return true;
    }

    final Rss878 owner;
}
