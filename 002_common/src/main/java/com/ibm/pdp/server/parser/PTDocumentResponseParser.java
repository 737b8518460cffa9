/*
 * Turns an XML response into a list of PTDocumentResponse objects, one per entry element. The
 * constructor sets up one SAX reader with a private content handler, and each parse call renews
 * the result list and lets the reader drive that handler. The handler gathers the text of every
 * binding element into a map keyed by the binding's name attribute. When the entry closes, it
 * copies the known names onto a new response and appends it to the enclosing parser's list. The
 * handler reaches that list through the enclosing instance, so the list it fills is the one parse
 * returns.
 */
package com.ibm.pdp.server.parser;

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
 * A parser for a documents response.
 */
public class PTDocumentResponseParser extends DefaultHandler {

    public static final String copyright        = "Licensed Materials - Property of IBM\n" +
            "5725-H03\n" +
            "(C) Copyright IBM Corp. 2010, 2013.   All rights reserved.\n" +
            "US Government Users Restricted Rights - Use, duplication or " +
            "disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

    /**
     * Created once in the constructor and reused by every parse call, together with the handler
     * registered on it.
     */
    private XMLReader          _parser;

    /**
     * Renewed by every parse call, so each call returns only the documents of its own stream.
     */
    private List<PTDocumentResponse> _documents      = new ArrayList<PTDocumentResponse>();

    /**
     * The content handler used to process a response.
     */
    private class ResponseTagHandler implements ContentHandler, IPTServerConstants {

        /**
         * Bindings of the entry now open, keyed by the binding's name attribute; a new map is made
         * at each entry start, so values never carry over from one entry to the next.
         */
        Map<String, String>  _bindings     = null;

        String               _bindingName  = null;

        /**
         * Non-null only between a binding's start and end tags, which is what lets characters
         * ignore text outside bindings.
         */
        StringBuilder        _bindingValue = null;

        public void startElement(String namespaceURI, String localName, String qName, Attributes atts)
                throws SAXException {
            // Elements other than entry and binding fall through both branches and are ignored.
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
                PTDocumentResponse document = new PTDocumentResponse();
                // HashMap iteration order is unspecified, so no setter may rely on another having
                // run first, and names not listed below are dropped. For example, bindings
                // streamId=S1 and filePath=a/b.cbl give a response whose getStreamID is S1 and
                // whose toString is a/b.cbl.
                for (Map.Entry<String, String> entry : this._bindings.entrySet()) {
                    String key = entry.getKey();
                    String value = entry.getValue();
                    if (value != null) {
                        if (key.equals("streamId")) {
                            document.setStreamID(value);
                        }
                        else if (key.equals("componentId")) {
                            document.setComponentID(value);
                        }
                        else if (key.equals("fileItemId")) {
                            document.setFileItemID(value);
                        }
                        else if (key.equals("filePath")) {
                            document.setFilePath(value);
                        }
                        else if (key.equals("location")) {
                            document.setLocation(value);
                        }
                        else if (key.equals("context")) {
                            // Each context binding adds a property named context to the meta
                            // document rather than setting a field; since the map keeps one value
                            // per name, an entry yields at most one such property.
                            document.setContext(value);
                        }
                        else if (key.equals("project")) {
                            // These keys write to the meta document, which getDocument creates on
                            // first use, so a response only has one once one of these names or
                            // context is present.
                            document.getDocument().setProject(value);
                        }
                        else if (key.equals("package")) {
                            document.getDocument().setPackage(value);
                        }
                        else if (key.equals("name")) {
                            document.getDocument().setName(value);
                        }
                        else if (key.equals("metaType")) {
                            document.getDocument().setMetaType(value);
                        }
                        else if (key.equals("type")) {
                            document.getDocument().setType(value);
                        }
                        else if (key.equals("label")) {
                            document.getDocument().setLabel(value);
                        }
                        else if (key.equals("relation")) {
                            document.setRelation(value);
                        }
                        else if (key.equals("cardinality")) {
                            document.setCardinality(value);
                        }
                    }
                }
                PTDocumentResponseParser.this._documents.add(document);
            }
            else if (localName.equals("binding")) {
                // A repeated binding name within one entry overwrites the earlier value, so the
                // last one wins; a binding with no text stores the empty string.
                this._bindings.put(this._bindingName, this._bindingValue.toString());
                // Clearing the builder stops whitespace between bindings from being captured into
                // any value.
                this._bindingName = null;
                this._bindingValue = null;
            }
        }

        public void characters(char[] ch, int start, int length) throws SAXException {
            if (this._bindingValue != null) {
                // SAX may deliver one text node in several chunks, so the pieces are appended and
                // joined into a single value only at the binding's end tag.
                this._bindingValue.append(new String(ch, start, length));
            }
        }

        /**
         * The remaining ContentHandler callbacks carry nothing this response format needs.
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

    public PTDocumentResponseParser() throws SAXException {
        this._parser = XMLReaderFactory.createXMLReader();
        // Do not resolve external entities
        try {
            // If the first setFeature throws, the second is not attempted and the reader keeps its
            // own defaults for both.
            this._parser.setFeature("http://xml.org/sax/features/external-general-entities", false);
            this._parser.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        }
        catch (SAXException ex) {
            // Feature not supported by this parser
        }
        this._parser.setContentHandler(new ResponseTagHandler());
        // The inherited DefaultHandler methods answer DTD, entity and error events: warnings and
        // recoverable errors are ignored, fatal errors are thrown, and resolveEntity returns null
        // so the reader resolves entities itself.
        this._parser.setDTDHandler(this);
        this._parser.setEntityResolver(this);
        this._parser.setErrorHandler(this);
    }

    /**
     * Parses the response input stream.
     */
    public List<PTDocumentResponse> parse(InputStream inputStream) throws SAXException, IOException {
        // A fresh list per call means a list returned earlier is not touched by later parses.
        this._documents = new ArrayList<PTDocumentResponse>();
        if (this._parser != null)
            this._parser.parse(new InputSource(inputStream));
        return this._documents;
    }

}
