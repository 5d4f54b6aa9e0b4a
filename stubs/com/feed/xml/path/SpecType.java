// Stand-in for the feed path parser library that the app was built with (not served by any
// registry): the kinds of value a ValueSpec asks for.
package com.feed.xml.path;

public enum SpecType {
    /** Each watched attribute of a matching element, in the order given, null where absent. */
    ATTRIBUTE,
    /** The text of a matching element, reported at its end. */
    TEXT,
    /** The end of a matching element, reported with a null value. */
    END
}
