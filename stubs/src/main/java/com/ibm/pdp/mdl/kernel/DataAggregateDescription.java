// Stand-in for the design tool's kernel model: DataAggregateDescription.
package com.ibm.pdp.mdl.kernel;

import org.eclipse.emf.common.util.EList;

public interface DataAggregateDescription extends DataDescription {
	EList<DataComponent> getComponents();
}
