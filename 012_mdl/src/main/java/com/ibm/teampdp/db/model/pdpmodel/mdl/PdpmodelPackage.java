package com.ibm.teampdp.db.model.pdpmodel.mdl;

import com.ibm.teampdp.db.model.pdpmodel.mdl.impl.PdpmodelPackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

/**
 * The <b>Package</b> for the model.
 * It contains accessors for the meta objects to represent
 * <ul>
 *   <li>each class,</li>
 *   <li>each feature of each class,</li>
 *   <li>each operation of each class,</li>
 *   <li>each enum,</li>
 *   <li>and each data type</li>
 * </ul>
 * @see com.ibm.teampdp.db.model.pdpmodel.mdl.PdpmodelFactory
 */
public interface PdpmodelPackage extends EPackage {
	/**
	 * The package copyright.
	 */
	String copyright = "Licensed Materials - Property of Example Corp.\n5725-H03\n(C) Copyright Example Corp. 2017.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

	/**
	 * The package name.
	 */
	String eNAME = "pdpmodel";

	/**
	 * The package namespace URI.
	 */
	String eNS_URI = "com.ibm.teampdp.data";

	/**
	 * The package namespace name.
	 */
	String eNS_PREFIX = "pdpmodel";

	/**
	 * The singleton instance of the package.
	 */
	PdpmodelPackage eINSTANCE = PdpmodelPackageImpl.init();

	/**
	 * The meta object id for the '{@link com.ibm.teampdp.db.model.pdpmodel.mdl.impl.SyncItemImpl <em>Sync Item</em>}' class.
	 * @see com.ibm.teampdp.db.model.pdpmodel.mdl.impl.SyncItemImpl
	 * @see com.ibm.teampdp.db.model.pdpmodel.mdl.impl.PdpmodelPackageImpl#getSyncItem()
	 */
	int SYNC_ITEM = 0;

	/**
	 * The feature id for the '<em><b>State Id</b></em>' attribute.
	 */
	int SYNC_ITEM__STATE_ID = 0;

	/**
	 * The feature id for the '<em><b>Item Id</b></em>' attribute.
	 */
	int SYNC_ITEM__ITEM_ID = 1;

	/**
	 * The feature id for the '<em><b>Origin</b></em>' attribute.
	 */
	int SYNC_ITEM__ORIGIN = 2;

	/**
	 * The feature id for the '<em><b>Immutable</b></em>' attribute.
	 */
	int SYNC_ITEM__IMMUTABLE = 3;

	/**
	 * The feature id for the '<em><b>Context Id</b></em>' attribute.
	 */
	int SYNC_ITEM__CONTEXT_ID = 4;

	/**
	 * The feature id for the '<em><b>Modified</b></em>' attribute.
	 */
	int SYNC_ITEM__MODIFIED = 5;

	/**
	 * The feature id for the '<em><b>Modified By</b></em>' attribute.
	 */
	int SYNC_ITEM__MODIFIED_BY = 6;

	/**
	 * The feature id for the '<em><b>Working Copy</b></em>' attribute.
	 */
	int SYNC_ITEM__WORKING_COPY = 7;

	/**
	 * The feature id for the '<em><b>String Extensions</b></em>' attribute list.
	 */
	int SYNC_ITEM__STRING_EXTENSIONS = 8;

	/**
	 * The feature id for the '<em><b>Int Extensions</b></em>' attribute list.
	 */
	int SYNC_ITEM__INT_EXTENSIONS = 9;

	/**
	 * The feature id for the '<em><b>Boolean Extensions</b></em>' attribute list.
	 */
	int SYNC_ITEM__BOOLEAN_EXTENSIONS = 10;

	/**
	 * The feature id for the '<em><b>Timestamp Extensions</b></em>' attribute list.
	 */
	int SYNC_ITEM__TIMESTAMP_EXTENSIONS = 11;

	/**
	 * The feature id for the '<em><b>Long Extensions</b></em>' attribute list.
	 */
	int SYNC_ITEM__LONG_EXTENSIONS = 12;

	/**
	 * The feature id for the '<em><b>Large String Extensions</b></em>' attribute list.
	 */
	int SYNC_ITEM__LARGE_STRING_EXTENSIONS = 13;

