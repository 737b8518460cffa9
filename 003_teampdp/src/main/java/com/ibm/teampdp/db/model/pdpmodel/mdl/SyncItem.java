package com.ibm.teampdp.db.model.pdpmodel.mdl;

import com.ibm.team.repository.common.UUID;
import com.ibm.team.repository.common.model.SimpleItem;
import com.ibm.teampdp.synchronization.model.ISyncItem;

import java.util.List;

public interface SyncItem extends SimpleItem, SyncItemHandle, ISyncItem 
{
	public static final String copyright = "Licensed Materials - Property of Examplesoft\n5725-H03\n(C) Copyright Examplesoft Ltd. 2017.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Examplesoft Ltd.";
	/**
	 * Returns the value of the '<em><b>Work Item UUID</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Work Item UUID</em>' attribute.
	 * @see #isSetWorkItemUUID()
	 * @see #unsetWorkItemUUID()
	 * @see #setWorkItemUUID(UUID)
	 * @see com.ibm.teampdp.db.model.pdpmodel.mdl.PdpmodelPackage#getSyncItem_WorkItemUUID()
	 * @model unsettable="true"
	 * @generated
	 */
	@Override
	UUID getWorkItemUUID();

	/**
	 * Sets the value of the '{@link com.ibm.teampdp.db.model.pdpmodel.mdl.SyncItem#getWorkItemUUID <em>Work Item UUID</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Work Item UUID</em>' attribute.
	 * @see #isSetWorkItemUUID()
	 * @see #unsetWorkItemUUID()
	 * @see #getWorkItemUUID()
	 * @generated
	 */
	@Override
	void setWorkItemUUID(UUID value);

	/**
	 * Unsets the value of the '{@link com.ibm.teampdp.db.model.pdpmodel.mdl.SyncItem#getWorkItemUUID <em>Work Item UUID</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isSetWorkItemUUID()
	 * @see #getWorkItemUUID()
	 * @see #setWorkItemUUID(UUID)
	 * @generated
	 */
	void unsetWorkItemUUID();

	/**
	 * Returns whether the value of the '{@link com.ibm.teampdp.db.model.pdpmodel.mdl.SyncItem#getWorkItemUUID <em>Work Item UUID</em>}' attribute is set.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return whether the value of the '<em>Work Item UUID</em>' attribute is set.
	 * @see #unsetWorkItemUUID()
	 * @see #getWorkItemUUID()
	 * @see #setWorkItemUUID(UUID)
	 * @generated
	 */
	boolean isSetWorkItemUUID();

	/**
	 * Returns the value of the '<em><b>Stream UUID</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Stream UUID</em>' attribute.
	 * @see #isSetStreamUUID()
	 * @see #unsetStreamUUID()
	 * @see #setStreamUUID(UUID)
	 * @see com.ibm.teampdp.db.model.pdpmodel.mdl.PdpmodelPackage#getSyncItem_StreamUUID()
	 * @model unsettable="true"
	 * @generated
	 */
	@Override
	UUID getStreamUUID();

	/**
	 * Sets the value of the '{@link com.ibm.teampdp.db.model.pdpmodel.mdl.SyncItem#getStreamUUID <em>Stream UUID</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Stream UUID</em>' attribute.
	 * @see #isSetStreamUUID()
	 * @see #unsetStreamUUID()
	 * @see #getStreamUUID()
	 * @generated
	 */
	@Override
	void setStreamUUID(UUID value);

	/**
	 * Unsets the value of the '{@link com.ibm.teampdp.db.model.pdpmodel.mdl.SyncItem#getStreamUUID <em>Stream UUID</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isSetStreamUUID()
	 * @see #getStreamUUID()
	 * @see #setStreamUUID(UUID)
	 * @generated
	 */
	void unsetStreamUUID();

	/**
	 * Returns whether the value of the '{@link com.ibm.teampdp.db.model.pdpmodel.mdl.SyncItem#getStreamUUID <em>Stream UUID</em>}' attribute is set.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return whether the value of the '<em>Stream UUID</em>' attribute is set.
	 * @see #unsetStreamUUID()
	 * @see #getStreamUUID()
	 * @see #setStreamUUID(UUID)
	 * @generated
	 */
	boolean isSetStreamUUID();

	/**
	 * Returns the value of the '<em><b>Sync States</b></em>' reference list.
	 * The list contents are of type {@link com.ibm.teampdp.db.model.pdpmodel.mdl.SyncState}.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Sync States</em>' reference list.
	 * @see #isSetSyncStates()
	 * @see #unsetSyncStates()
	 * @see com.ibm.teampdp.db.model.pdpmodel.mdl.PdpmodelPackage#getSyncItem_SyncStates()
	 * @model unsettable="true"
	 * @generated
	 */
	@Override
	List getSyncStates();

	/**
	 * Unsets the value of the '{@link com.ibm.teampdp.db.model.pdpmodel.mdl.SyncItem#getSyncStates <em>Sync States</em>}' reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isSetSyncStates()
	 * @see #getSyncStates()
	 * @generated
	 */
	void unsetSyncStates();

	/**
	 * Returns whether the value of the '{@link com.ibm.teampdp.db.model.pdpmodel.mdl.SyncItem#getSyncStates <em>Sync States</em>}' reference list is set.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return whether the value of the '<em>Sync States</em>' reference list is set.
	 * @see #unsetSyncStates()
	 * @see #getSyncStates()
	 * @generated
	 */
	boolean isSetSyncStates();

	/**
	 * Returns the value of the '<em><b>Change Set UUI Ds</b></em>' reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Change Set UUI Ds</em>' reference list.
	 * @see #isSetChangeSetUUIDs()
	 * @see #unsetChangeSetUUIDs()
	 * @see com.ibm.teampdp.db.model.pdpmodel.mdl.PdpmodelPackage#getSyncItem_ChangeSetUUIDs()
	 * @model unsettable="true"
	 * @generated
	 */
	@Override
	List getChangeSetUUIDs();

	/**
	 * Unsets the value of the '{@link com.ibm.teampdp.db.model.pdpmodel.mdl.SyncItem#getChangeSetUUIDs <em>Change Set UUI Ds</em>}' reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isSetChangeSetUUIDs()
	 * @see #getChangeSetUUIDs()
	 * @generated
	 */
	void unsetChangeSetUUIDs();

	/**
	 * Returns whether the value of the '{@link com.ibm.teampdp.db.model.pdpmodel.mdl.SyncItem#getChangeSetUUIDs <em>Change Set UUI Ds</em>}' reference list is set.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return whether the value of the '<em>Change Set UUI Ds</em>' reference list is set.
	 * @see #unsetChangeSetUUIDs()
	 * @see #getChangeSetUUIDs()
	 * @generated
	 */
	boolean isSetChangeSetUUIDs();

}
