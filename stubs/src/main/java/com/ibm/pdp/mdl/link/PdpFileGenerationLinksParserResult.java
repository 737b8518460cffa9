// Stand-in for the design tool's generation links parser result: the generated file's document and its references.
package com.ibm.pdp.mdl.link;

import com.ibm.pdp.mdl.meta.Document;
import com.ibm.pdp.mdl.meta.Reference;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PdpFileGenerationLinksParserResult {
	Document document;
	Reference mainRef;
	String logicalFileName;
	final Map<String, String> stateIds = new HashMap<String, String>();
	final List<Reference> generationRefs = new ArrayList<Reference>();
	final List<Reference> microPatternRefs = new ArrayList<Reference>();
	final List<Reference> detailedUsages = new ArrayList<Reference>();

	public Document getDocument() {
		return document;
	}

	/** The reference to the design the file is generated from; null when the file names none. */
	public Reference getMainRef() {
		return mainRef;
	}

	/** The references to the designs that contribute to the generation. */
	public List<Reference> getGenerationRefs() {
		return generationRefs;
	}

	public List<Reference> getMicroPatternRefs() {
		return microPatternRefs;
	}

	public List<Reference> getDetailedUsages() {
		return detailedUsages;
	}

	/** The name the generator gave the file; null when the file names none. */
	public String getLogicalFileName() {
		return logicalFileName;
	}

	/** The state id of each contributing design (by design id) when the file was generated. */
	public Map<String, String> getStateIds() {
		return stateIds;
	}
}
