// Stand-in for the design tool's pacbase model: PacTimestamp implementation (features held by EMF's reflective store).
package com.ibm.pdp.mdl.pacbase.impl;

import com.ibm.pdp.mdl.kernel.impl.MdlObjectImpl;
import com.ibm.pdp.mdl.pacbase.PacTimestamp;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnumLiteral;

public class PacTimestampImpl extends MdlObjectImpl implements PacTimestamp {
	public PacTimestampImpl(EClass eClass) {
		super(eClass);
	}

	public EEnumLiteral getFraction() {
		return (EEnumLiteral) get("fraction");
	}

	public EEnumLiteral getTimezone() {
		return (EEnumLiteral) get("timezone");
	}
}
