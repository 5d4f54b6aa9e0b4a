// Stand-in for the feed path parser library that the app was built with (not served by any
// registry): a path such as /a/[namespace]b and what to report from the elements it matches.
package com.feed.xml.path;

import java.util.ArrayList;
import java.util.List;

public abstract class ValueSpec {
    final SpecType type;
    final List<String[]> steps = new ArrayList<>();
    final String[][] attributes;

    protected ValueSpec(final SpecType type, final String path, final String... attributesToWatch) {
        this.type = type;
        // Steps are split at each '/' outside a [namespace].
        int start = 0;
        for (int i = 0; i <= path.length(); i++) {
            if (i < path.length() && path.charAt(i) == '[') {
                i = path.indexOf(']', i);
            } else if (i == path.length() || path.charAt(i) == '/') {
                if (i > start) {
                    steps.add(split(path.substring(start, i)));
                }
                start = i + 1;
            }
        }
        attributes = new String[attributesToWatch.length][];
        for (int i = 0; i < attributesToWatch.length; i++) {
            attributes[i] = split(attributesToWatch[i]);
        }
    }

    /** "[uri]name" to {uri, name}; a name without [uri] has no namespace. */
    private static String[] split(final String name) {
        if (name.startsWith("[")) {
            int end = name.indexOf(']');
            return new String[] {name.substring(1, end), name.substring(end + 1)};
        }
        return new String[] {"", name};
    }

    public abstract void onValue(int watchIndex, String value, Object object);
}
