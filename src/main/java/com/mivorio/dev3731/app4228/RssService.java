/*
 * An IntentService that handles fetch intents one after another on its worker thread.
 * onHandleIntent downloads the whole document at EXTRA_URL into memory and deletes the rows of
 * EXTRA_CHANNEL_ID. It then runs PathParser with FeedSpecs' list over the bytes, so that an
 * ItemWriter inserts each item under that channel. Any exception shows a toast on the main thread.
 * Afterwards the receiver from EXTRA_LOADER is sent result code 0 either way.
 */
package com.mivorio.dev3731.app4228;

import android.app.IntentService;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.ResultReceiver;

import com.feed.xml.path.PathParser;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Fetches one channel's feed at a time and replaces the channel's stored items with its items.
 */
public final class RssService extends IntentService {
    static final String EXTRA_URL = "url";
    static final String EXTRA_CHANNEL_ID = "channel_id";
    static final String EXTRA_LOADER = "loader";

    public RssService() {
        super("RssService");
    }

    @Override
    protected void onHandleIntent(final Intent intent) {
        final String url = intent.getStringExtra(EXTRA_URL);
        final long channelId = intent.getLongExtra(EXTRA_CHANNEL_ID, -1L);
        try {
            // Downloading first means a failed request or a status outside 2xx throws before the
            // delete, leaving the old rows in place.
            final byte[] document = download(url);
            getContentResolver().delete(FeedItems.CONTENT_URI, "channel_id = ?",
                    new String[] {String.valueOf(channelId)});
            final ItemWriter writer = new ItemWriter(getContentResolver(), channelId);
            writer.setValue("feed_xmlbase", url);
            PathParser.parse(new ByteArrayInputStream(document), FeedSpecs.createSpecs(), writer);
        } catch (Exception e) {
            // The stored items stay when the download fails.
            new Handler(Looper.getMainLooper()).post(new ToastRunnable(this, getString(R.string.feed_load_failed)));
        }
        final ResultReceiver loader = intent.getParcelableExtra(EXTRA_LOADER);
        if (loader != null) {
            // This is sent whether or not the fetch worked, and the result code carries no
            // outcome.
            loader.send(0, null);
        }
    }

    private static byte[] download(final String url) throws IOException {
        final HttpURLConnection connection = (HttpURLConnection)new URL(url).openConnection();
        try {
            // Integer division keeps only the status class: 200 and 204 give 2 and pass, while 304
            // gives 3 and throws.
            if (connection.getResponseCode() / 100 != 2) {
                throw new IOException("HTTP " + connection.getResponseCode());
            }
            final InputStream in = connection.getInputStream();
            final ByteArrayOutputStream out = new ByteArrayOutputStream();
            final byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1;) {
                out.write(buffer, 0, n);
            }
            in.close();
            return out.toByteArray();
        } finally {
            connection.disconnect();
        }
    }
}
