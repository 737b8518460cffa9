// Stand-in for the design tool explorer's model element: the relations of a design.
package com.ibm.pdp.explorer.model;

import com.ibm.pdp.mdl.kernel.RadicalEntity;

import java.util.List;
import java.util.Map;

public class PTElement {
	/** The entities referenced from inside the design's contents, with the names of the references. */
	public static Map<RadicalEntity, List<String>> getSolidRelations(RadicalEntity radicalObject) {
		return radicalObject.getSolidRelations();
	}
}
