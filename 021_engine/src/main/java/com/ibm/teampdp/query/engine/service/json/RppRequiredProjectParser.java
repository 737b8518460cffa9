/*
 * Reads an XML result stream held from construction and collects the project names found in
 * `requires` bindings, split on semicolons. The constructor stores the stream, and XMLParse
 * consumes it in one pass. The parse returns a new list on each call, but the `beRequires` flag is
 * kept on the instance.
 */
package com.ibm.teampdp.query.engine.service.json;

import com.ibm.pdp.server.common.IPTServerConstants;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

public class RppRequiredProjectParser implements IPTServerConstants {
	
	static public final String copyright = "Licensed Materials - Property of Example Company\n5725-H03\n" +
			"(C) Copyright Example Company 2016.   All rights reserved.\nUS Government Users Restricted Rights " +
			"- Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Company."; //$NON-NLS-1$
	
	private InputStream inputStream;
	
	private boolean beRequires;
	
	public RppRequiredProjectParser(InputStream inputStream) {
		this.inputStream = inputStream;
	}
	
	public List<String> XMLParse() throws XMLStreamException, IOException {
		
		List<String> resultList = new ArrayList<String>();

		XMLInputFactory inputFactory = XMLInputFactory.newInstance();
		// no DTDs or external entities
		inputFactory.setProperty(XMLInputFactory.SUPPORT_DTD, false);
		inputFactory.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, false);
		XMLStreamReader xmlReader = inputFactory.createXMLStreamReader(this.inputStream);
		// Holds the last `requires` text read. It is not cleared when a result closes, so it stays
		// set for any later result.
		String requiredProjects = null;
		assert xmlReader.getEventType() == XMLStreamConstants.START_DOCUMENT;
		
		while (xmlReader.hasNext()) {
			int eventType = xmlReader.next();

			switch (eventType) {
			case XMLStreamConstants.START_ELEMENT:
				if (xmlReader.getLocalName().equals("binding")) {
					if (xmlReader.getAttributeValue(0).equals("requires")) {
						this.beRequires = true;
					}
				}

				break;
			case XMLStreamConstants.END_ELEMENT:
				// Names are added only when a result element closes. For example, text "P1;P2"
				// adds "P1" and "P2", while a result with no `requires` text yet adds nothing.
				if (xmlReader.getLocalName().equals("result") && requiredProjects != null) {
					String[] requiredProjectsArray = requiredProjects.split(";");
					for (String requiredProject :requiredProjectsArray) {
						resultList.add(requiredProject);
					}
				} else if (xmlReader.getLocalName().equals("binding")) {
					// Clearing the flag here means a binding with no text cannot pass its flag to
					// text in a later element.
					this.beRequires = false;
				}
				
				break;
			case XMLStreamConstants.CHARACTERS:
				// The first text event after the binding that is not whitespace only is taken.
				if (xmlReader.isWhiteSpace()) {
					break;
				}
				if (this.beRequires) {
					requiredProjects = xmlReader.getText();
					this.beRequires = false;
				}				
				break;
			}
		}

		return resultList;
	}

}
