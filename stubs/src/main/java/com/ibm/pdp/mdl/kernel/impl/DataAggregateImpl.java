// Stand-in for the design tool's kernel model: DataAggregate implementation (features held by EMF's reflective store).
package com.ibm.pdp.mdl.kernel.impl;

import com.ibm.pdp.mdl.kernel.DataAggregate;
import com.ibm.pdp.mdl.kernel.DataDescription;
import org.eclipse.emf.ecore.EClass;

public class DataAggregateImpl extends RadicalEntityImpl implements DataAggregate {
	public DataAggregateImpl(EClass eClass) {
		super(eClass);
	}

	public DataDescription getDataDescription() {
		return (DataDescription) get("dataDescription");
	}
}
