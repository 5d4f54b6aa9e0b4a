/*
 * Turns the date text of feed items into one stored form that sorts as text. parse tries each
 * pattern of FORMATS in order on the trimmed text and re-formats the first date that reads. Null
 * text, or text that no pattern reads, gets defaultDate instead, which is time 0 in the stored
 * form.
 */
package com.mivorio.dev3731.app4228;

import java.text.ParseException;
import java.util.Date;

/**
 * Feed dates in the stored form, yyyy-MM-dd HH:mm:ss in UTC, so that they sort as text.
 */
final class FeedDates {
    /**
     * RFC 822 (RSS) and ISO 8601 (Atom, YouTube) forms, with and without fractions.
     */
    private static final String[] FORMATS = {
        "EEE, d MMM yyyy HH:mm:ss Z",
        "EEE, d MMM yyyy HH:mm:ss z",
        "d MMM yyyy HH:mm:ss Z",
        "yyyy-MM-dd'T'HH:mm:ss.SSSXXX",
        "yyyy-MM-dd'T'HH:mm:ssXXX",
    };

    private static final String STORED_FORMAT = "yyyy-MM-dd HH:mm:ss";

    /**
     * The date of items that have none or an unreadable one; it sorts before every real date.
     */
    static String defaultDate() {
        // Date 0 is the epoch, so in UTC this is 1970-01-01 00:00:00, which sorts before any later
        // stored date.
        return DateFormatCache.getDateFormat(STORED_FORMAT, false).format(new Date(0L));
    }

    /**
     * The stored form of a feed's date text, or defaultDate() where it can't be read.
     */
    static String parse(final String text) {
        if (text != null) {
            for (String format : FORMATS) {
                try {
                    // For example, "2015-03-02T10:00:00+01:00" fails the three RFC 822 patterns
                    // and the pattern with .SSS, then reads with the last pattern and is stored as
                    // 2015-03-02 09:00:00.
                    final Date date = DateFormatCache.getDateFormat(format, false).parse(text.trim());
                    return DateFormatCache.getDateFormat(STORED_FORMAT, false).format(date);
                } catch (ParseException e) {
                    // try the next format
                }
            }
        }
        return defaultDate();
    }
}
