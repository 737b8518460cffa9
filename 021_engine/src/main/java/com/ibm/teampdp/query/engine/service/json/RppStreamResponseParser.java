/*
 * Reads an XML result stream where each result element holds location and streamId bindings, and
 * fills one RppStreamResponse per result. When a result closes, its response is turned into a JSON
 * object with "location" and "streamId", keyed by stream id. After the stream ends, the collected
 * objects are copied into a JSONArray in key order. The `streamResponse` field and both flags
 * carry state between events.
 */
package com.ibm.teampdp.query.engine.service.json;

import com.ibm.pdp.server.common.IPTServerConstants;
import com.ibm.team.repository.common.json.JSONArray;
import com.ibm.team.repository.common.json.JSONObject;
import com.ibm.teampdp.query.engine.common.IRppWebConstants;
import com.ibm.teampdp.query.engine.service.mutator.RppStreamResponse;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.TreeMap;

import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

public class RppStreamResponseParser implements IPTServerConstants, IRppWebConstants {
	
	static public final String copyright = "Licensed Materials - Property of Example Company\n5725-H03\n" +
			"(C) Copyright Example Company 2016.   All rights reserved.\nUS Government Users Restricted Rights " +
			"- Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Company."; //$NON-NLS-1$
	
	/**
	 * Replaced at each result start and read when that result ends, so bindings always fill the
	 * result that contains them.
	 */
	private RppStreamResponse streamResponse;
	
	private boolean beStreamId;
	private boolean beLocation;
	

	public JSONArray XMLParse(InputStream inputStream) throws XMLStreamException, IOException {
		// TreeMap keys sort the output by stream id and keep only the last result for a repeated
		// id. A result with no streamId gets the empty id that the response returns for none.
		Map<String, JSONObject> jsonObjects = new TreeMap<String, JSONObject>();
		
		XMLInputFactory inputFactory = XMLInputFactory.newInstance();
		// no DTDs or external entities
		inputFactory.setProperty(XMLInputFactory.SUPPORT_DTD, false);
		inputFactory.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, false);
		// Coalescing joins adjacent text and CDATA into a single CHARACTERS event, so each value
		// comes through one getText call instead of in pieces.
		inputFactory.setProperty(XMLInputFactory.IS_COALESCING, true);

		XMLStreamReader xmlReader = inputFactory.createXMLStreamReader(inputStream);
		
		assert xmlReader.getEventType() == XMLStreamConstants.START_DOCUMENT;
		
		while (xmlReader.hasNext()) {
			int eventType = xmlReader.next();

			switch (eventType) {
			case XMLStreamConstants.START_ELEMENT:
				if (xmlReader.getLocalName().equals("result")) {
					streamResponse = new RppStreamResponse();
				} else if (xmlReader.getLocalName().equals("binding")) {
					// The first attribute value picks the field, so attribute order matters. Each
					// flag takes the next text event that is not whitespace only.
					if (xmlReader.getAttributeValue(0).equals("location")) {
						this.beLocation = true;
					} else if (xmlReader.getAttributeValue(0).equals("streamId")) {
						this.beStreamId = true;
					} 
				}

				break;
			case XMLStreamConstants.END_ELEMENT:
				if (xmlReader.getLocalName().equals("result")) {
					// A later result with the same stream id replaces the earlier object under
					// that key.
					jsonObjects.put(streamResponse.getStreamId(), toJSON(streamResponse));
				} else if (xmlReader.getLocalName().equals("binding")) {
					this.beLocation = this.beStreamId = false;
				}
				break;
			case XMLStreamConstants.CHARACTERS:
				if (xmlReader.isWhiteSpace()) {
					break;
				}
				if (this.beLocation) {
					streamResponse.setLocation(xmlReader.getText());
					this.beLocation = false;
				} else if (this.beStreamId) {
					streamResponse.setStreamId(xmlReader.getText());
					this.beStreamId = false;
				}
				break;
			}
		}
		
		//sorted by stream id.
		JSONArray resultArray = new JSONArray(jsonObjects.size());
		for (JSONObject object : jsonObjects.values()) {
			resultArray.add(object);
		}

		return resultArray;
	}
	
	/**
	 * Copies the response's location and stream id into a new object under the keys "location" and
	 * "streamId".
	 */
	private JSONObject toJSON(RppStreamResponse response) {

        JSONObject reponseJSON = new JSONObject();
        reponseJSON.put("location", response.getLocation()); //$NON-NLS-1$
        reponseJSON.put("streamId", response.getStreamId()); //$NON-NLS-1$
        
        return reponseJSON;
	}

}
