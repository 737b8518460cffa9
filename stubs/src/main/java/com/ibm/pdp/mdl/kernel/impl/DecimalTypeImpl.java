// Stand-in for the design tool's kernel model: DecimalType implementation (features held by EMF's reflective store).
package com.ibm.pdp.mdl.kernel.impl;

import com.ibm.pdp.mdl.kernel.DecimalType;
import org.eclipse.emf.ecore.EClass;

public class DecimalTypeImpl extends MdlObjectImpl implements DecimalType {
	public DecimalTypeImpl(EClass eClass) {
		super(eClass);
	}

	public String getMaxValue() {
		return (String) get("maxValue");
	}

	public void setMaxValue(String value) {
		set("maxValue", value);
	}
}
