/*
 * Binds each row of a FeedItems cursor to the feed_item layout. Title, pubdate and summary go
 * straight into text views. When the row's thumb column is set, the picture is decoded from the
 * file that FeedItems serves for the row's id. FLAG_AUTO_REQUERY makes the list requery when
 * FeedItems reports a change.
 */
package com.mivorio.dev3731.app4228;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;
import android.widget.ResourceCursorAdapter;
import android.widget.TextView;

import java.io.InputStream;

/**
 * Shows stored feed items: title, date, summary and the stored thumbnail. It follows the store.
 */
final class FeedItemAdapter extends ResourceCursorAdapter {
    FeedItemAdapter(final Context context, final Cursor cursor) {
        super(context, R.layout.feed_item, cursor, FLAG_AUTO_REQUERY);
    }

    @Override
    public final void bindView(final View view, final Context context, final Cursor cursor) {
        ((TextView)view.findViewById(R.id.item_title)).setText(cursor.getString(cursor.getColumnIndexOrThrow("title")));
        ((TextView)view.findViewById(R.id.item_date)).setText(cursor.getString(cursor.getColumnIndexOrThrow("pubdate")));
        ((TextView)view.findViewById(R.id.item_summary)).setText(cursor.getString(cursor.getColumnIndexOrThrow("summary")));
        final ImageView thumb = (ImageView)view.findViewById(R.id.item_thumb);
        // Row views are reused, so the previous row's picture is cleared and hidden first. A row
        // with no thumb value, or no readable file, stays without a picture.
        thumb.setImageBitmap(null);
        thumb.setVisibility(View.GONE);
        final String thumbUrl = cursor.getString(cursor.getColumnIndexOrThrow("thumb"));
        if ((thumbUrl != null) && !thumbUrl.equals("")) {
            try {
                // The image comes from FeedItems.openFile on the row's URI and not from the thumb
                // text; here that column only decides whether to look for a file.
                final InputStream in = context.getContentResolver().openInputStream(
                        ContentUris.withAppendedId(FeedItems.CONTENT_URI, cursor.getLong(cursor.getColumnIndexOrThrow("_id"))));
                thumb.setImageBitmap(BitmapFactory.decodeStream(in));
                thumb.setVisibility(View.VISIBLE);
                in.close();
            } catch (Exception e) {
                // no stored thumbnail
            }
        }
    }
}
