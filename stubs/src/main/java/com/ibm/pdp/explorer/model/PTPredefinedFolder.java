// Stand-in for the design tool explorer's predefined folder: where a facet shows the designs of one type.
package com.ibm.pdp.explorer.model;

import com.ibm.pdp.mdl.kernel.RadicalEntity;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.util.EcoreUtil;

public class PTPredefinedFolder {
	private final PTFacet facet;
	private final EClass type;

	PTPredefinedFolder(PTFacet facet, EClass type) {
		this.facet = facet;
		this.type = type;
	}

	public PTFacet getFacetContributor() {
		return facet;
	}

	/** A new, empty design of the folder's type. */
	public RadicalEntity getRadicalObject() {
		return (RadicalEntity) EcoreUtil.create(type);
	}
}
