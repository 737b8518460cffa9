// Stand-in for the team platform's base of generated simple item handles (features 0 to 3: stateId, itemId, origin, immutable).
package com.ibm.team.repository.common.model.impl;

import com.ibm.team.repository.common.IItem;
import com.ibm.team.repository.common.IItemType;
import com.ibm.team.repository.common.UUID;
import com.ibm.team.repository.common.model.RepositoryPackage;
import com.ibm.team.repository.common.model.SimpleItemHandle;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.EObjectImpl;

public class SimpleItemHandleImpl extends EObjectImpl implements SimpleItemHandle {
	private final Object[] handleValues = new Object[4];

	protected SimpleItemHandleImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return RepositoryPackage.eINSTANCE.getSimpleItemHandle();
	}

	@Override
	public UUID getStateId() {
		return (UUID) handleValues[0];
	}

	@Override
	public boolean hasStateId() {
		return handleValues[0] != null;
	}

	@Override
	public UUID getItemId() {
		return (UUID) handleValues[1];
	}

	@Override
	public Object getOrigin() {
		return handleValues[2];
	}

	/** The handle's type is its item's: the EClass name without "Handle". */
	@Override
	public IItemType getItemType() {
		String name = eClass().getName();
		return IItemType.IRegistry.INSTANCE.getItemType(name.substring(0, name.length() - "Handle".length()),
				eClass().getEPackage().getNsURI());
	}

	@Override
	public boolean hasFullState() {
		return false;
	}

	@Override
	public IItem getFullState() {
		return null;
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		return featureID < 4 ? handleValues[featureID] : super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		if (featureID < 4) handleValues[featureID] = newValue;
		else super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		if (featureID < 4) handleValues[featureID] = null;
		else super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		return featureID < 4 ? handleValues[featureID] != null : super.eIsSet(featureID);
	}
}
