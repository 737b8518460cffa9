/*
 * Implements a repository item that holds two UUID attributes and two containment lists, giving
 * each typed accessor a reflective EMF counterpart. The UUID setters and unsetters record in the
 * shared ALL_FLAGS bitmask whether the attribute is set. They then send an EMF notification
 * carrying the old value, the new value and whether the set state flipped. The lists are created
 * on first access and track their own set state. eGet, eSet, eUnset, eIsSet and eInverseRemove
 * convert the incoming runtime feature ID with EOFFSET_CORRECTION, dispatch to the typed methods,
 * and pass any other ID to the superclass.
 */
package com.ibm.teampdp.db.model.pdpmodel.mdl.impl;

import com.ibm.team.repository.common.UUID;
import com.ibm.team.repository.common.model.RepositoryFactory;
import com.ibm.team.repository.common.model.RepositoryPackage;
import com.ibm.team.repository.common.model.impl.SimpleItemImpl;
import com.ibm.teampdp.common.model.IUUIDArrayHelper;
import com.ibm.teampdp.db.model.pdpmodel.mdl.PdpmodelPackage;
import com.ibm.teampdp.db.model.pdpmodel.mdl.SyncItem;
import com.ibm.teampdp.db.model.pdpmodel.mdl.SyncItemHandle;
import com.ibm.teampdp.synchronization.model.ISyncItem;
import com.ibm.teampdp.synchronization.model.ISyncItemHandle;
import com.ibm.teampdp.synchronization.model.ISyncStateHandle;

import java.util.Collection;
import java.util.List;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

public class SyncItemImpl extends SimpleItemImpl implements SyncItem 
{
	public static final String copyright = "Licensed Materials - Property of IBM\n" + "5725-H03\n" + "(C) Copyright IBM Corp. 2017.   All rights reserved.\n" + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
	
	/**
	 * Bitmask of which single-valued attributes have been explicitly set; each attribute owns one
	 * bit, so set and unset touch only their own bit, e.g. setting both UUIDs gives 2048 | 4096 =
	 * 6144, and then unsetting the stream UUID leaves 2048.
	 */
	protected int ALL_FLAGS = 0;
	
	/**
	 * Value held until the work item UUID is set, and put back by unsetWorkItemUUID; whether the
	 * attribute counts as set is read from the flag, never by comparing against this default.
	 */
	protected static final UUID WORK_ITEM_UUID_EDEFAULT = (UUID) RepositoryFactory.eINSTANCE.createFromString(RepositoryPackage.eINSTANCE.getUUID(), "__________________NULLA");
	protected UUID workItemUUID = WORK_ITEM_UUID_EDEFAULT;

	/**
	 * Bit 11 of ALL_FLAGS, distinct from the stream bit at 12 so both attributes are tracked at
	 * once.
	 */
	protected static final int WORK_ITEM_UUID_ESETFLAG = 1 << 11;
	protected static final UUID STREAM_UUID_EDEFAULT = (UUID) RepositoryFactory.eINSTANCE.createFromString(RepositoryPackage.eINSTANCE.getUUID(), "__________________NULLA");
	protected UUID streamUUID = STREAM_UUID_EDEFAULT;
	protected static final int STREAM_UUID_ESETFLAG = 1 << 12;
	/**
	 * Created by getSyncStates on first call, so null means never accessed and is reported as
	 * unset.
	 */
	protected EList syncStates;
	/**
	 * Follows the same first-access rule as syncStates, created by getChangeSetUUIDs.
	 */
	protected EList changeSetUUIDs;
	
	protected SyncItemImpl() 
	{
		super();
	}

	/**
	 * EOFFSET_CORRECTION is computed against this same EClass, so the two must name the same
	 * class.
	 */
	protected EClass eStaticClass() 
	{
		return PdpmodelPackage.Literals.SYNC_ITEM;
	}

	/**
	 * Difference between the feature ID the EClass reports at runtime and the package constant;
	 * notifications add it to a constant and the switches subtract it from an incoming ID, e.g. if
	 * the EClass reported 15 for a constant of 11 the correction would be 4, and eGet(15) would
	 * reach the case for 11.
	 */
	private static final int EOFFSET_CORRECTION = PdpmodelPackage.Literals.SYNC_ITEM.getFeatureID(PdpmodelPackage.Literals.SYNC_ITEM__WORK_ITEM_UUID) - PdpmodelPackage.SYNC_ITEM__WORK_ITEM_UUID;
	
