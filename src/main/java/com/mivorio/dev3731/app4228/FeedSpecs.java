/*
 * Builds the one spec list that PathParser runs over every fetched document, with an ItemWriter as
 * the object each spec receives. Text and attribute specs pass values to ItemWriter.setValue under
 * a key. An end spec on each item element calls save and then reset, so values collect for one
 * item and are written when its element closes. The RSS specs come first and Atom's after; both
 * sets stay in the list, because a document only matches the paths of its own kind.
 */
package com.mivorio.dev3731.app4228;

import com.feed.xml.path.SpecType;
import com.feed.xml.path.ValueSpec;

import java.util.ArrayList;
import java.util.Map;

/**
 * Builds the specs that read RSS, Atom and YouTube feeds into an ItemWriter.
 */
final class FeedSpecs {
    /**
     * One list for every feed: each path only matches its own kind of document.
     */
    static ArrayList<ValueSpec> createSpecs() {
        final ArrayList<ValueSpec> specs = new ArrayList<>();

        final RssItemSpec rss = new RssItemSpec(true);
        addPathSpecs(specs, rss);
        rss.addSpecs(specs);
        rss.addThumbnailSpecs(specs, true);

        final AtomItemSpec atom = new AtomItemSpec();
        addPathSpecs(specs, atom);
        atom.addSpecs(specs);
        atom.addGroupSpecs(specs);
        atom.addThumbnailSpecs(specs, false);

        return specs;
    }

    /**
     * The text of each path's element goes to its key; the ITEM path saves the item at its end.
     */
    private static void addPathSpecs(final ArrayList<ValueSpec> specs, final FeedElementSpec feed) {
        final Map<String, String> paths = feed.getPaths();
        // The keys from getPaths are literals in the spec classes, which keeps ItemWriter's ==
        // comparison working.
        for (String key : paths.keySet()) {
            if (!key.equals("ITEM")) {
                addValueSpec(specs, key, paths.get(key));
            }
        }
        specs.add(new ItemEndSpec(paths.get("ITEM")));
    }

    /**
     * The text of the element at path goes to ItemWriter.setValue(key, text). ItemWriter compares
     * keys with ==, so key must be a literal.
     */
    static void addValueSpec(final ArrayList<ValueSpec> specs, final String key, final String path) {
        specs.add(new ItemValueSpec(SpecType.TEXT, key, path));
    }

    /**
     * The attribute of the element at path, where present, goes to ItemWriter.setValue(key, value).
     */
    static void addAttributeSpec(final ArrayList<ValueSpec> specs, final String key, final String path, final String attribute) {
        specs.add(new ItemValueSpec(SpecType.ATTRIBUTE, key, path, attribute));
    }

    private static final class ItemValueSpec extends ValueSpec {
        ItemValueSpec(final SpecType type, final String key, final String path, final String... attributes) {
            super(type, path, attributes);
            this.key = key;
        }

        @Override
        public void onValue(final int watchIndex, final String value, final Object object) {
            // Null values are dropped, so a missing value never overwrites a key that is already
            // set.
            if (value != null) {
                ((ItemWriter)object).setValue(key, value);
            }
        }

        private final String key;
    }

    /**
     * Saves the item at the end of its element and starts the next one.
     */
    private static final class ItemEndSpec extends ValueSpec {
        ItemEndSpec(final String path) {
            super(SpecType.END, path);
        }

        @Override
        public void onValue(final int watchIndex, final String value, final Object object) {
            ((ItemWriter)object).save();
            ((ItemWriter)object).reset();
        }
    }
}
