package com.mivorio.dev3731.app4228;

import com.feed.xml.path.SpecType;
import com.feed.xml.path.ValueSpec;

/**
 * Specification for extracting a thumbnail from an RSS feed item or group/thumbnail
 */
final class OptionalThumbnailSpec extends ValueSpec {
    /**
     * Constructor.
     *
     * @param path plus any attributes to optionally match
     */
    OptionalThumbnailSpec(final FeedElementSpec feedItemSpec, final SpecType type, final String path, final String... attributesToWatch) {
        super(type, path, attributesToWatch);

        this.feedItemSpec = feedItemSpec;
    }

    /**
     * This writes the same field as ItemThumbnailSpec, so whichever thumbnail the parser reports
     * last for an item is kept.
     */
    @Override
    public final void onValue(final int watchIndex, final String value, final Object object) {
        final ItemWriter writer = (ItemWriter)object;
        writer.setValue("thumb", value);
    }

    private final FeedElementSpec feedItemSpec;
}
