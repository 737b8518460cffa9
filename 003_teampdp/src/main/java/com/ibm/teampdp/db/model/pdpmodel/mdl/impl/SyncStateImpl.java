/*
 * Implements a repository item holding four single-valued attributes, three strings and one UUID,
 * each with a typed getter, setter, unsetter and isSet check. Each setter and unsetter changes
 * only its own bit in ALL_FLAGS, then notifies listeners with the old value, the new value and
 * whether the set state changed. eGet, eSet, eUnset and eIsSet convert runtime feature IDs with
 * EOFFSET_CORRECTION and dispatch to the typed accessors, forwarding any other ID to the
 * superclass. The class holds no lists of its own, so it has no containment handling.
 */
package com.ibm.teampdp.db.model.pdpmodel.mdl.impl;

import com.ibm.team.repository.common.UUID;
import com.ibm.team.repository.common.model.RepositoryFactory;
import com.ibm.team.repository.common.model.RepositoryPackage;
import com.ibm.team.repository.common.model.impl.SimpleItemImpl;
import com.ibm.teampdp.db.model.pdpmodel.mdl.PdpmodelPackage;
import com.ibm.teampdp.db.model.pdpmodel.mdl.SyncState;
import com.ibm.teampdp.db.model.pdpmodel.mdl.SyncStateHandle;
import com.ibm.teampdp.synchronization.model.ISyncState;
import com.ibm.teampdp.synchronization.model.ISyncStateHandle;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

public class SyncStateImpl extends SimpleItemImpl implements SyncState {
	public static final String copyright = "Licensed Materials - Property of IBM\n" + "5725-H03\n" + "(C) Copyright IBM Corp. 2017.   All rights reserved.\n" + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

	/**
	 * Bits 11 to 14 record which of the four attributes are set, e.g. after setting designID and
	 * stateIdAfter the mask is 2048 | 16384 = 18432.
	 */
	protected int ALL_FLAGS = 0;
	/**
	 * Value put back by unsetDesignID; set state comes from the flag alone, so storing this same
	 * value through setDesignID still counts as set.
	 */
	protected static final String DESIGN_ID_EDEFAULT = ""; //$NON-NLS-1$
	protected String designID = DESIGN_ID_EDEFAULT;
	protected static final int DESIGN_ID_ESETFLAG = 1 << 11;
	/**
	 * Default for the UUID attribute, put back by unsetFileItemUUID.
	 */
	protected static final UUID FILE_ITEM_UUID_EDEFAULT = (UUID) RepositoryFactory.eINSTANCE.createFromString(RepositoryPackage.eINSTANCE.getUUID(), "__________________NULLA");
	protected UUID fileItemUUID = FILE_ITEM_UUID_EDEFAULT;
	protected static final int FILE_ITEM_UUID_ESETFLAG = 1 << 12;
	/**
	 * Default for stateIdBefore, put back by unsetStateIdBefore.
	 */
	protected static final String STATE_ID_BEFORE_EDEFAULT = "";
	protected String stateIdBefore = STATE_ID_BEFORE_EDEFAULT;
	protected static final int STATE_ID_BEFORE_ESETFLAG = 1 << 13;
	protected static final String STATE_ID_AFTER_EDEFAULT = ""; //$NON-NLS-1$
	protected String stateIdAfter = STATE_ID_AFTER_EDEFAULT;
	protected static final int STATE_ID_AFTER_ESETFLAG = 1 << 14;
	
	protected SyncStateImpl() {
		super();
	} 

	protected EClass eStaticClass() {
		return PdpmodelPackage.Literals.SYNC_STATE;
	}

	/**
	 * Runtime feature ID minus package constant for the first attribute; the switches subtract it
	 * from incoming IDs and notifications add it to constants, so both agree with the EClass
	 * returned by eStaticClass.
	 */
	private static final int EOFFSET_CORRECTION = PdpmodelPackage.Literals.SYNC_STATE.getFeatureID(PdpmodelPackage.Literals.SYNC_STATE__DESIGN_ID)
			- PdpmodelPackage.SYNC_STATE__DESIGN_ID;

