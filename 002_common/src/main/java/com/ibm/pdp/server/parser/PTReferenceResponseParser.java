/*
 * Parses XML response entries into PTReferenceResponse objects with SAX. The constructor builds
 * one XMLReader with external entities turned off, installs the inner ResponseTagHandler for
 * elements and text, and uses this class for DTD, entity and error callbacks. Each parse call
 * swaps in a new list and runs the reader. The handler gathers each binding's text into a
 * per-entry map and, when the entry closes, copies known keys into a reference appended to that
 * list. The list and the handler's fields are shared state, so one parse runs at a time per
 * instance.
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
 * SAX parser for PDP Services Rest responses
 * 
 */
public class PTReferenceResponseParser extends DefaultHandler {

  public static final String copyright = "Licensed Materials - Property of IBM\n"
    + "5725-H03\n" + "(C) Copyright IBM Corp." + " 2015, 2017. " + " "
    + " All rights reserved.\n"
    + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

  /**
   * Built once in the constructor and reused by every parse call, together with its single
   * handler.
   */
  private XMLReader _parser;

  /**
   * Renewed by every parse call, so each call returns only the references of its own stream.
   */
  private List<PTReferenceResponse> _references = new ArrayList<PTReferenceResponse>();

  /**
   * A tag handler that builds one PTReferenceResponse per entry and adds them,
   * in the order received, to the references list of the parser.
   */
  private class ResponseTagHandler implements ContentHandler, IPTServerConstants {

    // Bindings of the current entry
    // Contains Source and Target Id parts
    Map<String, String> _bindings;
    /**
     * Taken from the binding's "name" attribute; null if the attribute is absent.
     */
    String _bindingName = null;
    /**
     * Non-null only between a binding's start and end tags, which is what lets characters()
     * collect text.
     */
    StringBuilder _bindingValue = null;

    public ResponseTagHandler() {
    }

    @Override
    public void startElement(String namespaceURI, String localName, String qName, Attributes atts) throws SAXException {

      // A new map per entry keeps bindings from the previous entry out of this one.
      if (localName.equals("entry")) {
        _bindings = new HashMap<String, String>();
      } else if (localName.equals("binding")) {
        _bindingName = atts.getValue("name");
        // A new builder per binding, because SAX may split one text node into chunks, e.g. "PRJ"
        // then "01" gives "PRJ01".
        _bindingValue = new StringBuilder();
      }
    }

    @Override
    public void endElement(String namespaceURI, String localName, String qName) throws SAXException {

      if (localName.equals("entry")) {
        PTReferenceResponse reference = new PTReferenceResponse();
        // Each key goes to its own setter, so the map's arbitrary order does not matter. Unknown
        // keys are skipped, and missing keys leave their setter uncalled.
        for (Map.Entry<String, String> entry : _bindings.entrySet()) {
          String key = entry.getKey();
          String value = entry.getValue();
          if (value == null) {
            continue;
          }
          // For example, a binding named "dependencyPackage" with text "LIB" ends in
          // setTargetPackage("LIB").
          if (key.equals("project")) {
            reference.setSourceProject(value);
            continue;
          } else if (key.equals("package")) {
            reference.setSourcePackage(value);
            continue;
          } else if (key.equals("name")) {
            reference.setSourceName(value);
            continue;
          } else if (key.equals("metaType")) {
            reference.setSourceMetaType(value);
            continue;
          } else if (key.equals("type")) {
            reference.setSourceType(value);
            continue;
          } else if (key.equals("dependencyPackage")) {
            reference.setTargetPackage(value);
            continue;
          } else if (key.equals("dependencyLogicalName")) {
            reference.setTargetName(value);
            continue;
          } else if (key.equals("dependencyMetaType")) {
            reference.setTargetMetaType(value);
            continue;
          } else if (key.equals("dependencyFileType")) {
            reference.setTargetType(value);
            continue;
          }
        }
        // An entry with no recognised bindings still yields a reference. References keep the
        // document order of their entries.
        _references.add(reference);

      } else if (localName.equals("binding")) {
        // A repeated binding name in one entry overwrites the earlier value, so the last one wins.
        _bindings.put(_bindingName, _bindingValue.toString());
        _bindingName = null;
        // Clearing the builder stops whitespace between elements from being appended to anything.
        _bindingValue = null;
      }
    }

    @Override
    public void characters(char[] ch, int start, int length) throws SAXException {
      if (_bindingValue != null) {
        _bindingValue.append(new String(ch, start, length));
      }
    }

    /**
     * Only element and text events matter, so these remaining callbacks do nothing.
     */
    @Override
    public void endDocument() throws SAXException {
    }

    @Override
    public void endPrefixMapping(String prefix) throws SAXException {
    }

    @Override
    public void ignorableWhitespace(char[] ch, int start, int length) throws SAXException {
    }

    @Override
    public void processingInstruction(String target, String data) throws SAXException {
    }

    @Override
    public void setDocumentLocator(Locator locator) {
    }

    @Override
    public void skippedEntity(String name) throws SAXException {
    }

    @Override
    public void startDocument() throws SAXException {
    }

    @Override
    public void startPrefixMapping(String prefix, String uri) throws SAXException {
    }
  };

  public PTReferenceResponseParser() throws SAXException {
    super();
    _parser = XMLReaderFactory.createXMLReader();
    // No external entities in the responses
    _parser.setFeature("http://xml.org/sax/features/external-general-entities", false);
    _parser.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
    _parser.setContentHandler(new ResponseTagHandler());
    // DefaultHandler's defaults apply: warnings and recoverable errors are ignored, while fatal
    // errors throw a SAXException that parse passes on.
    _parser.setDTDHandler(this);
    _parser.setEntityResolver(this);
    _parser.setErrorHandler(this);
  }

  /**
   * Parses the XML the provided input stream
   * 
   * @param inputStream
   *          The input stream containing the XML to parse
   * @return The parsed list of PTReferenceResponse response
   * @throws SAXException
   * @throws IOException
   */
  public List<PTReferenceResponse> parse(InputStream inputStream) throws SAXException, IOException {
    // The handler writes to whatever this field holds, so a new list keeps earlier returned
    // results unchanged. If parsing throws, the partial list is not returned.
    _references = new ArrayList<PTReferenceResponse>();
    if (_parser != null) {
      _parser.parse(new InputSource(inputStream));
    }
    return _references;
  }
}
