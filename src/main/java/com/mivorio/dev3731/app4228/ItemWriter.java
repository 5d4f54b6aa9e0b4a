package com.mivorio.dev3731.app4228;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.BufferedInputStream;
import java.io.Closeable;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

/**
 * Writes a single feed item.
 */
public final class ItemWriter {
    ItemWriter(final ContentResolver cresolver, final long channelId) {
        this.cresolver = cresolver;
        this.channelId = channelId;
        defaultDate = FeedDates.defaultDate();
        reset();
        feedXmlBase = "";
    }

    public final void reset() {
        title = "";
        link = "";
        mediaLink = "";
        thumb = "";
        description = "";
        content = "";
        pubDate = defaultDate;
        updated = "";
        encoded = "";
        xmlBase = "";
        pending = true;
    }

    /**
     * Saves the current item to the database, if needed.
     */
    public final void save() {
        if (!pending) {
            return;
        }

        final ContentValues values = new ContentValues();

        // fall back to the encoded content when description or content is empty
        if (((description == null) || description.equals("")) && ((encoded != null) && !encoded.equals(""))) {
            description = encoded;
        }

        if (((content == null) || content.equals("")) && ((encoded != null) && !encoded.equals(""))) {
            content = encoded;
        }

        if (pubDate.equals(defaultDate) && ((updated != null) && !updated.equals(""))) {
            pubDate = updated;
        }

        values.put("title", title);
        values.put("link", link);
        values.put("media_link", mediaLink);
        values.put("description", description);
        values.put("content", content);
        values.put("channel_id", channelId);
        values.put("pubdate", pubDate);
        values.put("updated", updated);
        values.put("thumb", thumb);
        String summary = (description == null || description.equals("")) ? content : description;
        Document doc = Jsoup.parse(summary);
        if (doc == null) {
            doc = Jsoup.parseBodyFragment(summary);
        }
        if (doc != null) {
            summary = doc.body().text();
        }
        if (summary.length() > 300) {
            summary = summary.substring(0, 300);
        }
        values.put("summary", summary);
        Bitmap bm = null;
        if ((thumb != null) && !thumb.equals("")) {
            InputStream is = null;
            try {
                is = (InputStream)new URL(thumb).getContent();
                BufferedInputStream bis = new BufferedInputStream(is, 4096);
                // first pass only reads the bounds to pick a sample size near 100 pixels
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeStream(new SkippingInputStream(bis), null, options);
                if (options.outWidth == -1 || options.outHeight == -1) {
                    options = null;
                } else {
                    boolean scaleByHeight = Math.abs(options.outHeight - 100) >= Math.abs(options.outWidth - 100);
                    if (options.outHeight * options.outWidth >= 40000) {
                        double sampleSize = scaleByHeight ? options.outHeight / 100
                                    : options.outWidth / 100;
                        options.inSampleSize = (int)Math.pow(2d, Math.floor(Math.log(sampleSize) / Math.log(2d)));
                    }
                    options.inJustDecodeBounds = false;
                }

                bis.close();
                if (is != null) {
                    is.close();
                }

                is = (InputStream)new URL(thumb).getContent();
                bis = new BufferedInputStream(is, 4096);
                bm = BitmapFactory.decodeStream(new SkippingInputStream(bis), null, options);
                if (bm == null) {
                    values.put("thumb", "");
                }
                bis.close();
                if (is != null) {
                    is.close();
                }
            } catch (final Exception e) {
                values.put("thumb", "");
            } finally {
                closeQuietly(is);
            }
        }
        final Uri u  = cresolver.insert(FeedItems.CONTENT_URI, values);

        if (bm != null) {
            OutputStream os = null;
            try {
                os = cresolver.openOutputStream(u, "w");
                bm.compress(Bitmap.CompressFormat.JPEG, 50, os);
                os.flush();
            } catch (Exception e) {
            } finally {
                closeQuietly(os);
            }
        }
    }

    /**
     * Sets one of the pending item fields.
     */
    public final void setValue(final String key, final String value) {
        if (key == "title") {
            title = value;
        } else if (key == "link") {
            String v = value;
            if (v.startsWith("/")) {
                v = v.substring(1);
            }
            if (v != null) {
                if (!xmlBase.equals("") && !isAbsolute(v)) {
                    link = xmlBase + "/" + v;
                } else {
                    link = v;
                }
            }
            link = link.replaceAll("\u0000", "");
        } else if (key == "media_link") {
            String v = value;
            if (v.startsWith("/")) {
                v = v.substring(1);
            }
            if (v != null) {
                if (!xmlBase.equals("") && !isAbsolute(v)) {
                    mediaLink = xmlBase + "/" + v;
                } else {
                    mediaLink = v;
                }
            }
            mediaLink = mediaLink.replaceAll("\u0000", "");
        } else if (key == "description") {
            if (!description.equals("")) {
                description += " ";
            }
            description += value;
        } else if (key == "content") {
            if (!content.equals("")) {
                content += " ";
            }
            content += value;
        } else if (key == "pubdate") {
            pubDate = FeedDates.parse(value);
        } else if (key == "updated") {
            updated = FeedDates.parse(value);
        } else if (key == "thumb") {
            thumb = value;
        } else if (key == "encoded") {
            encoded = value;
        } else if (key == "xmlbase") {
            String v = value;
            if (v.startsWith("/")) {
                v = v.substring(1);
            }
            if (v.endsWith("/")) {
                v = v.substring(0, v.length() - 1);
            }
            if (xmlBase.equals("")) {
                if (!feedXmlBase.equals("") && !isAbsolute(v)) {
                    xmlBase = feedXmlBase + "/" + v;
                } else {
                    xmlBase = v;
                }
            } else {
                xmlBase = xmlBase + "/" + v;
            }
        } else if(key == "feed_xmlbase") {
            int lastSlash = value.lastIndexOf("/");
            int dot = value.indexOf(".", lastSlash);
            String v = value;
            if (lastSlash != -1) {
                if (dot != -1) {
                    v = value.substring(0, lastSlash);
                }
            }
            if (v.endsWith("/")) {
                v = v.substring(0, v.length() - 1);
            }
            feedXmlBase = v;
        }
    }

    /**
     * True for an http or https address, which no xml:base is put before.
     */
    private static boolean isAbsolute(final String v) {
        return (v.indexOf("http://") != -1) || (v.indexOf("https://") != -1);
    }

    /**
     * Closes a thumbnail stream, if it was opened; a failure to close changes nothing.
     */
    private static void closeQuietly(final Closeable c) {
        try {
            if (c != null) {
                c.close();
            }
        } catch (final Exception e) {
        }
    }

    /**
     * Resolver the items are inserted with.
     */
    private ContentResolver cresolver = null;

    /**
     * The current pending record values.
     */
    private String title;
    private String link;
    private String mediaLink;
    private String description;
    private String content;
    private String encoded;
    private String thumb;
    private String pubDate;
    private String updated;
    private String xmlBase;
    private String feedXmlBase;
    private long channelId;

    /**
     * Default date for items without a publication date.
     */
    private String defaultDate;

    /**
     * True if there is an item in the buffer waiting to be committed to the database.
     */
    private boolean pending;
}
