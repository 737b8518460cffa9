// Stand-in for the design tool's meta model: Property.
package com.ibm.pdp.mdl.meta;

import org.eclipse.emf.ecore.EObject;

public interface Property extends EObject {
	String getName();

	void setName(String value);

	String getValue();

	void setValue(String value);
}
