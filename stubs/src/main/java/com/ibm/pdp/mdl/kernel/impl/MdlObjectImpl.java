// Stand-in for the design tool's model object base: features kept in EMF's reflective store, read by feature name.
package com.ibm.pdp.mdl.kernel.impl;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.EObjectImpl;

public class MdlObjectImpl extends EObjectImpl {
	public MdlObjectImpl(EClass eClass) {
		eSetClass(eClass);
	}

	protected Object get(String feature) {
		return eGet(eClass().getEStructuralFeature(feature));
	}

	protected void set(String feature, Object value) {
		eSet(eClass().getEStructuralFeature(feature), value);
	}
}
