// Stand-in for the design tool's kernel model: IntegerType implementation (features held by EMF's reflective store).
package com.ibm.pdp.mdl.kernel.impl;

import com.ibm.pdp.mdl.kernel.IntegerType;
import org.eclipse.emf.ecore.EClass;

public class IntegerTypeImpl extends MdlObjectImpl implements IntegerType {
	public IntegerTypeImpl(EClass eClass) {
		super(eClass);
	}

	public String getMaxValue() {
		return (String) get("maxValue");
	}

	public void setMaxValue(String value) {
		set("maxValue", value);
	}
}
