/*
 * Maps each entry field of an Atom feed to a namespaced element path under feed/entry, so that
 * FeedSpecs can turn the map into value specs for an ItemWriter. getPaths keys title, content,
 * pubdate and updated to the entry's child elements of the same meaning, takes description from
 * summary, and keys ITEM to the entry element itself. addSpecs adds the entry's link handling and
 * its xml:base attribute.
 */
package com.mivorio.dev3731.app4228;

import com.feed.xml.path.SpecType;
import com.feed.xml.path.ValueSpec;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * The specification of where to get fields from in an Atom feed file; YouTube feeds are Atom too.
 */
public final class AtomItemSpec extends FeedElementSpec {
    /**
     * Each path step is written as this bracketed namespace followed by the element's local name.
     */
    private static final String ATOM = "[http://www.w3.org/2005/Atom]";

    @Override
    public Map<String, String> getPaths() {
        final Map<String, String> paths = new HashMap<>();

        paths.put("title", getItemPath() + "/" + ATOM + "title");
        paths.put("description", getItemPath() + "/" + ATOM + "summary");
        paths.put("content", getItemPath() + "/" + ATOM + "content");
        paths.put("pubdate", getItemPath() + "/" + ATOM + "published");
        paths.put("updated", getItemPath() + "/" + ATOM + "updated");
        paths.put("ITEM", getItemPath());

        return paths;
    }

    @Override
    public String getItemPath() {
        return "/" + ATOM + "feed/" + ATOM + "entry";
    }

    /**
     * Adds the entry's link and its xml:base.
     */
    @Override
    public void addSpecs(final ArrayList<ValueSpec> specs) {
        specs.add(new AtomLinkHandler(this, SpecType.ATTRIBUTE, getItemPath() + "/" + ATOM + "link",
                "rel", "type", "href"));
        FeedSpecs.addAttributeSpec(specs, "xmlbase", getItemPath(), "[http://www.w3.org/XML/1998/namespace]base");
    }
}
