// Stand-in for the design tool explorer's facet: a view on the design types, with a label provider per type.
package com.ibm.pdp.explorer.model;

import com.ibm.pdp.explorer.editor.provider.PTFacetLabelProvider;

public class PTFacet {
	private final String name;

	PTFacet(String name) {
		this.name = name;
	}

	public String getFacetName() {
		return name;
	}

	/** Null for a type that is no design type. */
	public PTFacetLabelProvider getLabelProvider(String type) {
		return PTModelManager.accept(type) ? new PTFacetLabelProvider(type) : null;
	}
}
