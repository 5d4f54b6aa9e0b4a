/*
 * Base for feed layouts that builds the value specs they share: thumbnails under the item and
 * under its media group, plus group content, upload date and description. Subclasses supply
 * getItemPath and getPaths. addSpecs is empty here and is overridden to add layout-specific specs.
 * Group paths are built from the item path, so changing getItemPath moves every group spec with
 * it.
 */
package com.mivorio.dev3731.app4228;

import com.feed.xml.path.SpecType;
import com.feed.xml.path.ValueSpec;

import java.util.ArrayList;
import java.util.Map;

/**
 * Common code for items in a feed.
 */
abstract class FeedElementSpec {
    public FeedElementSpec() {
    }
    
    public abstract String getItemPath();
    
    public String getGroupPath() {
        return getItemPath() + "/[http://search.yahoo.com/mrss/]group";
    }

    public void addThumbnailSpecs(final ArrayList<ValueSpec> specs, boolean includeGroup) {
        specs.add(new ItemThumbnailSpec(this, SpecType.ATTRIBUTE,
                getItemPath() + "/[http://search.yahoo.com/mrss/]thumbnail", "url"));
        // With includeGroup false only the item-level thumbnail is watched.
        if (includeGroup) {
            specs.add(new OptionalThumbnailSpec(this, SpecType.ATTRIBUTE,
                    getGroupPath() + "/[http://search.yahoo.com/mrss/]thumbnail", "url"));
        }
    }

    public void addGroupSpecs(final ArrayList<ValueSpec> specs) {
        specs.add(new GroupThumbnailSpec(this, SpecType.ATTRIBUTE,
                getGroupPath() + "/[http://search.yahoo.com/mrss/]thumbnail", "url"));
        specs.add(new GroupContentSpec(this, SpecType.ATTRIBUTE,
                getGroupPath() + "/[http://search.yahoo.com/mrss/]content", "url", "[http://gdata.youtube.com/schemas/2007]format"));

        FeedSpecs.addValueSpec(specs, "updated", getGroupPath() + "/[http://gdata.youtube.com/schemas/2007]uploaded");
        FeedSpecs.addValueSpec(specs, "description", getGroupPath() + "/[http://search.yahoo.com/mrss/]description");
    }
    
    public abstract Map<String, String> getPaths();

    public void addSpecs(final ArrayList<ValueSpec> specs)
    {
    }
}
