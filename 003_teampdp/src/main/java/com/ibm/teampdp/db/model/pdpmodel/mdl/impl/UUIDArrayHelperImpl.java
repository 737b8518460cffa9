/*
 * Holds one UUID attribute as a modeling-framework object and tracks whether it was explicitly
 * set, apart from its value. setUuidArrayItem and unsetUuidArrayItem change the value, flip a bit
 * in ALL_FLAGS and notify listeners only when eNotificationRequired() says someone is listening.
 * The reflective eGet, eSet, eUnset and eIsSet take a runtime feature id, subtract
 * EOFFSET_CORRECTION, and route the one known id to the typed accessors; every other id goes to
 * HelperImpl. toString reads the same set bit, so it can tell unset apart from a value explicitly
 * set to null.
 */
package com.ibm.teampdp.db.model.pdpmodel.mdl.impl;

import com.ibm.team.repository.common.UUID;
import com.ibm.team.repository.common.model.impl.HelperImpl;
import com.ibm.teampdp.common.model.IUUIDArrayHelper;
import com.ibm.teampdp.db.model.pdpmodel.mdl.PdpmodelPackage;
import com.ibm.teampdp.db.model.pdpmodel.mdl.UUIDArrayHelper;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

public class UUIDArrayHelperImpl extends HelperImpl implements UUIDArrayHelper {

	public static final String copyright = "Licensed Materials - Property of Examplesoft\n5725-H03\n(C) Copyright Examplesoft Corp. 2017.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Examplesoft Corp."; //$NON-NLS-1$

	/**
	 * Bit field of set-flags; this class reads and writes only bit 1 (value 2), and its starting
	 * value of 0 means the attribute begins unset.
	 */
	protected int ALL_FLAGS = 0;

	/**
	 * The default value of the '{@link #getUuidArrayItem() <em>Uuid Array Item</em>}' attribute.
	 * @see #getUuidArrayItem()
	 */
	protected static final UUID UUID_ARRAY_ITEM_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getUuidArrayItem() <em>Uuid Array Item</em>}' attribute.
	 * @see #getUuidArrayItem()
	 */
	protected UUID uuidArrayItem = UUID_ARRAY_ITEM_EDEFAULT;

	/**
	 * This is true if the Uuid Array Item attribute has been set.
	 */
	protected static final int UUID_ARRAY_ITEM_ESETFLAG = 1 << 1;

	/**
	 * Difference between the feature's position in the runtime EClass and the generated constant.
	 * Incoming ids are reduced by it before the switches and outgoing ids are raised by it. For
	 * example, if the EClass reported 5 and the constant were 3, the correction is 2, and eGet(5)
	 * matches the case for 3.
	 */
	private static final int EOFFSET_CORRECTION = PdpmodelPackage.Literals.UUID_ARRAY_HELPER
			.getFeatureID(PdpmodelPackage.Literals.UUID_ARRAY_HELPER__UUID_ARRAY_ITEM) - PdpmodelPackage.UUID_ARRAY_HELPER__UUID_ARRAY_ITEM;

	/**
	 * Protected, so only subclasses or code in this package can construct it.
	 */
	protected UUIDArrayHelperImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return PdpmodelPackage.Literals.UUID_ARRAY_HELPER;
	}

	@Override
	public UUID getUuidArrayItem() {
		return uuidArrayItem;
	}

	@Override
	public void setUuidArrayItem(UUID newUuidArrayItem) {
		// The old value is kept so the notification can carry both the old and the new value.
		UUID oldUuidArrayItem = uuidArrayItem;
		uuidArrayItem = newUuidArrayItem;
		boolean oldUuidArrayItemESet = (ALL_FLAGS & UUID_ARRAY_ITEM_ESETFLAG) != 0;
		// Any set marks the attribute as set, even a set to null.
		ALL_FLAGS |= UUID_ARRAY_ITEM_ESETFLAG;
		// The last notification argument is true when this set moved the attribute from unset to
		// set.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, PdpmodelPackage.UUID_ARRAY_HELPER__UUID_ARRAY_ITEM + EOFFSET_CORRECTION, oldUuidArrayItem,
					uuidArrayItem, !oldUuidArrayItemESet));
	}

	@Override
	public void unsetUuidArrayItem() {
		UUID oldUuidArrayItem = uuidArrayItem;
		boolean oldUuidArrayItemESet = (ALL_FLAGS & UUID_ARRAY_ITEM_ESETFLAG) != 0;
		// Restores the null default and clears the bit; the UNSET notification reports a state
		// change only if the attribute had been set.
		uuidArrayItem = UUID_ARRAY_ITEM_EDEFAULT;
		ALL_FLAGS &= ~UUID_ARRAY_ITEM_ESETFLAG;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, PdpmodelPackage.UUID_ARRAY_HELPER__UUID_ARRAY_ITEM + EOFFSET_CORRECTION, oldUuidArrayItem,
					UUID_ARRAY_ITEM_EDEFAULT, oldUuidArrayItemESet));
	}

	@Override
	public boolean isSetUuidArrayItem() {
		// Answers from the flag alone, so a value set to null still counts as set.
		if ((ALL_FLAGS & UUID_ARRAY_ITEM_ESETFLAG) != 0)
			return true;
		return false;
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		// Maps the runtime id back to the generated constant; ids that match no case fall through
		// to the superclass.
		switch (featureID - EOFFSET_CORRECTION) {
		case PdpmodelPackage.UUID_ARRAY_HELPER__UUID_ARRAY_ITEM:
			return getUuidArrayItem();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID - EOFFSET_CORRECTION) {
		case PdpmodelPackage.UUID_ARRAY_HELPER__UUID_ARRAY_ITEM:
			setUuidArrayItem((UUID) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID - EOFFSET_CORRECTION) {
		case PdpmodelPackage.UUID_ARRAY_HELPER__UUID_ARRAY_ITEM:
			unsetUuidArrayItem();
			return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID - EOFFSET_CORRECTION) {
		case PdpmodelPackage.UUID_ARRAY_HELPER__UUID_ARRAY_ITEM:
			return isSetUuidArrayItem();
		}
		return super.eIsSet(featureID);
	}

	@Override
	public int eDerivedStructuralFeatureID(int baseFeatureID, Class baseClass) {
		// The IUUIDArrayHelper view maps no features here, so the method answers -1; the
		// UUIDArrayHelper view maps its one feature back to the runtime id.
		if (baseClass == IUUIDArrayHelper.class) {
			return -1;
		}
		if (baseClass == UUIDArrayHelper.class) {
			switch (baseFeatureID - EOFFSET_CORRECTION) {
			case PdpmodelPackage.UUID_ARRAY_HELPER__UUID_ARRAY_ITEM:
				return PdpmodelPackage.UUID_ARRAY_HELPER__UUID_ARRAY_ITEM + EOFFSET_CORRECTION;
			default:
				return -1;
			}
		}
		return super.eDerivedStructuralFeatureID(baseFeatureID, baseClass);
	}

	@Override
	public String toString() {
		// A proxy prints only the base description, without the attribute.
		if (eIsProxy())
			return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (uuidArrayItem: "); //$NON-NLS-1$
		// Uses the set bit rather than a null check: an unset attribute prints "<unset>", and one
		// set to null prints "null".
		if ((ALL_FLAGS & UUID_ARRAY_ITEM_ESETFLAG) != 0)
			result.append(uuidArrayItem);
		else
			result.append("<unset>"); //$NON-NLS-1$
		result.append(')');
		return result.toString();
	}

} //UUIDArrayHelperImpl
