// Stand-in for the design tool's macro source parser result: the macro's document and its references.
package com.ibm.pdp.mdl.link.design;

import com.ibm.pdp.mdl.meta.Document;
import com.ibm.pdp.mdl.meta.Reference;

import java.util.ArrayList;
import java.util.List;

public class MicroPatternsAndDEUsagesResults {
	private final Document document;
	private final List<Reference> microPatternRefs = new ArrayList<Reference>();
	private final List<Reference> detailedUsages = new ArrayList<Reference>();

	public MicroPatternsAndDEUsagesResults(Document document) {
		this.document = document;
	}

	public Document getDocument() {
		return document;
	}

	public List<Reference> getMicroPatternRefs() {
		return microPatternRefs;
	}

	public List<Reference> getDetailedUsages() {
		return detailedUsages;
	}
}