	public UUID getWorkItemUUID() 
	{
		return workItemUUID;
	}

	/**
	 * Stores the value, null included, and marks it set even when it equals the default; the old
	 * flag is read before the bit is raised so the notification can report whether this call
	 * turned the attribute from unset to set.
	 */
	public void setWorkItemUUID(UUID newWorkItemUUID) 
	{
		UUID oldWorkItemUUID = workItemUUID;
		workItemUUID = newWorkItemUUID;
		boolean oldWorkItemUUIDESet = (ALL_FLAGS & WORK_ITEM_UUID_ESETFLAG) != 0;
		ALL_FLAGS |= WORK_ITEM_UUID_ESETFLAG;
		
		// A notification object is only built when adapters are listening.
		if (eNotificationRequired()) 
		{
			eNotify(new ENotificationImpl(
					this, 
					Notification.SET, 
					PdpmodelPackage.SYNC_ITEM__WORK_ITEM_UUID + EOFFSET_CORRECTION, 
					oldWorkItemUUID, 
					workItemUUID, 
					!oldWorkItemUUIDESet));
		}
	}

	/**
	 * Restores the default and clears the bit; the notification's last argument is true only if
	 * the attribute was set before this call.
	 */
	public void unsetWorkItemUUID() 
	{
		UUID oldWorkItemUUID = workItemUUID;
		boolean oldWorkItemUUIDESet = (ALL_FLAGS & WORK_ITEM_UUID_ESETFLAG) != 0;
		workItemUUID = WORK_ITEM_UUID_EDEFAULT;
		ALL_FLAGS &= ~WORK_ITEM_UUID_ESETFLAG;
		
		if (eNotificationRequired()) 
		{
			eNotify(new ENotificationImpl(
					this,
					Notification.UNSET, 
					PdpmodelPackage.SYNC_ITEM__WORK_ITEM_UUID + EOFFSET_CORRECTION, 
					oldWorkItemUUID, 
					WORK_ITEM_UUID_EDEFAULT, 
					oldWorkItemUUIDESet));
		}
	}
	  
	public boolean isSetWorkItemUUID() 
	{
		return (ALL_FLAGS & WORK_ITEM_UUID_ESETFLAG) != 0;
	}
	public UUID getStreamUUID() 
	{
		return streamUUID;
	}
	
	/**
	 * Same pattern as setWorkItemUUID, applied to the stream bit.
	 */
	public void setStreamUUID(UUID newStreamUUID) 
	{
		UUID oldStreamUUID = streamUUID;
		streamUUID = newStreamUUID;
		boolean oldStreamUUIDESet = (ALL_FLAGS & STREAM_UUID_ESETFLAG) != 0;
		ALL_FLAGS |= STREAM_UUID_ESETFLAG;
		
		if (eNotificationRequired()) 
		{
			eNotify(new ENotificationImpl(
					this, 
					Notification.SET, 
					PdpmodelPackage.SYNC_ITEM__STREAM_UUID + EOFFSET_CORRECTION, 
					oldStreamUUID, 
					streamUUID, 
					!oldStreamUUIDESet));
		}
	}
	  
	/**
	 * Mirrors unsetWorkItemUUID for the stream bit.
	 */
	public void unsetStreamUUID() 
	{
		UUID oldStreamUUID = streamUUID;
		boolean oldStreamUUIDESet = (ALL_FLAGS & STREAM_UUID_ESETFLAG) != 0;
		streamUUID = STREAM_UUID_EDEFAULT;
		ALL_FLAGS &= ~STREAM_UUID_ESETFLAG;
		
		if (eNotificationRequired()) 
		{
			eNotify(new ENotificationImpl(
					this,
					Notification.UNSET, 
					PdpmodelPackage.SYNC_ITEM__STREAM_UUID + EOFFSET_CORRECTION, 
					oldStreamUUID, 
					STREAM_UUID_EDEFAULT, 
					oldStreamUUIDESet));
		}
	}
	
	public boolean isSetStreamUUID() 
	{
		return (ALL_FLAGS & STREAM_UUID_ESETFLAG) != 0;
	}