	/**
	 * The feature id for the '<em><b>Medium String Extensions</b></em>' attribute list.
	 */
	int SYNC_ITEM__MEDIUM_STRING_EXTENSIONS = 14;

	/**
	 * The feature id for the '<em><b>Big Decimal Extensions</b></em>' attribute list.
	 */
	int SYNC_ITEM__BIG_DECIMAL_EXTENSIONS = 15;

	/**
	 * The feature id for the '<em><b>Predecessor</b></em>' reference.
	 */
	int SYNC_ITEM__PREDECESSOR = 16 + 1;

	/**
	 * The feature id for the '<em><b>Work Item UUID</b></em>' attribute.
	 */
	int SYNC_ITEM__WORK_ITEM_UUID = 16 + 2;

	/**
	 * The feature id for the '<em><b>Stream UUID</b></em>' attribute.
	 */
	int SYNC_ITEM__STREAM_UUID = 16 + 3;

	/**
	 * The feature id for the '<em><b>Sync States</b></em>' reference.
	 */
	int SYNC_ITEM__SYNC_STATES = 16 + 4;

	/**
	 * The feature id for the '<em><b>Change Set UUI Ds</b></em>' reference.
	 */
	int SYNC_ITEM__CHANGE_SET_UUI_DS = 16 + 5;

	/**
	 * The number of structural features of the '<em>Sync Item</em>' class.
	 */
	int SYNC_ITEM_FEATURE_COUNT = 16 + 6;

	/**
	 * The meta object id for the '{@link com.ibm.teampdp.db.model.pdpmodel.mdl.impl.SyncItemHandleImpl <em>Sync Item Handle</em>}' class.
	 * @see com.ibm.teampdp.db.model.pdpmodel.mdl.impl.SyncItemHandleImpl
	 * @see com.ibm.teampdp.db.model.pdpmodel.mdl.impl.PdpmodelPackageImpl#getSyncItemHandle()
	 */
	int SYNC_ITEM_HANDLE = 1;

	/**
	 * The feature id for the '<em><b>State Id</b></em>' attribute.
	 */
	int SYNC_ITEM_HANDLE__STATE_ID = 0;

	/**
	 * The feature id for the '<em><b>Item Id</b></em>' attribute.
	 */
	int SYNC_ITEM_HANDLE__ITEM_ID = 1;

	/**
	 * The feature id for the '<em><b>Origin</b></em>' attribute.
	 */
	int SYNC_ITEM_HANDLE__ORIGIN = 2;

	/**
	 * The feature id for the '<em><b>Immutable</b></em>' attribute.
	 */
	int SYNC_ITEM_HANDLE__IMMUTABLE = 3;

	/**
	 * The number of structural features of the '<em>Sync Item Handle</em>' class.
	 */
	int SYNC_ITEM_HANDLE_FEATURE_COUNT = 4;

	/**
	 * The meta object id for the '{@link com.ibm.teampdp.db.model.pdpmodel.mdl.impl.SyncItemHandleFacadeImpl <em>Sync Item Handle Facade</em>}' class.
	 * @see com.ibm.teampdp.db.model.pdpmodel.mdl.impl.SyncItemHandleFacadeImpl
	 * @see com.ibm.teampdp.db.model.pdpmodel.mdl.impl.PdpmodelPackageImpl#getSyncItemHandleFacade()
	 */
	int SYNC_ITEM_HANDLE_FACADE = 2;

	/**
	 * The number of structural features of the '<em>Sync Item Handle Facade</em>' class.
	 */
	int SYNC_ITEM_HANDLE_FACADE_FEATURE_COUNT = 0;

	/**
	 * The meta object id for the '{@link com.ibm.teampdp.db.model.pdpmodel.mdl.impl.SyncItemFacadeImpl <em>Sync Item Facade</em>}' class.
	 * @see com.ibm.teampdp.db.model.pdpmodel.mdl.impl.SyncItemFacadeImpl
	 * @see com.ibm.teampdp.db.model.pdpmodel.mdl.impl.PdpmodelPackageImpl#getSyncItemFacade()
	 */
	int SYNC_ITEM_FACADE = 3;

	/**
	 * The number of structural features of the '<em>Sync Item Facade</em>' class.
	 */
	int SYNC_ITEM_FACADE_FEATURE_COUNT = 0;

