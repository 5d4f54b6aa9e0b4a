/*
 * On a long press in the list, asks the held Youtube3981 to open the entry at the pressed
 * position; the row id is ignored.
 */
package com.mivorio.dev3731.app4228;

import android.view.View;
import android.widget.AdapterView;

final class YoutubeItemLongClickListener2 implements AdapterView.OnItemLongClickListener {

	final Youtube3981 youtube;

	YoutubeItemLongClickListener2(Youtube3981 youtube) {
		this.youtube = youtube;
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view,
			int position, long id) {
		youtube.openItem(position);
		// Returning true consumes the long press, so the list's ordinary item-click listener does
		// not also fire for it.
		return true;
	}

}
