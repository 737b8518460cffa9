// Stand-in for the design tool's meta model: Reference.
package com.ibm.pdp.mdl.meta;

import org.eclipse.emf.ecore.EObject;

public interface Reference extends EObject {
	String getSourceId();

	void setSourceId(String value);

	String getTargetId();

	void setTargetId(String value);

	String getRelation();

	void setRelation(String value);

	/** The kind of reference, as the metadata index numbers it. */
	int getType();
}
