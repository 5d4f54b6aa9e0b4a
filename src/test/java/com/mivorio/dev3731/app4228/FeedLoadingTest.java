/*
 * Checks how RssService turns downloaded RSS, Atom and YouTube-style feeds into rows of FeedItems,
 * and how FeedDates normalises dates. Before each test, a local HTTP server starts on a free port
 * and serves byte documents by path from the documents map. fetch runs the service's
 * onHandleIntent synchronously for a URL and channel. Each test then reads the channel's rows back
 * through the content resolver, newest first. Thumbnails are read through the row's own content
 * URI, so a test can see that the image was downloaded and stored.
 */
package com.mivorio.dev3731.app4228;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Looper;


import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FeedLoadingTest {
    /**
     * Two items. The first has a +0200 date and its thumbnail at BASE; the second has an empty
     * description, so its text comes from content:encoded, 500 characters of repeated words.
     */
    private static final String RSS = "<rss version=\"2.0\" xmlns:media=\"http://search.yahoo.com/mrss/\""
            + " xmlns:content=\"http://purl.org/rss/1.0/modules/content/\"><channel><title>News</title>"
            + "<item><title>First</title><link>http://news.example/1</link>"
            + "<description>&lt;p&gt;Hello &lt;b&gt;world&lt;/b&gt;&lt;/p&gt;</description>"
            + "<pubDate>Tue, 10 Jun 2003 04:00:00 +0200</pubDate><media:content url=\"http://news.example/1.mp4\"/>"
            + "<media:thumbnail url=\"BASE/thumb.png\"/></item>"
            + "<item><title>Second</title><link>http://news.example/2</link><description></description>"
            + "<content:encoded><![CDATA[<p>" + "word ".repeat(100) + "</p>]]></content:encoded>"
            + "<pubDate>Wed, 11 Jun 2003 09:30:00 GMT</pubDate></item></channel></rss>";

    /**
     * The entries carry mixed links and bases: a typed alternate link, a relative link under a
     * relative xml:base, an absolute link that ignores its base, and a relative link under an
     * absolute base.
     */
    private static final String ATOM = "<feed xmlns=\"http://www.w3.org/2005/Atom\"><title>Blog</title>"
            + "<entry><title>A1</title><link rel=\"alternate\" type=\"text/html\" href=\"http://blog.example/1\"/>"
            + "<link rel=\"enclosure\" type=\"audio/mpeg\" href=\"http://blog.example/1.mp3\"/>"
            + "<updated>2024-05-01T10:00:00Z</updated><summary>Sum</summary></entry>"
            + "<entry xml:base=\"posts/\"><title>A2</title><link href=\"2\"/>"
            + "<published>2024-05-02T10:00:00.123+02:00</published><updated>2024-06-01T00:00:00Z</updated></entry>"
            + "<entry xml:base=\"posts/\"><title>A3</title><link href=\"https://secure.example/3\"/>"
            + "<updated>2024-04-01T00:00:00Z</updated></entry>"
            + "<entry xml:base=\"https://other.example/dir/\"><title>A4</title><link href=\"4\"/>"
            + "<updated>2024-03-01T00:00:00Z</updated></entry></feed>";

    /**
     * A single entry whose fields sit inside media:group, with three media:content candidates and
     * a yt:uploaded date.
     */
    private static final String YOUTUBE = "<feed xmlns=\"http://www.w3.org/2005/Atom\""
            + " xmlns:media=\"http://search.yahoo.com/mrss/\" xmlns:yt=\"http://gdata.youtube.com/schemas/2007\">"
            + "<entry><title>V1</title><link rel=\"alternate\" type=\"text/html\" href=\"http://video.example/watch?v=1\"/>"
            + "<media:group><media:description>Video one</media:description>"
            + "<media:content url=\"http://video.example/v/1.3gp\" yt:format=\"1\"/>"
            + "<media:content url=\"http://video.example/v/1\" yt:format=\"5\"/>"
            + "<media:content url=\"rtsp://video.example/1.3gp\" yt:format=\"6\"/>"
            + "<media:thumbnail url=\"BASE/thumb.png\"/>"
            + "<yt:uploaded>2012-01-02T03:04:05.000Z</yt:uploaded></media:group></entry></feed>";

    private HttpServer server;
    private String base;
    private final Map<String, byte[]> documents = new HashMap<>();
    private final ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system choose a free port; the next line reads it back so the feeds can
        // point at this server.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        server.createContext("/", exchange -> {
            byte[] body = documents.get(exchange.getRequestURI().getPath());
            exchange.getResponseHeaders().add("Content-Type", "application/octet-stream");
            // A length of -1 sends no body, so unknown paths give an empty 404.
            exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
            if (body != null) {
                exchange.getResponseBody().write(body);
            }
            exchange.close();
        });
        server.start();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A blank 200×150 PNG; the RSS test later checks that the stored thumbnail decodes to
        // width 200.
        ImageIO.write(new BufferedImage(200, 150, BufferedImage.TYPE_INT_RGB), "png", png);
        documents.put("/thumb.png", png.toByteArray());
        documents.put("/rss", RSS.replace("BASE", base).getBytes(StandardCharsets.UTF_8));
        // Not run through replace because its relative links resolve against the feed's own URL,
        // not against BASE.
        documents.put("/atom.xml", ATOM.getBytes(StandardCharsets.UTF_8));
        documents.put("/youtube", YOUTUBE.replace("BASE", base).getBytes(StandardCharsets.UTF_8));
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private void fetch(String path, long channel) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RssService.class)
                .putExtra(RssService.EXTRA_URL, base + path)
                .putExtra(RssService.EXTRA_CHANNEL_ID, channel);
        // onHandleIntent is called directly on the test thread, so the download and inserts finish
        // before this returns.
        Robolectric.buildService(RssService.class, intent).create().get().onHandleIntent(intent);
        // Runs whatever the service posted to the main thread, such as the failure toast.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The channel's rows, newest first, each column by name. */
    private Map<String, String>[] rows(long channel) {
        // pubdate is stored as "yyyy-MM-dd HH:mm:ss", so descending string order is newest first.
        try (Cursor c = resolver.query(FeedItems.CONTENT_URI, null, "channel_id = ?",
                new String[] {String.valueOf(channel)}, "pubdate DESC")) {
            @SuppressWarnings("unchecked")
            Map<String, String>[] rows = new Map[c.getCount()];
            while (c.moveToNext()) {
                // Rows are indexed by cursor position, which matches the DESC order of the query.
                rows[c.getPosition()] = new HashMap<>();
                for (String column : c.getColumnNames()) {
                    rows[c.getPosition()].put(column, c.getString(c.getColumnIndexOrThrow(column)));
                }
            }
            return rows;
        }
    }

    private Bitmap storedThumbnail(Map<String, String> row) throws Exception {
        try (InputStream in = resolver.openInputStream(
                ContentUris.withAppendedId(FeedItems.CONTENT_URI, Long.parseLong(row.get("_id"))))) {
            return BitmapFactory.decodeStream(in);
        }
    }

    @Test
    public void rssFeedBecomesTheChannelsRows() throws Exception {
        fetch("/rss", 0);
        Map<String, String>[] rows = rows(0);
        assertEquals(2, rows.length);
        assertEquals("Second", rows[0].get("title"));
        assertEquals("2003-06-11 09:30:00", rows[0].get("pubdate"));
        assertTrue(rows[0].get("description").startsWith("<p>word word"));
        assertEquals(300, rows[0].get("summary").length());
        assertEquals("First", rows[1].get("title"));
        assertEquals("http://news.example/1", rows[1].get("link"));
        assertEquals("Hello world", rows[1].get("summary"));
        assertEquals("2003-06-10 02:00:00", rows[1].get("pubdate"));
        assertEquals("http://news.example/1.mp4", rows[1].get("media_link"));
        assertEquals(200, storedThumbnail(rows[1]).getWidth());
    }

    @Test
    public void atomFeedTakesTheHtmlLinkOnItsBaseAndUpdatedForMissingPublished() {
        fetch("/atom.xml", 1);
        Map<String, String>[] rows = rows(1);
        assertEquals(4, rows.length);
        assertEquals("A2", rows[0].get("title"));
        assertEquals(base + "/posts/2", rows[0].get("link"));
        assertEquals("2024-05-02 08:00:00", rows[0].get("pubdate"));
        assertEquals("http://blog.example/1", rows[1].get("link"));
        assertEquals("2024-05-01 10:00:00", rows[1].get("pubdate"));
        assertEquals("Sum", rows[1].get("summary"));
        assertEquals("https://secure.example/3", rows[2].get("link"));
        assertEquals("https://other.example/dir/4", rows[3].get("link"));
    }

    @Test
    public void youtubeFeedTakesTheGroupsFields() throws Exception {
        // The URL marked yt:format="5" is expected as media_link, not the first candidate or the
        // rtsp one.
        fetch("/youtube", 2);
        Map<String, String>[] rows = rows(2);
        assertEquals(1, rows.length);
        assertEquals("http://video.example/v/1", rows[0].get("media_link"));
        assertEquals("http://video.example/watch?v=1", rows[0].get("link"));
        assertEquals("Video one", rows[0].get("description"));
        assertEquals("2012-01-02 03:04:05", rows[0].get("pubdate"));
        assertNotNull(storedThumbnail(rows[0]));
    }

    @Test
    public void refetchReplacesItemsAndFailedDownloadKeepsThem() {
        fetch("/rss", 3);
        fetch("/rss", 3);
        assertEquals(2, rows(3).length);
        fetch("/missing", 3);
        assertEquals("Could not load the feed", ShadowToast.getTextOfLatestToast());
        assertEquals(2, rows(3).length);
        server.stop(0);
        // Without this reset the second toast assertion could pass on the earlier toast.
        ShadowToast.reset();
        fetch("/rss", 3);
        assertEquals("Could not load the feed", ShadowToast.getTextOfLatestToast());
        assertEquals(2, rows(3).length);
    }

    @Test
    public void datesAreStoredInUtcSortableForm() {
        assertEquals("2003-06-10 02:00:00", FeedDates.parse("Tue, 10 Jun 2003 04:00:00 +0200"));
        assertEquals("2003-06-10 04:00:00", FeedDates.parse(" Tue, 10 Jun 2003 04:00:00 GMT "));
        assertEquals("2024-05-02 08:00:00", FeedDates.parse("2024-05-02T10:00:00.123+02:00"));
        assertEquals("2024-05-02 10:00:00", FeedDates.parse("2024-05-02T10:00:00Z"));
        assertEquals(FeedDates.defaultDate(), FeedDates.parse("yesterday"));
        assertEquals(FeedDates.defaultDate(), FeedDates.parse(null));
        assertTrue(FeedDates.defaultDate().compareTo(FeedDates.parse("1999-01-01T00:00:00Z")) < 0);
    }
}
