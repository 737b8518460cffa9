// Stand-in for the design tool's kernel model: DataDescription.
package com.ibm.pdp.mdl.kernel;

import org.eclipse.emf.common.util.EList;

public interface DataDescription extends Entity {
	String getName();

	EList<DataDescriptionExtension> getExtensions();
}
