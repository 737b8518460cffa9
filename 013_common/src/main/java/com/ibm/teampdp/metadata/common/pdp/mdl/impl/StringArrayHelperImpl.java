/*
 * Holds a single optional string, stringArrayItem, with an explicit is-set bit in ALL_FLAGS, so an
 * untouched value can be told apart from an explicitly stored null. The typed get, set, unset and
 * isSet methods keep the value and the bit in step and send EMF notifications when listeners
 * exist. The reflective eGet, eSet, eUnset and eIsSet shift incoming feature IDs by
 * EOFFSET_CORRECTION and dispatch to the typed methods, passing unknown IDs to the superclass.
 */
package com.ibm.teampdp.metadata.common.pdp.mdl.impl;

import com.ibm.team.repository.common.model.impl.HelperImpl;
import com.ibm.teampdp.metadata.common.IStringArrayHelper;
import com.ibm.teampdp.metadata.common.pdp.mdl.PdpPackage;
import com.ibm.teampdp.metadata.common.pdp.mdl.StringArrayHelper;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

public class StringArrayHelperImpl extends HelperImpl implements StringArrayHelper {
	public static final String copyright = "Licensed Materials - Property of Examplecorp\n" + //$NON-NLS-1$
		"5725-H03\n" + //$NON-NLS-1$
		"(C) Copyright Examplecorp 2017.   All rights reserved.\n" + //$NON-NLS-1$
		"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Examplecorp."; //$NON-NLS-1$

	/**
	 * Only bit 1 (STRING_ARRAY_ITEM_ESETFLAG) is used here; it turns on at the first set and turns
	 * off only through unsetStringArrayItem.
	 */
	protected int ALL_FLAGS = 0;

	/**
	 * The default value of the '{@link #getStringArrayItem() <em>String Array Item</em>}' attribute.
	 * @see #getStringArrayItem()
	 */
	protected static final String STRING_ARRAY_ITEM_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getStringArrayItem() <em>String Array Item</em>}' attribute.
	 * @see #getStringArrayItem()
	 */
	protected String stringArrayItem = STRING_ARRAY_ITEM_EDEFAULT;

	/**
	 * This is true if the String Array Item attribute has been set.
	 */
	protected static final int STRING_ARRAY_ITEM_ESETFLAG = 1 << 1;

	/**
	 * Shift between the feature IDs used in this class and the runtime feature IDs of the package.
	 */
	private static final int EOFFSET_CORRECTION = PdpPackage.Literals.STRING_ARRAY_HELPER.getFeatureID(PdpPackage.Literals.STRING_ARRAY_HELPER__STRING_ARRAY_ITEM) - PdpPackage.STRING_ARRAY_HELPER__STRING_ARRAY_ITEM;

	protected StringArrayHelperImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return PdpPackage.Literals.STRING_ARRAY_HELPER;
	}

	@Override
	public String getStringArrayItem() {
		return stringArrayItem;
	}

	@Override
	public void setStringArrayItem(String newStringArrayItem) {
		// Because the default is null, setStringArrayItem(null) on a fresh object leaves the value
		// unchanged yet turns the bit on. The notification's is-set change comes from the flag
		// read before the OR.
		String oldStringArrayItem = stringArrayItem;
		stringArrayItem = newStringArrayItem;
		boolean oldStringArrayItemESet = (ALL_FLAGS & STRING_ARRAY_ITEM_ESETFLAG) != 0;
		ALL_FLAGS |= STRING_ARRAY_ITEM_ESETFLAG;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, PdpPackage.STRING_ARRAY_HELPER__STRING_ARRAY_ITEM + EOFFSET_CORRECTION, oldStringArrayItem, stringArrayItem, !oldStringArrayItemESet));
	}

	@Override
	public void unsetStringArrayItem() {
		String oldStringArrayItem = stringArrayItem;
		boolean oldStringArrayItemESet = (ALL_FLAGS & STRING_ARRAY_ITEM_ESETFLAG) != 0;
		// Restores null and clears the bit. The last notification argument is the prior flag, so a
		// repeated unset signals no is-set change.
		stringArrayItem = STRING_ARRAY_ITEM_EDEFAULT;
		ALL_FLAGS &= ~STRING_ARRAY_ITEM_ESETFLAG;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, PdpPackage.STRING_ARRAY_HELPER__STRING_ARRAY_ITEM + EOFFSET_CORRECTION, oldStringArrayItem, STRING_ARRAY_ITEM_EDEFAULT, oldStringArrayItemESet));
	}

	@Override
	public boolean isSetStringArrayItem() {
		if ((ALL_FLAGS & STRING_ARRAY_ITEM_ESETFLAG) != 0) {
			return true;
		}
		return false;
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		// There is only one feature, so any ID other than the corrected STRING_ARRAY_ITEM constant
		// goes to the superclass.
		switch (featureID - EOFFSET_CORRECTION) {
			case PdpPackage.STRING_ARRAY_HELPER__STRING_ARRAY_ITEM:
				return getStringArrayItem();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID - EOFFSET_CORRECTION) {
			case PdpPackage.STRING_ARRAY_HELPER__STRING_ARRAY_ITEM:
				setStringArrayItem((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID - EOFFSET_CORRECTION) {
			case PdpPackage.STRING_ARRAY_HELPER__STRING_ARRAY_ITEM:
				unsetStringArrayItem();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID - EOFFSET_CORRECTION) {
			case PdpPackage.STRING_ARRAY_HELPER__STRING_ARRAY_ITEM:
				return isSetStringArrayItem();
		}
		return super.eIsSet(featureID);
	}

	@Override
	public int eDerivedStructuralFeatureID(int baseFeatureID, Class baseClass) {
		if (baseClass == IStringArrayHelper.class) {
			switch (baseFeatureID) {
				default:
					return -1;
			}
		}
		if (baseClass == StringArrayHelper.class) {
			// Identity mapping for the single attribute; any other StringArrayHelper ID yields -1,
			// and IStringArrayHelper contributes no features at all.
			switch (baseFeatureID - EOFFSET_CORRECTION) {
				case PdpPackage.STRING_ARRAY_HELPER__STRING_ARRAY_ITEM: return PdpPackage.STRING_ARRAY_HELPER__STRING_ARRAY_ITEM + EOFFSET_CORRECTION;
				default: return -1;
			}
		}
		return super.eDerivedStructuralFeatureID(baseFeatureID, baseClass);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (stringArrayItem: ");
		// Prints "<unset>" when the bit is off; when the bit is on but the value is null,
		// StringBuffer appends "null".
		if ((ALL_FLAGS & STRING_ARRAY_ITEM_ESETFLAG) != 0) result.append(stringArrayItem); else result.append("<unset>");
		result.append(')');
		return result.toString();
	}

}
