// Stand-in for the design tool explorer's model element: a design with its metadata document, and the relations of a design.
package com.ibm.pdp.explorer.model;

import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.meta.Document;

import java.util.List;
import java.util.Map;

public class PTElement {
	private final Document document;

	public PTElement(Document document) {
		this.document = document;
	}

	public Document getDocument() {
		return document;
	}

	/** The entities referenced from inside the design's contents, with the names of the references. */
	public static Map<RadicalEntity, List<String>> getSolidRelations(RadicalEntity radicalObject) {
		return radicalObject.getSolidRelations();
	}
}
