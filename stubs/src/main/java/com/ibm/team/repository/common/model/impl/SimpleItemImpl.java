// Stand-in for the team platform's base of generated simple items (features 0 to 16; the item's own features start at 17).
package com.ibm.team.repository.common.model.impl;

import com.ibm.team.repository.common.IItem;
import com.ibm.team.repository.common.IItemType;
import com.ibm.team.repository.common.UUID;
import com.ibm.team.repository.common.model.RepositoryPackage;
import com.ibm.team.repository.common.model.SimpleItem;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.util.EcoreUtil;

public class SimpleItemImpl extends SimpleItemHandleImpl implements SimpleItem {
	private static final int CONTEXT_ID = 4;
	private static final int WORKING_COPY = 7;
	private static final int FEATURE_COUNT = 17;

	private final Object[] itemValues = new Object[FEATURE_COUNT];

	protected SimpleItemImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return RepositoryPackage.eINSTANCE.getSimpleItem();
	}

	@Override
	public IItemType getItemType() {
		return IItemType.IRegistry.INSTANCE.getItemType(eClass().getName(), eClass().getEPackage().getNsURI());
	}

	@Override
	public boolean hasFullState() {
		return true;
	}

	@Override
	public IItem getFullState() {
		return this;
	}

	@Override
	public UUID getContextId() {
		return (UUID) itemValues[CONTEXT_ID];
	}

	@Override
	public void setContextId(UUID contextId) {
		itemValues[CONTEXT_ID] = contextId;
	}

	/** A copy with the same ids and values, marked as a working copy. */
	@Override
	public IItem getWorkingCopy() {
		SimpleItemImpl copy = EcoreUtil.copy(this);
		copy.itemValues[WORKING_COPY] = Boolean.TRUE;
		return copy;
	}

	private static boolean own(int featureID) {
		return featureID >= 4 && featureID < FEATURE_COUNT;
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		return own(featureID) ? itemValues[featureID] : super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		if (own(featureID)) itemValues[featureID] = newValue;
		else super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		if (own(featureID)) itemValues[featureID] = null;
		else super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		return own(featureID) ? itemValues[featureID] != null : super.eIsSet(featureID);
	}
}
