// Stand-in for the design tool explorer's location: the designs of a set of projects, by design id.
package com.ibm.pdp.explorer.model;

import java.util.LinkedHashMap;
import java.util.Map;

public class PTLocation {
	private final Map<String, PTElement> elements = new LinkedHashMap<String, PTElement>();

	public Map<String, PTElement> getElements() {
		return elements;
	}
}
