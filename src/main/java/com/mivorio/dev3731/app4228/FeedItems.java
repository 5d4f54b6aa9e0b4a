/*
 * A content provider over one SQLite table, items, which holds every channel's feed items, plus a
 * thumb_<id>.jpg file per row in the app's files directory. insert, query and delete ignore the
 * URI's path, and only openFile reads a row id from it. Inserts and deletes notify CONTENT_URI,
 * and every query cursor watches that URI, so open lists reload after each change. delete removes
 * the rows' thumbnail files before the rows themselves.
 */
package com.mivorio.dev3731.app4228;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * The stored feed items of every channel, with a thumbnail file per item where there is one.
 */
public final class FeedItems extends ContentProvider {
    public static final Uri CONTENT_URI = Uri.parse("content://com.mivorio.dev3731.app4228.feeditems/items");

    private static final String TABLE = "items";

    private SQLiteOpenHelper helper;

    @Override
    public boolean onCreate() {
        // Database version 1; onCreate runs only when the database file does not exist yet.
        helper = new SQLiteOpenHelper(getContext(), "feeditems.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                // channel_id is the column that FeedActivity selects by and RssService deletes by.
                // pubdate is ordered as plain text, so it must hold a form that sorts as text.
                db.execSQL("CREATE TABLE " + TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, channel_id INTEGER,"
                        + " title TEXT, link TEXT, media_link TEXT, description TEXT, content TEXT, summary TEXT,"
                        + " pubdate TEXT, updated TEXT, thumb TEXT)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        return true;
    }

    @Override
    public Uri insert(final Uri uri, final ContentValues values) {
        final long id = helper.getWritableDatabase().insert(TABLE, null, values);
        getContext().getContentResolver().notifyChange(CONTENT_URI, null);
        // The returned URI ends in the new row's id, the id that openFile and thumbnailFile use.
        // SQLiteDatabase.insert returns -1 when the row can't be written.
        return ContentUris.withAppendedId(CONTENT_URI, id);
    }

    @Override
    public Cursor query(final Uri uri, final String[] projection, final String selection, final String[] selectionArgs,
            final String sortOrder) {
        final Cursor cursor = helper.getReadableDatabase().query(TABLE, projection, selection,
                selectionArgs, null, null, sortOrder);
        cursor.setNotificationUri(getContext().getContentResolver(), CONTENT_URI);
        return cursor;
    }

    /**
     * Deletes the matching rows and their thumbnail files.
     */
    @Override
    public int delete(final Uri uri, final String selection, final String[] selectionArgs) {
        final SQLiteDatabase db = helper.getWritableDatabase();
        // The ids are read first because once the rows are deleted the selection matches nothing,
        // and the file names would be lost.
        final Cursor ids = db.query(TABLE, new String[] {"_id"}, selection, selectionArgs, null, null, null);
        while (ids.moveToNext()) {
            thumbnailFile(getContext(), ids.getLong(0)).delete();
        }
        ids.close();
        final int count = db.delete(TABLE, selection, selectionArgs);
        getContext().getContentResolver().notifyChange(CONTENT_URI, null);
        return count;
    }

    @Override
    public int update(final Uri uri, final ContentValues values, final String selection, final String[] selectionArgs) {
        // Items are never updated: a fetch replaces a channel's items.
        return 0;
    }

    @Override
    public String getType(final Uri uri) {
        return null;
    }

    /**
     * The thumbnail file of a row's URI.
     */
    @Override
    public ParcelFileDescriptor openFile(final Uri uri, final String mode) throws FileNotFoundException {
        // For example, a URI ending in /42 opens thumb_42.jpg in the files directory in the given
        // mode. A missing file throws FileNotFoundException.
        return ParcelFileDescriptor.open(thumbnailFile(getContext(), ContentUris.parseId(uri)),
                ParcelFileDescriptor.parseMode(mode));
    }

    private static File thumbnailFile(final Context context, final long id) {
        return new File(context.getFilesDir(), "thumb_" + id + ".jpg");
    }
}