	/**
	 * The meta object id for the '{@link com.ibm.teampdp.db.model.pdpmodel.mdl.impl.UUIDArrayHelperImpl <em>UUID Array Helper</em>}' class.
	 * @see com.ibm.teampdp.db.model.pdpmodel.mdl.impl.UUIDArrayHelperImpl
	 * @see com.ibm.teampdp.db.model.pdpmodel.mdl.impl.PdpmodelPackageImpl#getUUIDArrayHelper()
	 */
	int UUID_ARRAY_HELPER = 4;

	/**
	 * The feature id for the '<em><b>Internal Id</b></em>' attribute.
	 */
	int UUID_ARRAY_HELPER__INTERNAL_ID = 0;

	/**
	 * The feature id for the '<em><b>Uuid Array Item</b></em>' attribute list.
	 */
	int UUID_ARRAY_HELPER__UUID_ARRAY_ITEM = 1;

	/**
	 * The number of structural features of the '<em>UUID Array Helper</em>' class.
	 */
	int UUID_ARRAY_HELPER_FEATURE_COUNT = 2;

	/**
	 * The meta object id for the '{@link com.ibm.teampdp.db.model.pdpmodel.mdl.impl.UUIDArrayHelperFacadeImpl <em>UUID Array Helper Facade</em>}' class.
	 * @see com.ibm.teampdp.db.model.pdpmodel.mdl.impl.UUIDArrayHelperFacadeImpl
	 * @see com.ibm.teampdp.db.model.pdpmodel.mdl.impl.PdpmodelPackageImpl#getUUIDArrayHelperFacade()
	 */
	int UUID_ARRAY_HELPER_FACADE = 5;

	/**
	 * The number of structural features of the '<em>UUID Array Helper Facade</em>' class.
	 */
	int UUID_ARRAY_HELPER_FACADE_FEATURE_COUNT = 0;

	/**
	 * The meta object id for the '{@link com.ibm.teampdp.db.model.pdpmodel.mdl.impl.SyncStateImpl <em>Sync State</em>}' class.
	 * @see com.ibm.teampdp.db.model.pdpmodel.mdl.impl.SyncStateImpl
	 * @see com.ibm.teampdp.db.model.pdpmodel.mdl.impl.PdpmodelPackageImpl#getSyncState()
	 */
	int SYNC_STATE = 6;

	/**
	 * The feature id for the '<em><b>State Id</b></em>' attribute.
	 */
	int SYNC_STATE__STATE_ID = 0;

	/**
	 * The feature id for the '<em><b>Item Id</b></em>' attribute.
	 */
	int SYNC_STATE__ITEM_ID = 1;

	/**
	 * The feature id for the '<em><b>Origin</b></em>' attribute.
	 */
	int SYNC_STATE__ORIGIN = 2;

	/**
	 * The feature id for the '<em><b>Immutable</b></em>' attribute.
	 */
	int SYNC_STATE__IMMUTABLE = 3;

	/**
	 * The feature id for the '<em><b>Context Id</b></em>' attribute.
	 */
	int SYNC_STATE__CONTEXT_ID = 4;

	/**
	 * The feature id for the '<em><b>Modified</b></em>' attribute.
	 */
	int SYNC_STATE__MODIFIED = 5;

	/**
	 * The feature id for the '<em><b>Modified By</b></em>' attribute.
	 */
	int SYNC_STATE__MODIFIED_BY = 6;

	/**
	 * The feature id for the '<em><b>Working Copy</b></em>' attribute.
	 */
	int SYNC_STATE__WORKING_COPY = 7;

	/**
	 * The feature id for the '<em><b>String Extensions</b></em>' attribute list.
	 */
	int SYNC_STATE__STRING_EXTENSIONS = 8;

	/**
	 * The feature id for the '<em><b>Int Extensions</b></em>' attribute list.
	 */
	int SYNC_STATE__INT_EXTENSIONS = 9;

	/**
	 * The feature id for the '<em><b>Boolean Extensions</b></em>' attribute list.
	 */
	int SYNC_STATE__BOOLEAN_EXTENSIONS = 10;

	/**
	 * The feature id for the '<em><b>Timestamp Extensions</b></em>' attribute list.
	 */
	int SYNC_STATE__TIMESTAMP_EXTENSIONS = 11;