	public String getDesignID() {
		return designID;
	}
	
	/**
	 * The old flag is sampled before the bit is raised, so the notification's last argument is
	 * true only on the first set since creation or since the last unset.
	 */
	public void setDesignID(String newDesignID) {
		String oldDesignID = designID;
		designID = newDesignID;
		boolean oldDesignIDESet = (ALL_FLAGS & DESIGN_ID_ESETFLAG) != 0;
		ALL_FLAGS |= DESIGN_ID_ESETFLAG;
		// A notification object is built only when adapters are attached.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, PdpmodelPackage.SYNC_STATE__DESIGN_ID + EOFFSET_CORRECTION, oldDesignID, designID, !oldDesignIDESet));
	}
	  
	/**
	 * Restores the default and clears the bit; the notification reports a set-state change only if
	 * the attribute had been set.
	 */
	public void unsetDesignID() {
		String oldDesignID = designID;
		boolean oldDesignIDESet = (ALL_FLAGS & DESIGN_ID_ESETFLAG) != 0;
		designID = DESIGN_ID_EDEFAULT;
		ALL_FLAGS &= ~DESIGN_ID_ESETFLAG;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, PdpmodelPackage.SYNC_STATE__DESIGN_ID + EOFFSET_CORRECTION, oldDesignID, DESIGN_ID_EDEFAULT, oldDesignIDESet));
	}
	  
	public boolean isSetDesignID() {
		return (ALL_FLAGS & DESIGN_ID_ESETFLAG) != 0;
	}
	
	public UUID getFileItemUUID() {
		return fileItemUUID;
	}
	
	/**
	 * Accepts null and marks the attribute set whatever the value.
	 */
	public void setFileItemUUID(UUID newFileItemUUID) {
		UUID oldFileItemUUID = fileItemUUID;
		fileItemUUID = newFileItemUUID;
		boolean oldFileItemUUIDESet = (ALL_FLAGS & FILE_ITEM_UUID_ESETFLAG) != 0;
		ALL_FLAGS |= FILE_ITEM_UUID_ESETFLAG;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, PdpmodelPackage.SYNC_STATE__FILE_ITEM_UUID + EOFFSET_CORRECTION, oldFileItemUUID, fileItemUUID, !oldFileItemUUIDESet));
	}
	  
	/**
	 * Same unset pattern as unsetDesignID, applied to bit 12.
	 */
	public void unsetFileItemUUID() {
		UUID oldFileItemUUID = fileItemUUID;
		boolean oldFileItemUUIDESet = (ALL_FLAGS & FILE_ITEM_UUID_ESETFLAG) != 0;
		fileItemUUID = FILE_ITEM_UUID_EDEFAULT;
		ALL_FLAGS &= ~FILE_ITEM_UUID_ESETFLAG;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, PdpmodelPackage.SYNC_STATE__FILE_ITEM_UUID + EOFFSET_CORRECTION, oldFileItemUUID, FILE_ITEM_UUID_EDEFAULT, oldFileItemUUIDESet));
	} 
	
	public boolean isSetFileItemUUID() {
		return (ALL_FLAGS & FILE_ITEM_UUID_ESETFLAG) != 0;
	}

	public String getStateIdBefore() {
		return stateIdBefore;
	}
	
	/**
	 * Same set pattern on bit 13; the two state IDs are stored and flagged separately, so setting
	 * one leaves the other's flag unchanged.
	 */
	public void setStateIdBefore(String newStateIdBefore) {
		String oldStateIdBefore = stateIdBefore;
		stateIdBefore = newStateIdBefore;
		boolean oldStateIdBeforeESet = (ALL_FLAGS & STATE_ID_BEFORE_ESETFLAG) != 0;
		ALL_FLAGS |= STATE_ID_BEFORE_ESETFLAG;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, PdpmodelPackage.SYNC_STATE__STATE_ID_BEFORE + EOFFSET_CORRECTION, oldStateIdBefore, stateIdBefore, !oldStateIdBeforeESet));
	}
	  
	public void unsetStateIdBefore() {
		String oldStateIdBefore = stateIdBefore;
		boolean oldStateIdBeforeESet = (ALL_FLAGS & STATE_ID_BEFORE_ESETFLAG) != 0;
		stateIdBefore = STATE_ID_BEFORE_EDEFAULT;
		ALL_FLAGS &= ~STATE_ID_BEFORE_ESETFLAG;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, PdpmodelPackage.SYNC_STATE__STATE_ID_BEFORE + EOFFSET_CORRECTION, oldStateIdBefore, STATE_ID_BEFORE_EDEFAULT, oldStateIdBeforeESet));
	}
	  
	public boolean isSetStateIdBefore() {
		return (ALL_FLAGS & STATE_ID_BEFORE_ESETFLAG) != 0;
	}

	public String getStateIdAfter() {
		return stateIdAfter;
	}
	
	/**
	 * Uses bit 14 and otherwise matches setStateIdBefore.
	 */
	public void setStateIdAfter(String newStateIdAfter) {
		String oldStateIdAfter = stateIdAfter;
		stateIdAfter = newStateIdAfter;
		boolean oldStateIdAfterESet = (ALL_FLAGS & STATE_ID_AFTER_ESETFLAG) != 0;
		ALL_FLAGS |= STATE_ID_AFTER_ESETFLAG;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, PdpmodelPackage.SYNC_STATE__STATE_ID_AFTER + EOFFSET_CORRECTION, oldStateIdAfter, stateIdAfter, !oldStateIdAfterESet));
	}
	  
	/**
	 * Clears only bit 14, leaving the other three attributes' set state unchanged.
	 */
	public void unsetStateIdAfter() {
		String oldStateIdAfter = stateIdAfter;
		boolean oldStateIdAfterESet = (ALL_FLAGS & STATE_ID_AFTER_ESETFLAG) != 0;
		stateIdAfter = STATE_ID_AFTER_EDEFAULT;
		ALL_FLAGS &= ~STATE_ID_AFTER_ESETFLAG;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, PdpmodelPackage.SYNC_STATE__STATE_ID_AFTER + EOFFSET_CORRECTION, oldStateIdAfter, STATE_ID_AFTER_EDEFAULT, oldStateIdAfterESet));
	}
	  
	public boolean isSetStateIdAfter() {
		return (ALL_FLAGS & STATE_ID_AFTER_ESETFLAG) != 0;
	}

	/**
	 * Subtracting the offset maps the runtime ID back to a package constant; an ID outside the
	 * four cases falls through to the superclass.
	 */
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID - EOFFSET_CORRECTION) {
			case PdpmodelPackage.SYNC_STATE__DESIGN_ID :				return getDesignID();
			case PdpmodelPackage.SYNC_STATE__FILE_ITEM_UUID :				return getFileItemUUID();
			case PdpmodelPackage.SYNC_STATE__STATE_ID_BEFORE :				return getStateIdBefore();
			case PdpmodelPackage.SYNC_STATE__STATE_ID_AFTER :				return getStateIdAfter();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * Casts newValue to the feature's type, String for three features and UUID for one, so a
	 * mismatched value throws ClassCastException before any state changes.
	 */
	public void eSet(int featureID, Object newValue) {
		switch (featureID - EOFFSET_CORRECTION) {
			case PdpmodelPackage.SYNC_STATE__DESIGN_ID :				setDesignID((String) newValue);					return;
			case PdpmodelPackage.SYNC_STATE__FILE_ITEM_UUID :				setFileItemUUID((UUID) newValue);					return;
			case PdpmodelPackage.SYNC_STATE__STATE_ID_BEFORE :				setStateIdBefore((String) newValue);									return;
			case PdpmodelPackage.SYNC_STATE__STATE_ID_AFTER :				setStateIdAfter((String) newValue);									return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * Each case delegates to the typed unsetter, so flag clearing and notification stay in one
	 * place.
	 */
	public void eUnset(int featureID) {
		switch (featureID - EOFFSET_CORRECTION) {
			case PdpmodelPackage.SYNC_STATE__DESIGN_ID :				unsetDesignID();					return;
			case PdpmodelPackage.SYNC_STATE__FILE_ITEM_UUID :				unsetFileItemUUID();			return;
			case PdpmodelPackage.SYNC_STATE__STATE_ID_BEFORE :				unsetStateIdBefore();									return;
			case PdpmodelPackage.SYNC_STATE__STATE_ID_AFTER :				unsetStateIdAfter();									return;
		}
		super.eUnset(featureID);
	}

	/**
	 * Reports the flag, not whether the value differs from its default.
	 */
	public boolean eIsSet(int featureID) {
		switch (featureID - EOFFSET_CORRECTION) {
			case PdpmodelPackage.SYNC_STATE__DESIGN_ID :				return isSetDesignID();
			case PdpmodelPackage.SYNC_STATE__FILE_ITEM_UUID :				return isSetFileItemUUID();
			case PdpmodelPackage.SYNC_STATE__STATE_ID_BEFORE :				return isSetStateIdBefore();
			case PdpmodelPackage.SYNC_STATE__STATE_ID_AFTER :				return isSetStateIdAfter();
		}
		return super.eIsSet(featureID);
	}

	/**
	 * Every ID asked relative to ISyncStateHandle, SyncStateHandle or ISyncState gives -1;
	 * SyncState IDs for the four attributes map to themselves after the offset round trip, and any
	 * other SyncState ID also gives -1.
	 */
	public int eDerivedStructuralFeatureID(int baseFeatureID, Class baseClass) {
		if (baseClass == ISyncStateHandle.class) {
			switch (baseFeatureID) {
				default :					return -1;
			}
		}
		if (baseClass == SyncStateHandle.class) {
			switch (baseFeatureID) {
				default :					return -1;
			}
		}
		if (baseClass == ISyncState.class) {
			switch (baseFeatureID) {
				default :					return -1;
			}
		}
		if (baseClass == SyncState.class) {
			switch (baseFeatureID - EOFFSET_CORRECTION) {
				case PdpmodelPackage.SYNC_STATE__DESIGN_ID :					return PdpmodelPackage.SYNC_STATE__DESIGN_ID + EOFFSET_CORRECTION;
				case PdpmodelPackage.SYNC_STATE__FILE_ITEM_UUID :					return PdpmodelPackage.SYNC_STATE__FILE_ITEM_UUID + EOFFSET_CORRECTION;
				case PdpmodelPackage.SYNC_STATE__STATE_ID_BEFORE :					return PdpmodelPackage.SYNC_STATE__STATE_ID_BEFORE + EOFFSET_CORRECTION;
				case PdpmodelPackage.SYNC_STATE__STATE_ID_AFTER :					return PdpmodelPackage.SYNC_STATE__STATE_ID_AFTER + EOFFSET_CORRECTION;
				default :					return -1;
			}
		}
		return super.eDerivedStructuralFeatureID(baseFeatureID, baseClass);
	}
	 
	/**
	 * A proxy prints only the superclass form; otherwise each attribute prints its value when its
	 * bit is set and "<unset>" when it is clear, in declaration order.
	 */
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (designID: "); //$NON-NLS-1$
		if ((ALL_FLAGS & DESIGN_ID_ESETFLAG) != 0)
			result.append(designID); else result.append("<unset>"); //$NON-NLS-1$
		result.append(", fileItemUUID: "); //$NON-NLS-1$
		if ((ALL_FLAGS & FILE_ITEM_UUID_ESETFLAG) != 0)
			result.append(fileItemUUID);
		else
			result.append("<unset>"); //$NON-NLS-1$
		result.append(", stateIdBefore: "); //$NON-NLS-1$
		if ((ALL_FLAGS & STATE_ID_BEFORE_ESETFLAG) != 0)
			result.append(stateIdBefore);
		else
			result.append("<unset>"); //$NON-NLS-1$
		result.append(", stateIdAfter: "); //$NON-NLS-1$
		if ((ALL_FLAGS & STATE_ID_AFTER_ESETFLAG) != 0)
			result.append(stateIdAfter);
		else
			result.append("<unset>"); //$NON-NLS-1$
		result.append(')');
		return result.toString();
	}

} //SyncStateImpl
