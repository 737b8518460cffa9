// Stand-in for the team platform's base of generated helpers (feature 0: internalId).
package com.ibm.team.repository.common.model.impl;

import com.ibm.team.repository.common.model.Helper;
import com.ibm.team.repository.common.model.RepositoryPackage;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.EObjectImpl;

public class HelperImpl extends EObjectImpl implements Helper {
	private Object internalId;

	protected HelperImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return RepositoryPackage.eINSTANCE.getHelper();
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		return featureID == 0 ? internalId : super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		if (featureID == 0) internalId = newValue;
		else super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		if (featureID == 0) internalId = null;
		else super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		return featureID == 0 ? internalId != null : super.eIsSet(featureID);
	}
}