	/**
	 * The feature id for the '<em><b>Long Extensions</b></em>' attribute list.
	 */
	int SYNC_STATE__LONG_EXTENSIONS = 12;

	/**
	 * The feature id for the '<em><b>Large String Extensions</b></em>' attribute list.
	 */
	int SYNC_STATE__LARGE_STRING_EXTENSIONS = 13;

	/**
	 * The feature id for the '<em><b>Medium String Extensions</b></em>' attribute list.
	 */
	int SYNC_STATE__MEDIUM_STRING_EXTENSIONS = 14;

	/**
	 * The feature id for the '<em><b>Big Decimal Extensions</b></em>' attribute list.
	 */
	int SYNC_STATE__BIG_DECIMAL_EXTENSIONS = 15;

	/**
	 * The feature id for the '<em><b>Predecessor</b></em>' reference.
	 */
	int SYNC_STATE__PREDECESSOR = 16 + 1;

	/**
	 * The feature id for the '<em><b>Design ID</b></em>' attribute.
	 */
	int SYNC_STATE__DESIGN_ID = 16 + 2;

	/**
	 * The feature id for the '<em><b>File Item UUID</b></em>' attribute.
	 */
	int SYNC_STATE__FILE_ITEM_UUID = 16 + 3;

	/**
	 * The feature id for the '<em><b>State Id Before</b></em>' attribute.
	 */
	int SYNC_STATE__STATE_ID_BEFORE = 16 + 4;

	/**
	 * The feature id for the '<em><b>State Id After</b></em>' attribute.
	 */
	int SYNC_STATE__STATE_ID_AFTER = 16 + 5;

	/**
	 * The number of structural features of the '<em>Sync State</em>' class.
	 */
	int SYNC_STATE_FEATURE_COUNT = 16 + 6;

	/**
	 * The meta object id for the '{@link com.ibm.teampdp.db.model.pdpmodel.mdl.impl.SyncStateHandleImpl <em>Sync State Handle</em>}' class.
	 * @see com.ibm.teampdp.db.model.pdpmodel.mdl.impl.SyncStateHandleImpl
	 * @see com.ibm.teampdp.db.model.pdpmodel.mdl.impl.PdpmodelPackageImpl#getSyncStateHandle()
	 */
	int SYNC_STATE_HANDLE = 7;

	/**
	 * The feature id for the '<em><b>State Id</b></em>' attribute.
	 */
	int SYNC_STATE_HANDLE__STATE_ID = 0;

	/**
	 * The feature id for the '<em><b>Item Id</b></em>' attribute.
	 */
	int SYNC_STATE_HANDLE__ITEM_ID = 1;

	/**
	 * The feature id for the '<em><b>Origin</b></em>' attribute.
	 */
	int SYNC_STATE_HANDLE__ORIGIN = 2;

	/**
	 * The feature id for the '<em><b>Immutable</b></em>' attribute.
	 */
	int SYNC_STATE_HANDLE__IMMUTABLE = 3;

	/**
	 * The number of structural features of the '<em>Sync State Handle</em>' class.
	 */
	int SYNC_STATE_HANDLE_FEATURE_COUNT = 4;

	/**
	 * The meta object id for the '{@link com.ibm.teampdp.db.model.pdpmodel.mdl.impl.SyncStateHandleFacadeImpl <em>Sync State Handle Facade</em>}' class.
	 * @see com.ibm.teampdp.db.model.pdpmodel.mdl.impl.SyncStateHandleFacadeImpl
	 * @see com.ibm.teampdp.db.model.pdpmodel.mdl.impl.PdpmodelPackageImpl#getSyncStateHandleFacade()
	 */
	int SYNC_STATE_HANDLE_FACADE = 8;

	/**
	 * The number of structural features of the '<em>Sync State Handle Facade</em>' class.
	 */
	int SYNC_STATE_HANDLE_FACADE_FEATURE_COUNT = 0;

