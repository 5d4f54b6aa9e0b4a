package com.mivorio.dev3731.app4228;

import com.feed.xml.path.SpecType;
import com.feed.xml.path.ValueSpec;

/**
 * Specification for extracting a &lt;link tag from an atom feed. The href is used when the type
 * attribute is text/html and the rel attribute is self or alternate.
 */
final class AtomLinkHandler extends ValueSpec {
    /**
     * Constructor.
     *
     * @param path plus any attributes to optionally match
     */
    AtomLinkHandler(final AtomItemSpec feedItemSpec, final SpecType type, final String path, final String... attributesToWatch) {
        // Watch indices follow the order of attributesToWatch: 0 is rel, 1 is type, 2 is href.
        super(type, path, attributesToWatch);

        this.feedItemSpec = feedItemSpec;
    }

    @Override
    public final void onValue(final int watchIndex, final String value, final Object object) {
        final ItemWriter writer = (ItemWriter)object;

        // Only href writes to the item. The check reads whatever rel and type were last stored, so
        // they must be reported before href.
        switch (watchIndex) {
            // rel
            case 0:
                rel = value;
                break;

            // type
            case 1:
                type = value;
                break;

            // href
            case 2:
                href = value;
                // only html links whose rel is self or alternate (or missing) are used
                if (((type == null) || type.equals("text/html")) &&
                        ((rel == null) || rel.equals("self") || rel.equals("alternate"))) {
                    // The value goes through ItemWriter.setValue, which resolves it against
                    // xml:base.
                    writer.setValue("link", value);
                }
                break;

            default:
                break;
        }
    }

    private String type;

    private String rel;

    private String href = "";

    private final AtomItemSpec feedItemSpec;
}
