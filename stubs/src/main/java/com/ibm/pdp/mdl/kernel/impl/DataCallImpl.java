// Stand-in for the design tool's kernel model: DataCall implementation (features held by EMF's reflective store).
package com.ibm.pdp.mdl.kernel.impl;

import com.ibm.pdp.mdl.kernel.DataCall;
import com.ibm.pdp.mdl.kernel.DataDefinition;
import com.ibm.pdp.mdl.kernel.DataDescription;
import org.eclipse.emf.ecore.EClass;

public class DataCallImpl extends MdlObjectImpl implements DataCall {
	public DataCallImpl(EClass eClass) {
		super(eClass);
	}

	public DataDefinition getDataDefinition() {
		return (DataDefinition) get("dataDefinition");
	}

	public DataDescription getDataDescription() {
		return (DataDescription) get("dataDescription");
	}

	public int getOccurs() {
		return (Integer) get("occurs");
	}
}