	/**
	 * The meta object id for the '{@link com.ibm.teampdp.db.model.pdpmodel.mdl.impl.SyncStateFacadeImpl <em>Sync State Facade</em>}' class.
	 * @see com.ibm.teampdp.db.model.pdpmodel.mdl.impl.SyncStateFacadeImpl
	 * @see com.ibm.teampdp.db.model.pdpmodel.mdl.impl.PdpmodelPackageImpl#getSyncStateFacade()
	 */
	int SYNC_STATE_FACADE = 9;

	/**
	 * The number of structural features of the '<em>Sync State Facade</em>' class.
	 */
	int SYNC_STATE_FACADE_FEATURE_COUNT = 0;


	/**
	 * Returns the meta object for class '{@link com.ibm.teampdp.db.model.pdpmodel.mdl.SyncItem <em>Sync Item</em>}'.
	 * @return the meta object for class '<em>Sync Item</em>'.
	 * @see com.ibm.teampdp.db.model.pdpmodel.mdl.SyncItem
	 */
	EClass getSyncItem();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.teampdp.db.model.pdpmodel.mdl.SyncItem#getWorkItemUUID <em>Work Item UUID</em>}'.
	 * @return the meta object for the attribute '<em>Work Item UUID</em>'.
	 * @see com.ibm.teampdp.db.model.pdpmodel.mdl.SyncItem#getWorkItemUUID()
	 * @see #getSyncItem()
	 */
	EAttribute getSyncItem_WorkItemUUID();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.teampdp.db.model.pdpmodel.mdl.SyncItem#getStreamUUID <em>Stream UUID</em>}'.
	 * @return the meta object for the attribute '<em>Stream UUID</em>'.
	 * @see com.ibm.teampdp.db.model.pdpmodel.mdl.SyncItem#getStreamUUID()
	 * @see #getSyncItem()
	 */
	EAttribute getSyncItem_StreamUUID();

	/**
	 * Returns the meta object for the reference list '{@link com.ibm.teampdp.db.model.pdpmodel.mdl.SyncItem#getSyncStates <em>Sync States</em>}'.
	 * @return the meta object for the reference list '<em>Sync States</em>'.
	 * @see com.ibm.teampdp.db.model.pdpmodel.mdl.SyncItem#getSyncStates()
	 * @see #getSyncItem()
	 */
	EReference getSyncItem_SyncStates();

	/**
	 * Returns the meta object for the reference '{@link com.ibm.teampdp.db.model.pdpmodel.mdl.SyncItem#getChangeSetUUIDs <em>Change Set UUI Ds</em>}'.
	 * @return the meta object for the reference '<em>Change Set UUI Ds</em>'.
	 * @see com.ibm.teampdp.db.model.pdpmodel.mdl.SyncItem#getChangeSetUUIDs()
	 * @see #getSyncItem()
	 */
	EReference getSyncItem_ChangeSetUUIDs();

	/**
	 * Returns the meta object for class '{@link com.ibm.teampdp.db.model.pdpmodel.mdl.SyncItemHandle <em>Sync Item Handle</em>}'.
	 * @return the meta object for class '<em>Sync Item Handle</em>'.
	 * @see com.ibm.teampdp.db.model.pdpmodel.mdl.SyncItemHandle
	 */
	EClass getSyncItemHandle();

	/**
	 * Returns the meta object for class '{@link com.ibm.teampdp.db.model.pdpmodel.mdl.SyncItemHandleFacade <em>Sync Item Handle Facade</em>}'.
	 * @return the meta object for class '<em>Sync Item Handle Facade</em>'.
	 * @see com.ibm.teampdp.db.model.pdpmodel.mdl.SyncItemHandleFacade
	 */
	EClass getSyncItemHandleFacade();

	/**
	 * Returns the meta object for class '{@link com.ibm.teampdp.db.model.pdpmodel.mdl.SyncItemFacade <em>Sync Item Facade</em>}'.
	 * @return the meta object for class '<em>Sync Item Facade</em>'.
	 * @see com.ibm.teampdp.db.model.pdpmodel.mdl.SyncItemFacade
	 */
	EClass getSyncItemFacade();

	/**
	 * Returns the meta object for class '{@link com.ibm.teampdp.db.model.pdpmodel.mdl.UUIDArrayHelper <em>UUID Array Helper</em>}'.
	 * @return the meta object for class '<em>UUID Array Helper</em>'.
	 * @see com.ibm.teampdp.db.model.pdpmodel.mdl.UUIDArrayHelper
	 */
	EClass getUUIDArrayHelper();

