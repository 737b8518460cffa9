// Stand-in for the design tool's kernel model: StringType implementation (features held by EMF's reflective store).
package com.ibm.pdp.mdl.kernel.impl;

import com.ibm.pdp.mdl.kernel.StringType;
import org.eclipse.emf.ecore.EClass;

public class StringTypeImpl extends MdlObjectImpl implements StringType {
	public StringTypeImpl(EClass eClass) {
		super(eClass);
	}

	public int getMaxLength() {
		Object value = get("maxLength");
		return value == null ? 0 : (Integer) value;
	}

	public void setMaxLength(int value) {
		set("maxLength", value);
	}
}
