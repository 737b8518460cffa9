package com.ibm.teampdp.advisor.service.jena.parser;

import com.ibm.pdp.mdl.meta.path.PTPath;
import com.ibm.pdp.server.common.IPTServerConstants;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

/**
 * StAX parser for PDP Path Service Rest responses
 * 
 */
public class PDPPathResponseParser implements IPTServerConstants {

  public static final String copyright = "Licensed Materials - Property of IBM\n"
    + "5725-H03\n" + "(C) Copyright IBM Corp." + " 2017. " + " "
    + " All rights reserved.\n"
    + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

  private static final String _ENTRY = "entry";

  private static final String _BINDING = "binding";

  /**
   * Also accumulates across calls on the same instance.
   */
  private Map<String, PTPath> _paths;

  private PTPath _path;

  private String _state;

  public PDPPathResponseParser() {

    _paths = new HashMap<String, PTPath>();

    _state = "";
  }

  /**
   * Parses the XML of the provided input stream
   * and collects the project paths, keyed by project name.
   * 
   * @param inputStream
   *          The input stream containing the XML to parse
   * @return The parsed paths by project name
   * @throws XMLStreamException
   * @throws IOException
   **/
  public Map<String, PTPath> XMLParse(InputStream inputStream) throws XMLStreamException, IOException {

    XMLInputFactory inputFactory = XMLInputFactory.newInstance();
    // No DTDs or external entities in the responses
    inputFactory.setProperty(XMLInputFactory.SUPPORT_DTD, Boolean.FALSE);
    inputFactory.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, Boolean.FALSE);
    XMLStreamReader xmlReader = inputFactory.createXMLStreamReader(inputStream);

    assert (xmlReader.getEventType() == XMLStreamConstants.START_DOCUMENT);

    while (xmlReader.hasNext()) {

      int eventType = xmlReader.next();
      switch (eventType) {

        case XMLStreamConstants.START_ELEMENT:

          if (_ENTRY.equals(xmlReader.getLocalName())) {

            _path = new PTPath();

          } else if (_BINDING.equals(xmlReader.getLocalName())) {

            // Takes the first attribute as the binding name, as in the document parser.
            _state = xmlReader.getAttributeValue(0);
          }
          break;

        case XMLStreamConstants.END_ELEMENT:
          if (xmlReader.getLocalName().equals(_ENTRY)) {

            // Keyed by project name: a later entry for the same project replaces the earlier one,
            // and an entry with no project text is stored under null.
            _paths.put(_path.getProjectName(), _path);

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

            _path.setProjectName(xmlReader.getText());
            _state = "";

          } else if ("requires".equals(_state)) {
            // Semicolon-separated list, trimmed first; an empty text still adds one empty string,
            // and empty items between separators are kept.
            String requires[] = xmlReader.getText().trim().split(";"); // $NON-NLS-1$
            for (String require : requires) {
              _path.getRequires().add(require);
            }
            _state = "";

          }
          default:
      }
    }

    return _paths;

  }
}