	/**
	 * Returns the meta object for the attribute list '{@link com.ibm.teampdp.db.model.pdpmodel.mdl.UUIDArrayHelper#getUuidArrayItem <em>Uuid Array Item</em>}'.
	 * @return the meta object for the attribute list '<em>Uuid Array Item</em>'.
	 * @see com.ibm.teampdp.db.model.pdpmodel.mdl.UUIDArrayHelper#getUuidArrayItem()
	 * @see #getUUIDArrayHelper()
	 */
	EAttribute getUUIDArrayHelper_UuidArrayItem();

	/**
	 * Returns the meta object for class '{@link com.ibm.teampdp.db.model.pdpmodel.mdl.UUIDArrayHelperFacade <em>UUID Array Helper Facade</em>}'.
	 * @return the meta object for class '<em>UUID Array Helper Facade</em>'.
	 * @see com.ibm.teampdp.db.model.pdpmodel.mdl.UUIDArrayHelperFacade
	 */
	EClass getUUIDArrayHelperFacade();

	/**
	 * Returns the meta object for class '{@link com.ibm.teampdp.db.model.pdpmodel.mdl.SyncState <em>Sync State</em>}'.
	 * @return the meta object for class '<em>Sync State</em>'.
	 * @see com.ibm.teampdp.db.model.pdpmodel.mdl.SyncState
	 */
	EClass getSyncState();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.teampdp.db.model.pdpmodel.mdl.SyncState#getDesignID <em>Design ID</em>}'.
	 * @return the meta object for the attribute '<em>Design ID</em>'.
	 * @see com.ibm.teampdp.db.model.pdpmodel.mdl.SyncState#getDesignID()
	 * @see #getSyncState()
	 */
	EAttribute getSyncState_DesignID();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.teampdp.db.model.pdpmodel.mdl.SyncState#getFileItemUUID <em>File Item UUID</em>}'.
	 * @return the meta object for the attribute '<em>File Item UUID</em>'.
	 * @see com.ibm.teampdp.db.model.pdpmodel.mdl.SyncState#getFileItemUUID()
	 * @see #getSyncState()
	 */
	EAttribute getSyncState_FileItemUUID();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.teampdp.db.model.pdpmodel.mdl.SyncState#getStateIdBefore <em>State Id Before</em>}'.
	 * @return the meta object for the attribute '<em>State Id Before</em>'.
	 * @see com.ibm.teampdp.db.model.pdpmodel.mdl.SyncState#getStateIdBefore()
	 * @see #getSyncState()
	 */
	EAttribute getSyncState_StateIdBefore();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.teampdp.db.model.pdpmodel.mdl.SyncState#getStateIdAfter <em>State Id After</em>}'.
	 * @return the meta object for the attribute '<em>State Id After</em>'.
	 * @see com.ibm.teampdp.db.model.pdpmodel.mdl.SyncState#getStateIdAfter()
	 * @see #getSyncState()
	 */
	EAttribute getSyncState_StateIdAfter();

	/**
	 * Returns the meta object for class '{@link com.ibm.teampdp.db.model.pdpmodel.mdl.SyncStateHandle <em>Sync State Handle</em>}'.
	 * @return the meta object for class '<em>Sync State Handle</em>'.
	 * @see com.ibm.teampdp.db.model.pdpmodel.mdl.SyncStateHandle
	 */
	EClass getSyncStateHandle();

	/**
	 * Returns the meta object for class '{@link com.ibm.teampdp.db.model.pdpmodel.mdl.SyncStateHandleFacade <em>Sync State Handle Facade</em>}'.
	 * @return the meta object for class '<em>Sync State Handle Facade</em>'.
	 * @see com.ibm.teampdp.db.model.pdpmodel.mdl.SyncStateHandleFacade
	 */
	EClass getSyncStateHandleFacade();

	/**
	 * Returns the meta object for class '{@link com.ibm.teampdp.db.model.pdpmodel.mdl.SyncStateFacade <em>Sync State Facade</em>}'.
	 * @return the meta object for class '<em>Sync State Facade</em>'.
	 * @see com.ibm.teampdp.db.model.pdpmodel.mdl.SyncStateFacade
	 */
	EClass getSyncStateFacade();