	/**
	 * The containment list, typed to ISyncStateHandle, makes this item the container of each added
	 * element; it is created on the first call and the same instance is returned afterwards.
	 */
	public List getSyncStates() 
	{
		if (syncStates == null) 
		{
			syncStates = new EObjectContainmentEList.Unsettable(ISyncStateHandle.class, this,  PdpmodelPackage.SYNC_ITEM__SYNC_STATES + EOFFSET_CORRECTION);
		}
		return syncStates;
	}

	/**
	 * A list that was never created needs nothing, since isSetSyncStates already reports false for
	 * null; an existing list is cleared and marked unset.
	 */
	public void unsetSyncStates() 
	{
		if (syncStates != null) 
		{
			((InternalEList.Unsettable) syncStates).unset();
		}
	}

	public boolean isSetSyncStates() 
	{
		// False both when the list was never created and when it exists but has been unset.
		return syncStates != null && ((InternalEList.Unsettable) syncStates).isSet();
	}

	/**
	 * Element type IUUIDArrayHelper, with the same first-access and containment behaviour as
	 * getSyncStates.
	 */
	public List getChangeSetUUIDs() 
	{
		if (changeSetUUIDs == null) 
		{
			changeSetUUIDs = new EObjectContainmentEList.Unsettable(IUUIDArrayHelper.class, this,  PdpmodelPackage.SYNC_ITEM__CHANGE_SET_UUI_DS + EOFFSET_CORRECTION);
		}
		return changeSetUUIDs;
	}

	public void unsetChangeSetUUIDs() 
	{
		if (changeSetUUIDs != null) 
		{
			((InternalEList.Unsettable) changeSetUUIDs).unset();
		}
	}

	public boolean isSetChangeSetUUIDs() 
	{
		return changeSetUUIDs != null && ((InternalEList.Unsettable) changeSetUUIDs).isSet();
	}

