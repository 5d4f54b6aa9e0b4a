// Stand-in for the feed path parser library that the app was built with (not served by any
// registry): runs a list of ValueSpecs over an XML document with the platform's namespace-aware
// SAX parser.
package com.feed.xml.path;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

public final class PathParser extends DefaultHandler {
    private final List<ValueSpec> specs;
    private final Object object;
    private final List<String[]> path = new ArrayList<>();
    private final List<StringBuilder> texts = new ArrayList<>();

    private PathParser(final List<ValueSpec> specs, final Object object) {
        this.specs = specs;
        this.object = object;
    }

    /** Parses the document, reporting to each spec whose path matches, with object. */
    public static void parse(final InputStream in, final List<? extends ValueSpec> specs, final Object object) throws Exception {
        SAXParserFactory factory = SAXParserFactory.newInstance();
        factory.setNamespaceAware(true);
        factory.newSAXParser().parse(in, new PathParser(new ArrayList<ValueSpec>(specs), object));
    }

    private boolean matches(final ValueSpec spec) {
        if (spec.steps.size() != path.size()) {
            return false;
        }
        for (int i = 0; i < path.size(); i++) {
            if (!spec.steps.get(i)[0].equals(path.get(i)[0]) || !spec.steps.get(i)[1].equals(path.get(i)[1])) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) {
        path.add(new String[] {uri == null ? "" : uri, localName});
        texts.add(new StringBuilder());
        for (ValueSpec spec : specs) {
            if (spec.type == SpecType.ATTRIBUTE && matches(spec)) {
                for (int i = 0; i < spec.attributes.length; i++) {
                    spec.onValue(i, attributes.getValue(spec.attributes[i][0], spec.attributes[i][1]), object);
                }
            }
        }
    }

    @Override
    public void characters(char[] ch, int start, int length) {
        for (StringBuilder text : texts) {
            text.append(ch, start, length);
        }
    }

    @Override
    public void endElement(String uri, String localName, String qName) {
        String text = texts.get(texts.size() - 1).toString().trim();
        for (ValueSpec spec : specs) {
            if (matches(spec)) {
                if (spec.type == SpecType.TEXT) {
                    spec.onValue(0, text, object);
                } else if (spec.type == SpecType.END) {
                    spec.onValue(0, null, object);
                }
            }
        }
        path.remove(path.size() - 1);
        texts.remove(texts.size() - 1);
    }
}
