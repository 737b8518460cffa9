/*
 * Turns an XML stream of query results into a list of Result objects with one reusable Xerces SAX
 * parser. Each entry element becomes one Result. The text of its binding children, keyed by each
 * binding's name attribute, is gathered into a map and copied into the matching Result fields when
 * the entry closes. The inner handler writes into the outer list, which parse replaces before each
 * run and returns afterwards, so calls on one instance share that list and the handler state.
 */
package com.ibm.teampdp.rdf.query.service;

import com.ibm.pdp.server.common.IPTServerConstants;
import com.ibm.team.repository.common.TeamRepositoryException;
import com.ibm.teampdp.rdf.result.common.mdl.Result;
import com.ibm.teampdp.rdf.result.common.mdl.ResultFactory;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.xerces.parsers.SAXParser;
import org.xml.sax.Attributes;
import org.xml.sax.ContentHandler;
import org.xml.sax.InputSource;
import org.xml.sax.Locator;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class PTQueryResultParser extends DefaultHandler {
	
    static public Log _logger = LogFactory.getLog(PTQueryResultParser.class);
	
	/*
	 * the SAX parser
	 */
	private SAXParser _parser;

	/*
	 *  the list of returned items
	 */ 
	private List<Result> _metaDatas = new ArrayList<Result>();
	
	/**
	 * Handler that parses the document and builds everything
	 *
	 */
	private class QueryResultTagHandler implements ContentHandler, IPTServerConstants {
		
		/*
		 * The bindings for the entry
		 */
		HashMap<String, String> _bindings; 
		
		/*
		 * The current binding
		 */
		String _bindingName = ""; 

		/*
		 * The current value
		 */
		StringBuilder _bindingValue;

		public void startElement(String namespaceURI, String localName,
				String qName, Attributes atts) throws SAXException {
			
			if (localName.equals("entry")) {
				// A fresh map per entry keeps one entry's bindings out of the next.
				_bindings = new HashMap<String, String>();
			} else if (localName.equals("binding")) {
				_bindingName = atts.getValue("name");	
				// Text can arrive in several characters calls, so it is gathered here until the
				// binding ends.
				_bindingValue = new StringBuilder();
			}
		}

		public void endElement(String namespaceURI, String localName,
				String qName) throws SAXException {
			
			if (localName.equals("entry")) {
				Result metaData = ResultFactory.eINSTANCE.createResult();
				
					// Keys other than the eight recognised names are ignored, and each key drives
					// one setter, so binding order does not matter. For example, a binding named
					// label with text Foo sets the Result's label to Foo.
					for (String key : _bindings.keySet()) {
						String value = _bindings.get(key);
						if (value != null) {
							if (key.equals("pdp")) {
								metaData.setUri(value);
							} else if (key.equals("streamID")) {
								metaData.setStreamID(value);
							} else if (key.equals("location")) {
								metaData.setLocation(value);
							} else if (key.equals("project")) {
								metaData.setProject(value);
							} else if (key.equals("package")) {
								metaData.setPackage(value);
							} else if (key.equals("name")) {
								metaData.setName(value);
							} else if (key.equals("type")) {
								metaData.setType(value);
							} else if (key.equals("label")) {
								metaData.setLabel(value);
							} 
						}
					}
				_metaDatas.add(metaData);
			} else if (localName.equals("binding")) {
				// A repeated binding name within one entry overwrites the earlier value. Clearing
				// the name stops text between elements, such as indentation, from being appended
				// after the binding closes.
				_bindings.put(_bindingName, _bindingValue.toString());
				_bindingName = "";
			}
		}

		public void characters(char[] ch, int start, int length)
				throws SAXException {
			// Only text of the eight recognised bindings is kept. Other bindings still reach the
			// map, but with an empty string.
			if (_bindingName.equals("pdp") ||
			_bindingName.equals("streamID") ||
			_bindingName.equals("location") ||
			_bindingName.equals("project") ||
			_bindingName.equals("package") ||
			_bindingName.equals("name") ||
			_bindingName.equals("type") ||
			_bindingName.equals("label")) {
				_bindingValue.append(new String(ch, start, length));
			}
		}

		public void endDocument() throws SAXException {
		}

		public void endPrefixMapping(String prefix) throws SAXException {
		}

		public void ignorableWhitespace(char[] ch, int start, int length)
				throws SAXException {
		}

		public void processingInstruction(String target, String data)
				throws SAXException {
		}

		public void setDocumentLocator(Locator locator) {
		}

		public void skippedEntity(String name) throws SAXException {
		}

		public void startDocument() throws SAXException {
		}

		public void startPrefixMapping(String prefix, String uri)
				throws SAXException {
		}
	}

	/**
	 * The default constructor of the <code>PTQueryResultParser</code>
	 */
	public PTQueryResultParser() {
		_parser = new SAXParser();
		// external entities and DTDs are not resolved
		try {
			// If any feature cannot be set, the later ones in this block are skipped, the error is
			// logged and construction carries on.
			_parser.setFeature("http://xml.org/sax/features/external-general-entities", false);
			_parser.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			_parser.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
		} catch (SAXException e) {
			_logger.error(e.getMessage());
		}
		_parser.setContentHandler(new QueryResultTagHandler());
		// DefaultHandler ignores warnings and recoverable errors and rethrows fatal errors, which
		// then come out of parse as a SAXException.
		_parser.setDTDHandler(this);
		_parser.setEntityResolver(this);
		_parser.setErrorHandler(this);
	}

	/**
	 * Parses the specified InputStream.<br>
	 * The result is the list of <code>Result</code> built from the entries of the XML stream.
	 * 
	 * @param inputStream
	 *            the InputStream to parse
	 * @return the list of <code>Result</code> read from the specified InputStream
	 * @throws TeamRepositoryException
	 *             if the parsing fails
	 */
	public List<Result> parse(InputStream inputStream) throws TeamRepositoryException {
		_metaDatas = new ArrayList<Result>();
		try {
			_parser.parse(new InputSource(inputStream));
		} catch (SAXException e) {
			_logger.error("Failed to parse the stream");
			_logger.error(e.getMessage());
			// Both failure kinds are logged and wrapped with the same localized parsing-failed
			// message, keeping the cause.
			throw new TeamRepositoryException(PTQueryServiceLabel.getString(PTQueryServiceLabel._PARSING_FAILED), e);
		} catch (IOException e) {
			_logger.error("Failed to parse the stream");
			_logger.error(e.getMessage());
			throw new TeamRepositoryException(PTQueryServiceLabel.getString(PTQueryServiceLabel._PARSING_FAILED), e);
		}
		
		return _metaDatas;
	}

}
