// Stand-in for the design tool generation manager's entry of one generated file: its design and equivalence work items.
package com.ibm.pdp.generation.manager;

import java.util.List;

public class GenerationCacheData {
	private final String generatedFile;
	private final String design;
	private final List<String> equivalentWorkItems;

	public GenerationCacheData(String generatedFile, String design, List<String> equivalentWorkItems) {
		this.generatedFile = generatedFile;
		this.design = design;
		this.equivalentWorkItems = equivalentWorkItems;
	}

	public String getGeneratedFile() {
		return generatedFile;
	}

	public String getDesign() {
		return design;
	}

	public List<String> getEquivalentWorkItems() {
		return equivalentWorkItems;
	}
}
