/*
 * Describes where an RSS 2.0 item's fields sit in the document, as a map from field key to element
 * path, plus the item path used for thumbnails and groups. When built with media enabled, addSpecs
 * also watches the url attribute of each item's media content element.
 */
package com.mivorio.dev3731.app4228;

import com.feed.xml.path.SpecType;
import com.feed.xml.path.ValueSpec;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * The specification of where to get fields from in a 2.0 RSS feed file.
 */
public final class RssItemSpec extends FeedElementSpec {
    public RssItemSpec(boolean media) {
        includeMedia = media;
    }

    @Override
    public Map<String, String> getPaths() {
        final Map<String, String> paths = new HashMap<>();

        paths.put("title", "/rss/channel/item/title");
        paths.put("link", "/rss/channel/item/link");
        paths.put("description", "/rss/channel/item/description");
        paths.put("pubdate", "/rss/channel/item/pubDate");
        paths.put("encoded", "/rss/channel/item/[http://purl.org/rss/1.0/modules/content/]encoded");
        // The ITEM key holds the path of a whole item rather than of one field.
        paths.put("ITEM", "/rss/channel/item");

        return paths;
    }

    @Override
    public String getItemPath() {
        return "/rss/channel/item";
    }

    @Override
    public void addSpecs(final ArrayList<ValueSpec> specs) {
        if (includeMedia) {
            specs.add(new MediaContentSpec(this, SpecType.ATTRIBUTE,
                    "/rss/channel/item/[http://search.yahoo.com/mrss/]content", "url"));
        }
    }

    private boolean includeMedia = false;
}
