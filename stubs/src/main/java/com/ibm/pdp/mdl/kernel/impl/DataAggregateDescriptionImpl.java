// Stand-in for the design tool's kernel model: DataAggregateDescription implementation (features held by EMF's reflective store).
package com.ibm.pdp.mdl.kernel.impl;

import com.ibm.pdp.mdl.kernel.DataAggregateDescription;
import org.eclipse.emf.common.util.EList;
import com.ibm.pdp.mdl.kernel.DataComponent;
import org.eclipse.emf.ecore.EClass;

public class DataAggregateDescriptionImpl extends DataDescriptionImpl implements DataAggregateDescription {
	public DataAggregateDescriptionImpl(EClass eClass) {
		super(eClass);
	}

	@SuppressWarnings("unchecked")
	public EList<DataComponent> getComponents() {
		return (EList<DataComponent>) get("components");
	}
}