	/**
	 * Called by EMF during inverse updates for an element contained in one of the two lists;
	 * basicRemove drops it without starting a further inverse update. Going through the getter
	 * creates the list if it is still null.
	 */
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) 
	{
		switch (featureID - EOFFSET_CORRECTION) 
		{
			case PdpmodelPackage.SYNC_ITEM__SYNC_STATES :			
				return ((InternalEList) getSyncStates()).basicRemove(otherEnd, msgs);
				
			case PdpmodelPackage.SYNC_ITEM__CHANGE_SET_UUI_DS :			
				return ((InternalEList) getChangeSetUUIDs()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/**
	 * resolve and coreType play no part for this class's four features and are only forwarded to
	 * the superclass.
	 */
	public Object eGet(int featureID, boolean resolve, boolean coreType) 
	{
		switch (featureID - EOFFSET_CORRECTION) 
		{
			case PdpmodelPackage.SYNC_ITEM__WORK_ITEM_UUID :				
				return getWorkItemUUID();
				
			case PdpmodelPackage.SYNC_ITEM__STREAM_UUID :				
				return getStreamUUID();
				
			case PdpmodelPackage.SYNC_ITEM__SYNC_STATES :				
				return getSyncStates();
				
			case PdpmodelPackage.SYNC_ITEM__CHANGE_SET_UUI_DS :				
				return getChangeSetUUIDs();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * Lists are replaced by clearing and then adding every element, so newValue must be a
	 * Collection for those features and a UUID for the attributes, or the cast throws
	 * ClassCastException.
	 */
	public void eSet(int featureID, Object newValue) 
	{
		switch (featureID - EOFFSET_CORRECTION) 
		{
			case PdpmodelPackage.SYNC_ITEM__WORK_ITEM_UUID :				
				setWorkItemUUID((UUID) newValue);				
				return;
				
			case PdpmodelPackage.SYNC_ITEM__STREAM_UUID :				
				setStreamUUID((UUID) newValue);
				return;
				
			case PdpmodelPackage.SYNC_ITEM__SYNC_STATES :				
				getSyncStates().clear();
				getSyncStates().addAll((Collection) newValue);				
				return;
				
			case PdpmodelPackage.SYNC_ITEM__CHANGE_SET_UUI_DS :				
				getChangeSetUUIDs().clear();
				getChangeSetUUIDs().addAll((Collection) newValue);				
				return;
		}
		super.eSet(featureID, newValue);
	}

	public void eUnset(int featureID) 
	{
		switch (featureID - EOFFSET_CORRECTION) 
		{
			case PdpmodelPackage.SYNC_ITEM__WORK_ITEM_UUID :				
				unsetWorkItemUUID();				
				return;
				
			case PdpmodelPackage.SYNC_ITEM__STREAM_UUID :				
				unsetStreamUUID();				
				return;
				
			case PdpmodelPackage.SYNC_ITEM__SYNC_STATES :				
				unsetSyncStates();				
				return;
				
			case PdpmodelPackage.SYNC_ITEM__CHANGE_SET_UUI_DS :				
				unsetChangeSetUUIDs();				
				return;
		}
		super.eUnset(featureID);
	}

	public boolean eIsSet(int featureID) 
	{
		switch (featureID - EOFFSET_CORRECTION) 
		{
			case PdpmodelPackage.SYNC_ITEM__WORK_ITEM_UUID :				
				return isSetWorkItemUUID();
				
			case PdpmodelPackage.SYNC_ITEM__STREAM_UUID :				
				return isSetStreamUUID();
				
			case PdpmodelPackage.SYNC_ITEM__SYNC_STATES :				
				return isSetSyncStates();
				
			case PdpmodelPackage.SYNC_ITEM__CHANGE_SET_UUI_DS :				
				return isSetChangeSetUUIDs();
		}
		return super.eIsSet(featureID);
	}

	/**
	 * Maps a feature ID given relative to a supertype onto this class's runtime ID; every ID asked
	 * relative to the two handle types or ISyncItem gives -1, while SyncItem IDs for the four
	 * features map to themselves after the offset round trip.
	 */
	public int eDerivedStructuralFeatureID(int baseFeatureID, Class baseClass) 
	{
		if (baseClass == ISyncItemHandle.class) 
		{			
			switch (baseFeatureID) 
			{
				default :					
					return -1;
			}
		}
		if (baseClass == SyncItemHandle.class) 
		{			
			switch (baseFeatureID) 
			{
				default :					
					return -1;
			}
		}
		if (baseClass == ISyncItem.class) 
		{			
			switch (baseFeatureID) 
			{
				default :					
					return -1;
			}
		}
		if (baseClass == SyncItem.class) 
		{			
			switch (baseFeatureID - EOFFSET_CORRECTION) 
			{
				case PdpmodelPackage.SYNC_ITEM__WORK_ITEM_UUID :					
					return PdpmodelPackage.SYNC_ITEM__WORK_ITEM_UUID + EOFFSET_CORRECTION;
					
				case PdpmodelPackage.SYNC_ITEM__STREAM_UUID :					
					return PdpmodelPackage.SYNC_ITEM__STREAM_UUID + EOFFSET_CORRECTION;
					
				case PdpmodelPackage.SYNC_ITEM__SYNC_STATES :					
					return PdpmodelPackage.SYNC_ITEM__SYNC_STATES + EOFFSET_CORRECTION;
					
				case PdpmodelPackage.SYNC_ITEM__CHANGE_SET_UUI_DS :					
					return PdpmodelPackage.SYNC_ITEM__CHANGE_SET_UUI_DS + EOFFSET_CORRECTION;
				default :					
					return -1;
			}
		}
		return super.eDerivedStructuralFeatureID(baseFeatureID, baseClass);
	}
	 
	
	/**
	 * A proxy prints only the superclass form; otherwise each UUID prints as "<unset>" whenever
	 * its flag is clear, judged by the flag rather than the field, and the two lists are not
	 * printed.
	 */
	public String toString() 
	{
		if (eIsProxy()) return super.toString();
		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (workItemUUID: "); //$NON-NLS-1$		
		
		if ((ALL_FLAGS & WORK_ITEM_UUID_ESETFLAG) != 0) result.append(workItemUUID); else result.append("<unset>"); //$NON-NLS-1$	

		result.append(", streamUUID: "); //$NON-NLS-1$			
		
		if ((ALL_FLAGS & STREAM_UUID_ESETFLAG) != 0) result.append(streamUUID); else result.append("<unset>"); //$NON-NLS-1$	
		
		result.append(')');
		
		return result.toString();
	}

}
