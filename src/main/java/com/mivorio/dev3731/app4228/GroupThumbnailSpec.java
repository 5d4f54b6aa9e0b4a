package com.mivorio.dev3731.app4228;

import com.feed.xml.path.SpecType;
import com.feed.xml.path.ValueSpec;

/**
 * Specification for extracting a thumbnail from a media group of a feed item.
 */
final class GroupThumbnailSpec extends ValueSpec {
    /**
     * Constructor.
     *
     * @param path plus any attributes to optionally match
     */
    GroupThumbnailSpec(final FeedElementSpec feedItemSpec, final SpecType type, final String path, final String... attributesToWatch) {
        super(type, path, attributesToWatch);

        this.feedItemSpec = feedItemSpec;
    }

    /**
     * Stores the group thumbnail url in thumb, replacing any thumb value set earlier for the same
     * item.
     */
    @Override
    public final void onValue(final int watchIndex, final String value, final Object object) {
        final ItemWriter writer = (ItemWriter)object;
        writer.setValue("thumb", value);
    }

    private final FeedElementSpec feedItemSpec;
}
