package com.ibm.teampdp.db.model.pdpmodel.mdl;

import com.ibm.team.repository.common.UUID;
import com.ibm.team.repository.common.model.SimpleItem;
import com.ibm.teampdp.synchronization.model.ISyncState;

public interface SyncState extends SimpleItem, SyncStateHandle, ISyncState 
{
	public static final String copyright = "Licensed Materials - Property of Examplesoft\n5725-H03\n(C) Copyright Examplesoft Ltd. 2017.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Examplesoft Ltd.";
	/**
	 * Returns the value of the '<em><b>Design ID</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Design ID</em>' attribute.
	 * @see #isSetDesignID()
	 * @see #unsetDesignID()
	 * @see #setDesignID(String)
	 * @see com.ibm.teampdp.db.model.pdpmodel.mdl.PdpmodelPackage#getSyncState_DesignID()
	 * @model unsettable="true"
	 * @generated
	 */
	@Override
	String getDesignID();

	/**
	 * Sets the value of the '{@link com.ibm.teampdp.db.model.pdpmodel.mdl.SyncState#getDesignID <em>Design ID</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Design ID</em>' attribute.
	 * @see #isSetDesignID()
	 * @see #unsetDesignID()
	 * @see #getDesignID()
	 * @generated
	 */
	@Override
	void setDesignID(String value);

	/**
	 * Unsets the value of the '{@link com.ibm.teampdp.db.model.pdpmodel.mdl.SyncState#getDesignID <em>Design ID</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isSetDesignID()
	 * @see #getDesignID()
	 * @see #setDesignID(String)
	 * @generated
	 */
	void unsetDesignID();

	/**
	 * Returns whether the value of the '{@link com.ibm.teampdp.db.model.pdpmodel.mdl.SyncState#getDesignID <em>Design ID</em>}' attribute is set.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return whether the value of the '<em>Design ID</em>' attribute is set.
	 * @see #unsetDesignID()
	 * @see #getDesignID()
	 * @see #setDesignID(String)
	 * @generated
	 */
	boolean isSetDesignID();

	/**
	 * Returns the value of the '<em><b>File Item UUID</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>File Item UUID</em>' attribute.
	 * @see #isSetFileItemUUID()
	 * @see #unsetFileItemUUID()
	 * @see #setFileItemUUID(UUID)
	 * @see com.ibm.teampdp.db.model.pdpmodel.mdl.PdpmodelPackage#getSyncState_FileItemUUID()
	 * @model unsettable="true"
	 * @generated
	 */
	@Override
	UUID getFileItemUUID();

	/**
	 * Sets the value of the '{@link com.ibm.teampdp.db.model.pdpmodel.mdl.SyncState#getFileItemUUID <em>File Item UUID</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>File Item UUID</em>' attribute.
	 * @see #isSetFileItemUUID()
	 * @see #unsetFileItemUUID()
	 * @see #getFileItemUUID()
	 * @generated
	 */
	@Override
	void setFileItemUUID(UUID value);

	/**
	 * Unsets the value of the '{@link com.ibm.teampdp.db.model.pdpmodel.mdl.SyncState#getFileItemUUID <em>File Item UUID</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isSetFileItemUUID()
	 * @see #getFileItemUUID()
	 * @see #setFileItemUUID(UUID)
	 * @generated
	 */
	void unsetFileItemUUID();

	/**
	 * Returns whether the value of the '{@link com.ibm.teampdp.db.model.pdpmodel.mdl.SyncState#getFileItemUUID <em>File Item UUID</em>}' attribute is set.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return whether the value of the '<em>File Item UUID</em>' attribute is set.
	 * @see #unsetFileItemUUID()
	 * @see #getFileItemUUID()
	 * @see #setFileItemUUID(UUID)
	 * @generated
	 */
	boolean isSetFileItemUUID();

	/**
	 * Returns the value of the '<em><b>State Id Before</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>State Id Before</em>' attribute.
	 * @see #isSetStateIdBefore()
	 * @see #unsetStateIdBefore()
	 * @see #setStateIdBefore(String)
	 * @see com.ibm.teampdp.db.model.pdpmodel.mdl.PdpmodelPackage#getSyncState_StateIdBefore()
	 * @model unsettable="true"
	 * @generated
	 */
	@Override
	String getStateIdBefore();

	/**
	 * Sets the value of the '{@link com.ibm.teampdp.db.model.pdpmodel.mdl.SyncState#getStateIdBefore <em>State Id Before</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>State Id Before</em>' attribute.
	 * @see #isSetStateIdBefore()
	 * @see #unsetStateIdBefore()
	 * @see #getStateIdBefore()
	 * @generated
	 */
	@Override
	void setStateIdBefore(String value);

	/**
	 * Unsets the value of the '{@link com.ibm.teampdp.db.model.pdpmodel.mdl.SyncState#getStateIdBefore <em>State Id Before</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isSetStateIdBefore()
	 * @see #getStateIdBefore()
	 * @see #setStateIdBefore(String)
	 * @generated
	 */
	void unsetStateIdBefore();

	/**
	 * Returns whether the value of the '{@link com.ibm.teampdp.db.model.pdpmodel.mdl.SyncState#getStateIdBefore <em>State Id Before</em>}' attribute is set.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return whether the value of the '<em>State Id Before</em>' attribute is set.
	 * @see #unsetStateIdBefore()
	 * @see #getStateIdBefore()
	 * @see #setStateIdBefore(String)
	 * @generated
	 */
	boolean isSetStateIdBefore();

	/**
	 * Returns the value of the '<em><b>State Id After</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>State Id After</em>' attribute.
	 * @see #isSetStateIdAfter()
	 * @see #unsetStateIdAfter()
	 * @see #setStateIdAfter(String)
	 * @see com.ibm.teampdp.db.model.pdpmodel.mdl.PdpmodelPackage#getSyncState_StateIdAfter()
	 * @model unsettable="true"
	 * @generated
	 */
	@Override
	String getStateIdAfter();

	/**
	 * Sets the value of the '{@link com.ibm.teampdp.db.model.pdpmodel.mdl.SyncState#getStateIdAfter <em>State Id After</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>State Id After</em>' attribute.
	 * @see #isSetStateIdAfter()
	 * @see #unsetStateIdAfter()
	 * @see #getStateIdAfter()
	 * @generated
	 */
	@Override
	void setStateIdAfter(String value);

	/**
	 * Unsets the value of the '{@link com.ibm.teampdp.db.model.pdpmodel.mdl.SyncState#getStateIdAfter <em>State Id After</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isSetStateIdAfter()
	 * @see #getStateIdAfter()
	 * @see #setStateIdAfter(String)
	 * @generated
	 */
	void unsetStateIdAfter();

	/**
	 * Returns whether the value of the '{@link com.ibm.teampdp.db.model.pdpmodel.mdl.SyncState#getStateIdAfter <em>State Id After</em>}' attribute is set.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return whether the value of the '<em>State Id After</em>' attribute is set.
	 * @see #unsetStateIdAfter()
	 * @see #getStateIdAfter()
	 * @see #setStateIdAfter(String)
	 * @generated
	 */
	boolean isSetStateIdAfter();

} // SyncState