	/**
	 * Returns the factory that creates the instances of the model.
	 * @return the factory that creates the instances of the model.
	 */
	PdpmodelFactory getPdpmodelFactory();

	/**
	 * Defines literals for the meta objects that represent
	 * <ul>
	 *   <li>each class,</li>
	 *   <li>each feature of each class,</li>
	 *   <li>each operation of each class,</li>
	 *   <li>each enum,</li>
	 *   <li>and each data type</li>
	 * </ul>
	 */
	interface Literals {
		/**
		 * The meta object literal for the '{@link com.ibm.teampdp.db.model.pdpmodel.mdl.impl.SyncItemImpl <em>Sync Item</em>}' class.
		 * @see com.ibm.teampdp.db.model.pdpmodel.mdl.impl.SyncItemImpl
		 * @see com.ibm.teampdp.db.model.pdpmodel.mdl.impl.PdpmodelPackageImpl#getSyncItem()
		 */
		EClass SYNC_ITEM = eINSTANCE.getSyncItem();

		/**
		 * The meta object literal for the '<em><b>Work Item UUID</b></em>' attribute feature.
		 */
		EAttribute SYNC_ITEM__WORK_ITEM_UUID = eINSTANCE.getSyncItem_WorkItemUUID();

		/**
		 * The meta object literal for the '<em><b>Stream UUID</b></em>' attribute feature.
		 */
		EAttribute SYNC_ITEM__STREAM_UUID = eINSTANCE.getSyncItem_StreamUUID();

		/**
		 * The meta object literal for the '<em><b>Sync States</b></em>' reference list feature.
		 */
		EReference SYNC_ITEM__SYNC_STATES = eINSTANCE.getSyncItem_SyncStates();

		/**
		 * The meta object literal for the '<em><b>Change Set UUI Ds</b></em>' reference feature.
		 */
		EReference SYNC_ITEM__CHANGE_SET_UUI_DS = eINSTANCE.getSyncItem_ChangeSetUUIDs();

		/**
		 * The meta object literal for the '{@link com.ibm.teampdp.db.model.pdpmodel.mdl.impl.SyncItemHandleImpl <em>Sync Item Handle</em>}' class.
		 * @see com.ibm.teampdp.db.model.pdpmodel.mdl.impl.SyncItemHandleImpl
		 * @see com.ibm.teampdp.db.model.pdpmodel.mdl.impl.PdpmodelPackageImpl#getSyncItemHandle()
		 */
		EClass SYNC_ITEM_HANDLE = eINSTANCE.getSyncItemHandle();

		/**
		 * The meta object literal for the '{@link com.ibm.teampdp.db.model.pdpmodel.mdl.impl.SyncItemHandleFacadeImpl <em>Sync Item Handle Facade</em>}' class.
		 * @see com.ibm.teampdp.db.model.pdpmodel.mdl.impl.SyncItemHandleFacadeImpl
		 * @see com.ibm.teampdp.db.model.pdpmodel.mdl.impl.PdpmodelPackageImpl#getSyncItemHandleFacade()
		 */
		EClass SYNC_ITEM_HANDLE_FACADE = eINSTANCE.getSyncItemHandleFacade();

		/**
		 * The meta object literal for the '{@link com.ibm.teampdp.db.model.pdpmodel.mdl.impl.SyncItemFacadeImpl <em>Sync Item Facade</em>}' class.
		 * @see com.ibm.teampdp.db.model.pdpmodel.mdl.impl.SyncItemFacadeImpl
		 * @see com.ibm.teampdp.db.model.pdpmodel.mdl.impl.PdpmodelPackageImpl#getSyncItemFacade()
		 */
		EClass SYNC_ITEM_FACADE = eINSTANCE.getSyncItemFacade();

		/**
		 * The meta object literal for the '{@link com.ibm.teampdp.db.model.pdpmodel.mdl.impl.UUIDArrayHelperImpl <em>UUID Array Helper</em>}' class.
		 * @see com.ibm.teampdp.db.model.pdpmodel.mdl.impl.UUIDArrayHelperImpl
		 * @see com.ibm.teampdp.db.model.pdpmodel.mdl.impl.PdpmodelPackageImpl#getUUIDArrayHelper()
		 */
		EClass UUID_ARRAY_HELPER = eINSTANCE.getUUIDArrayHelper();

