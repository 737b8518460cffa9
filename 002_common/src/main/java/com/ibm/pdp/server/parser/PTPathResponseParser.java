/*
 * Reads an XML paths response and returns one PTPath per entry element. The constructor builds one
 * SAX reader and registers a private content handler, and parse renews the result list before
 * letting the reader drive that handler. The handler gathers each binding's text into a map keyed
 * by the binding's name. At the entry's end tag, it maps the known names onto a new PTPath added
 * to the enclosing parser's list, which is exactly the list parse returns.
 */
package com.ibm.pdp.server.parser;

import com.ibm.pdp.mdl.meta.path.PTPath;
import com.ibm.pdp.server.common.IPTServerConstants;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xml.sax.Attributes;
import org.xml.sax.ContentHandler;
import org.xml.sax.InputSource;
import org.xml.sax.Locator;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.DefaultHandler;
import org.xml.sax.helpers.XMLReaderFactory;

/**
 * A parser for a paths response.
 */
public class PTPathResponseParser extends DefaultHandler {

    public static final String copyright       = "Licensed Materials - Property of IBM\n" +
            "5725-H03\n" +
            "(C) Copyright IBM Corp. 2010, 2013.   All rights reserved.\n" +
            "US Government Users Restricted Rights - Use, duplication or " +
            "disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

    /**
     * One reader serves every parse call on this instance, with the same handler attached.
     */
    private XMLReader          _parser;

    /**
     * Renewed by every parse call, so each call returns only the paths of its own stream.
     */
    private List<PTPath>       _paths           = new ArrayList<PTPath>();

    /**
     * The content handler used to process a response.
     */
    private class ResponseTagHandler implements ContentHandler, IPTServerConstants {

        /**
         * Name-to-text map for the current entry, replaced at each entry start so entries share no
         * values.
         */
        Map<String, String>  _bindings     = null;

        String               _bindingName  = null;

        /**
         * Set only while a binding is open; characters uses its null state to skip text between
         * elements.
         */
        StringBuilder        _bindingValue = null;

        public void startElement(String namespaceURI, String localName, String qName, Attributes atts)
                throws SAXException {
            if (localName.equals("entry")) {
                this._bindings = new HashMap<String, String>();
            }
            else if (localName.equals("binding")) {
                this._bindingName = atts.getValue("name");
                this._bindingValue = new StringBuilder();
            }
        }

        public void endElement(String namespaceURI, String localName, String qName)
                throws SAXException {
            if (localName.equals("entry")) {
                PTPath path = new PTPath();
                // Bindings are visited in HashMap order, which is unspecified, and names not
                // matched below are ignored.
                for (Map.Entry<String, String> entry : this._bindings.entrySet()) {
                    String key = entry.getKey();
                    String value = entry.getValue();
                    if (value != null) {
                        if (key.equals("streamId")) {
                            path.setStreamID(value);
                        }
                        else if (key.equals("location")) {
                            path.setLocationName(value);
                        }
                        else if (key.equals("project")) {
                            path.setProjectName(value);
                        }
                        else if (key.equals("organization")) {
                            path.setOrganization(value);
                        }
                        else if (key.equals("pathMode")) {
                            path.setPathMode(value);
                        }
                        else if (key.equals("layer")) {
                            path.setLayerName(value);
                        }
                        else if (key.equals("level")) {
                            // A level that does not parse as an int, such as an empty string or
                            // "two", falls back to 0 rather than failing the whole response; "3"
                            // sets level 3.
                            int level = 0;
                            try {
                                level = Integer.parseInt(value);
                            }
                            catch (NumberFormatException ex) {
                                // Ignore...
                            }
                            path.setLayerLevel(level);
                        }
                        else if (key.equals("domains")) {
                            path.setDomains(value);
                        }
                        else if (key.equals("requires")) {
                            if (value.trim().length() > 0) {
                                // The trimmed text is split on semicolons and each part is added
                                // as is. "a;b;" gives a and b, because split drops trailing empty
                                // strings, "a;;b" gives a, an empty string and b, and "a; b" gives
                                // a and " b" with its space kept. Whitespace-only text adds
                                // nothing.
                                String[] requires = value.trim().split(";");
                                for (String require : requires)
                                    path.getRequires().add(require);
                            }
                        }
                    }
                }
                PTPathResponseParser.this._paths.add(path);
            }
            else if (localName.equals("binding")) {
                // The last binding with a given name wins within an entry, and a binding with no
                // text stores the empty string.
                this._bindings.put(this._bindingName, this._bindingValue.toString());
                this._bindingName = null;
                this._bindingValue = null;
            }
        }

        public void characters(char[] ch, int start, int length) throws SAXException {
            // A text node can arrive over several calls, so chunks are appended and turned into
            // one string at the binding's end tag.
            if (this._bindingValue != null) {
                this._bindingValue.append(new String(ch, start, length));
            }
        }

        /**
         * Unused callbacks; the paths format needs only element starts, ends and text.
         */
        public void endPrefixMapping(String prefix) throws SAXException {
        }

        public void ignorableWhitespace(char[] ch, int start, int length) throws SAXException {
        }

        public void processingInstruction(String target, String data) throws SAXException {
        }

        public void setDocumentLocator(Locator locator) {
        }

        public void skippedEntity(String name) throws SAXException {
        }

        public void startPrefixMapping(String prefix, String uri) throws SAXException {
        }

        public void startDocument() throws SAXException {
        }

        public void endDocument() throws SAXException {
        }
    }

    public PTPathResponseParser() throws SAXException {
        this._parser = XMLReaderFactory.createXMLReader();
        // Do not resolve external entities
        try {
            // If setting the first feature throws, the second is not attempted and the reader
            // keeps its own defaults.
            this._parser.setFeature("http://xml.org/sax/features/external-general-entities", false);
            this._parser.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        }
        catch (SAXException ex) {
            // Feature not supported by this parser
        }
        this._parser.setContentHandler(new ResponseTagHandler());
        // Inherited DefaultHandler methods answer DTD, entity and error events: warnings and
        // recoverable errors pass silently, fatal errors are rethrown, and entities are left for
        // the reader to resolve.
        this._parser.setDTDHandler(this);
        this._parser.setEntityResolver(this);
        this._parser.setErrorHandler(this);
    }

    /**
     * Parses the response input stream.
     */
    public List<PTPath> parse(InputStream inputStream) throws SAXException, IOException {
        // Renewing the list keeps a list returned by an earlier call unchanged by later ones.
        this._paths = new ArrayList<PTPath>();
        if (this._parser != null)
            this._parser.parse(new InputSource(inputStream));
        return this._paths;
    }

}
