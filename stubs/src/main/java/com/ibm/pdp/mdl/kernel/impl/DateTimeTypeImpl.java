// Stand-in for the design tool's kernel model: DateTimeType implementation (features held by EMF's reflective store).
package com.ibm.pdp.mdl.kernel.impl;

import com.ibm.pdp.mdl.kernel.DateTimeType;
import org.eclipse.emf.ecore.EClass;

public class DateTimeTypeImpl extends MdlObjectImpl implements DateTimeType {
	public DateTimeTypeImpl(EClass eClass) {
		super(eClass);
	}
}
