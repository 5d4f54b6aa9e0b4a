package com.mivorio.dev3731.app4228;

import com.feed.xml.path.SpecType;
import com.feed.xml.path.ValueSpec;

/**
 * Specification for extracting the media content url from an RSS feed item.
 */
final class MediaContentSpec extends ValueSpec {
    /**
     * Constructor.
     *
     * @param path plus any attributes to optionally match
     */
    MediaContentSpec(final RssItemSpec rssItemSpec, final SpecType type, final String path, final String... attributesToWatch) {
        super(type, path, attributesToWatch);

        this.rssItemSpec = rssItemSpec;
    }

    /**
     * Every watched attribute goes to media_link whatever its watchIndex. With only url watched,
     * the item gets the content url.
     */
    @Override
    public final void onValue(final int watchIndex, final String value, final Object object) {
        final ItemWriter writer = (ItemWriter)object;
        writer.setValue("media_link", value);
    }

    private final RssItemSpec rssItemSpec;
}
