// Stand-in for the design tool's kernel model: ByteStringType implementation (features held by EMF's reflective store).
package com.ibm.pdp.mdl.kernel.impl;

import com.ibm.pdp.mdl.kernel.ByteStringType;
import org.eclipse.emf.ecore.EClass;

public class ByteStringTypeImpl extends MdlObjectImpl implements ByteStringType {
	public ByteStringTypeImpl(EClass eClass) {
		super(eClass);
	}

	public int getMaxLength() {
		Object value = get("maxLength");
		return value == null ? 0 : (Integer) value;
	}
}