		/**
		 * The meta object literal for the '<em><b>Uuid Array Item</b></em>' attribute list feature.
		 */
		EAttribute UUID_ARRAY_HELPER__UUID_ARRAY_ITEM = eINSTANCE.getUUIDArrayHelper_UuidArrayItem();

		/**
		 * The meta object literal for the '{@link com.ibm.teampdp.db.model.pdpmodel.mdl.impl.UUIDArrayHelperFacadeImpl <em>UUID Array Helper Facade</em>}' class.
		 * @see com.ibm.teampdp.db.model.pdpmodel.mdl.impl.UUIDArrayHelperFacadeImpl
		 * @see com.ibm.teampdp.db.model.pdpmodel.mdl.impl.PdpmodelPackageImpl#getUUIDArrayHelperFacade()
		 */
		EClass UUID_ARRAY_HELPER_FACADE = eINSTANCE.getUUIDArrayHelperFacade();

		/**
		 * The meta object literal for the '{@link com.ibm.teampdp.db.model.pdpmodel.mdl.impl.SyncStateImpl <em>Sync State</em>}' class.
		 * @see com.ibm.teampdp.db.model.pdpmodel.mdl.impl.SyncStateImpl
		 * @see com.ibm.teampdp.db.model.pdpmodel.mdl.impl.PdpmodelPackageImpl#getSyncState()
		 */
		EClass SYNC_STATE = eINSTANCE.getSyncState();

		/**
		 * The meta object literal for the '<em><b>Design ID</b></em>' attribute feature.
		 */
		EAttribute SYNC_STATE__DESIGN_ID = eINSTANCE.getSyncState_DesignID();

		/**
		 * The meta object literal for the '<em><b>File Item UUID</b></em>' attribute feature.
		 */
		EAttribute SYNC_STATE__FILE_ITEM_UUID = eINSTANCE.getSyncState_FileItemUUID();

		/**
		 * The meta object literal for the '<em><b>State Id Before</b></em>' attribute feature.
		 */
		EAttribute SYNC_STATE__STATE_ID_BEFORE = eINSTANCE.getSyncState_StateIdBefore();

		/**
		 * The meta object literal for the '<em><b>State Id After</b></em>' attribute feature.
		 */
		EAttribute SYNC_STATE__STATE_ID_AFTER = eINSTANCE.getSyncState_StateIdAfter();

		/**
		 * The meta object literal for the '{@link com.ibm.teampdp.db.model.pdpmodel.mdl.impl.SyncStateHandleImpl <em>Sync State Handle</em>}' class.
		 * @see com.ibm.teampdp.db.model.pdpmodel.mdl.impl.SyncStateHandleImpl
		 * @see com.ibm.teampdp.db.model.pdpmodel.mdl.impl.PdpmodelPackageImpl#getSyncStateHandle()
		 */
		EClass SYNC_STATE_HANDLE = eINSTANCE.getSyncStateHandle();

		/**
		 * The meta object literal for the '{@link com.ibm.teampdp.db.model.pdpmodel.mdl.impl.SyncStateHandleFacadeImpl <em>Sync State Handle Facade</em>}' class.
		 * @see com.ibm.teampdp.db.model.pdpmodel.mdl.impl.SyncStateHandleFacadeImpl
		 * @see com.ibm.teampdp.db.model.pdpmodel.mdl.impl.PdpmodelPackageImpl#getSyncStateHandleFacade()
		 */
		EClass SYNC_STATE_HANDLE_FACADE = eINSTANCE.getSyncStateHandleFacade();

		/**
		 * The meta object literal for the '{@link com.ibm.teampdp.db.model.pdpmodel.mdl.impl.SyncStateFacadeImpl <em>Sync State Facade</em>}' class.
		 * @see com.ibm.teampdp.db.model.pdpmodel.mdl.impl.SyncStateFacadeImpl
		 * @see com.ibm.teampdp.db.model.pdpmodel.mdl.impl.PdpmodelPackageImpl#getSyncStateFacade()
		 */
		EClass SYNC_STATE_FACADE = eINSTANCE.getSyncStateFacade();

	}

} //PdpmodelPackage
