package com.mivorio.dev3731.app4228;

import com.feed.xml.path.SpecType;
import com.feed.xml.path.ValueSpec;

/**
 * Specification for extracting a thumbnail from an RSS feed item.
 */
final class ItemThumbnailSpec extends ValueSpec {
    /**
     * Constructor.
     *
     * @param path plus any attributes to optionally match
     */
    ItemThumbnailSpec(final FeedElementSpec feedItemSpec, final SpecType type, final String path, final String... attributesToWatch) {
        super(type, path, attributesToWatch);

        this.feedItemSpec = feedItemSpec;
    }

    /**
     * Writes the url to thumb. A later thumbnail spec matching in the same item replaces it.
     */
    @Override
    public final void onValue(final int watchIndex, final String value, final Object object) {
        final ItemWriter writer = (ItemWriter)object;
        writer.setValue("thumb", value);
    }

    private final FeedElementSpec feedItemSpec;
}
