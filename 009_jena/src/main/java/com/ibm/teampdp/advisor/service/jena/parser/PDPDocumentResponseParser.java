package com.ibm.teampdp.advisor.service.jena.parser;

import com.ibm.pdp.mdl.meta.Document;
import com.ibm.pdp.mdl.meta.MetaFactory;
import com.ibm.pdp.server.common.IPTServerConstants;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashSet;
import java.util.Set;

import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

/**
 * StAX parser for PDP Services Rest responses
 * 
 */
public class PDPDocumentResponseParser implements IPTServerConstants {

  public static final String copyright = "Licensed Materials - Property of IBM\n"
    + "5725-H03\n" + "(C) Copyright IBM Corp." + " 2017. " + " "
    + " All rights reserved.\n"
    + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

  private static final String _ENTRY = "entry";

  private static final String _BINDING = "binding";

  /**
   * Accumulates across calls: parsing a second stream on the same instance adds its ids to those
   * already collected.
   */
  private Set<String> _designIds;

  private Document _metaDocument;

  /**
   * Name of the binding whose text is expected next; reset to empty once that text is used so
   * later text is ignored.
   */
  private String _state;

  public PDPDocumentResponseParser() {

    _designIds = new HashSet<String>();

    _state = "";
  }

  /**
   * Parses the XML of the provided input stream
   * and collects the ids of the documents it describes.
   * 
   * @param inputStream
   *          The input stream containing the XML to parse
   * @return The ids of the parsed documents
   * @throws XMLStreamException
   * @throws IOException
   **/
  public Set<String> XMLParse(InputStream inputStream)
    throws XMLStreamException, IOException {

    XMLInputFactory inputFactory = XMLInputFactory.newInstance();
    // No DTDs or external entities in the responses
    inputFactory.setProperty(XMLInputFactory.SUPPORT_DTD, Boolean.FALSE);
    inputFactory.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, Boolean.FALSE);
    // The input stream is neither closed nor wrapped here; closing it is left to the caller.
    XMLStreamReader xmlReader = inputFactory.createXMLStreamReader(inputStream);

    assert (xmlReader.getEventType() == XMLStreamConstants.START_DOCUMENT);

    while (xmlReader.hasNext()) {

      int eventType = xmlReader.next();
      switch (eventType) {

        case XMLStreamConstants.START_ELEMENT:

          if (_ENTRY.equals(xmlReader.getLocalName())) {

            // A new document per entry; text before the first entry would reach a null document if
            // a known binding name came first.
            _metaDocument = MetaFactory.eINSTANCE.createDocument();

          } else if (_BINDING.equals(xmlReader.getLocalName())) {

            // Takes the first attribute whatever its name, so the binding name must be the first
            // attribute in the response.
            _state = xmlReader.getAttributeValue(0);
          }
          break;

        case XMLStreamConstants.END_ELEMENT:
          if (xmlReader.getLocalName().equals(_ENTRY)) {

            // The set drops duplicates, so entries that resolve to the same id are counted once.
            _designIds.add(_metaDocument.getId());

          } else if (_BINDING.equals(xmlReader.getLocalName())) {

            // A state left by an empty literal ends with its binding.
            _state = "";
          }
          break;

        case XMLStreamConstants.CHARACTERS:

          // Whitespace between elements is not a value.
          if (xmlReader.isWhiteSpace()) {
            break;
          }

          if ("project".equals(_state)) {

            // Only the first text event after the binding is kept; if the parser splits the text
            // into several events, the rest is lost.
            _metaDocument.setProject(xmlReader.getText());
            _state = "";

          } else if ("package".equals(_state)) {

            _metaDocument.setPackage(xmlReader.getText());
            _state = "";

          } else if ("name".equals(_state)) {

            _metaDocument.setName(xmlReader.getText());
            _state = "";

          } else if ("metaType".equals(_state)) {

            _metaDocument.setMetaType(xmlReader.getText());
            _state = "";

          } else if ("type".equals(_state)) {

            _metaDocument.setType(xmlReader.getText());
            _state = "";

          }
        // The CHARACTERS case falls through to the empty default, which does nothing.
        default:
      }
    }

    return _designIds;

  }
}
