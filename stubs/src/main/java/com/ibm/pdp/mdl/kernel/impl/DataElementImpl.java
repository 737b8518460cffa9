// Stand-in for the design tool's kernel model: DataElement implementation (features held by EMF's reflective store).
package com.ibm.pdp.mdl.kernel.impl;

import com.ibm.pdp.mdl.kernel.DataElement;
import com.ibm.pdp.mdl.kernel.DataDescription;
import org.eclipse.emf.ecore.EClass;

public class DataElementImpl extends RadicalEntityImpl implements DataElement {
	public DataElementImpl(EClass eClass) {
		super(eClass);
	}

	public DataDescription getDataDescription() {
		return (DataDescription) get("dataDescription");
	}
}
