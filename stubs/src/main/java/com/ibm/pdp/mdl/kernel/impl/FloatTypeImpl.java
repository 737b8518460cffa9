// Stand-in for the design tool's kernel model: FloatType implementation (features held by EMF's reflective store).
package com.ibm.pdp.mdl.kernel.impl;

import com.ibm.pdp.mdl.kernel.FloatType;
import org.eclipse.emf.ecore.EClass;

public class FloatTypeImpl extends MdlObjectImpl implements FloatType {
	public FloatTypeImpl(EClass eClass) {
		super(eClass);
	}
}
