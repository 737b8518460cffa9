// Stand-in for the design tool's kernel model: DataElementDescription implementation (features held by EMF's reflective store).
package com.ibm.pdp.mdl.kernel.impl;

import com.ibm.pdp.mdl.kernel.DataElementDescription;
import com.ibm.pdp.mdl.kernel.SimpleType;
import org.eclipse.emf.ecore.EClass;

public class DataElementDescriptionImpl extends DataDescriptionImpl implements DataElementDescription {
	public DataElementDescriptionImpl(EClass eClass) {
		super(eClass);
	}

	public SimpleType getType() {
		return (SimpleType) get("type");
	}

	public void setType(SimpleType value) {
		set("type", value);
	}
}
