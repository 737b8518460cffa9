// Stand-in for the design tool's kernel model: DataDescription implementation base.
package com.ibm.pdp.mdl.kernel.impl;

import com.ibm.pdp.mdl.kernel.DataDescription;
import com.ibm.pdp.mdl.kernel.DataDescriptionExtension;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;

/**
 * Subclasses share name and extensions, both read reflectively by feature name.
 */
public abstract class DataDescriptionImpl extends MdlObjectImpl implements DataDescription {
	public DataDescriptionImpl(EClass eClass) {
		super(eClass);
	}

	public String getName() {
		return (String) get("name");
	}

	@SuppressWarnings("unchecked")
	public EList<DataDescriptionExtension> getExtensions() {
		return (EList<DataDescriptionExtension>) get("extensions");
	}
}
