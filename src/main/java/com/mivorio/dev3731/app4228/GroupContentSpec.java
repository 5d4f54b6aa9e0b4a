package com.mivorio.dev3731.app4228;

import com.feed.xml.path.SpecType;
import com.feed.xml.path.ValueSpec;

/**
 * Specification for extracting the media content url of format 5 from a media group of a feed item.
 */
final class GroupContentSpec extends ValueSpec {
    /**
     * Constructor.
     *
     * @param path plus any attributes to optionally match
     */
    GroupContentSpec(final FeedElementSpec feedItemSpec, final SpecType type, final String path, final String... attributesToWatch) {
        super(type, path, attributesToWatch);

        this.feedItemSpec = feedItemSpec;
    }

    @Override
    public final void onValue(final int watchIndex, final String value, final Object object) {
        final ItemWriter writer = (ItemWriter)object;

        // Index 0 is url and index 1 is format, in constructor order. The url must be reported
        // before format, because only the format callback writes media_link.
        switch (watchIndex) {
            // url
            case 0:
                mediaUrl = value;
                break;

            // format
            case 1:
                format = value;
                if (format != null) {
                	// Only format 5 content is used. Other formats leave media_link unchanged.
                	if (format.equals("5")) {
                        writer.setValue("media_link", mediaUrl);
                	}
                }
                break;

            default:
                break;
        }
    }

    private final FeedElementSpec feedItemSpec;
    
    private String mediaUrl = "";
    private String format = "";
}
