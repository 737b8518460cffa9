package com.ibm.teampdp.db.model.pdpmodel.mdl;

import com.ibm.teampdp.db.model.pdpmodel.mdl.impl.PdpmodelPackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

public interface PdpmodelPackage extends EPackage 
{
	public static final String copyright = "Licensed Materials - Property of Examplesoft\n5725-H03\n(C) Copyright Examplesoft Ltd. 2017.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Examplesoft Ltd.";
	/**
	 * The package name.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	String eNAME = "pdpmodel";

	/**
	 * The package namespace URI.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	String eNS_URI = "com.ibm.teampdp.data";

	/**
	 * The package namespace name.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	String eNS_PREFIX = "pdpmodel";

	/**
	 * The singleton instance of the package.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	PdpmodelPackage eINSTANCE = PdpmodelPackageImpl.init();

	/**
	 * The meta object id for the '{@link com.ibm.teampdp.db.model.pdpmodel.mdl.SyncItem <em>Sync Item</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.ibm.teampdp.db.model.pdpmodel.mdl.SyncItem
	 * @see com.ibm.teampdp.db.model.pdpmodel.mdl.impl.PdpmodelPackageImpl#getSyncItem()
	 * @generated
	 */
	int SYNC_ITEM = 0;

	/**
	 * The feature id for the '<em><b>State Id</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int SYNC_ITEM__STATE_ID = 0;

	/**
	 * The feature id for the '<em><b>Item Id</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int SYNC_ITEM__ITEM_ID = 1;

	/**
	 * The feature id for the '<em><b>Origin</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int SYNC_ITEM__ORIGIN = 2;

	/**
	 * The feature id for the '<em><b>Immutable</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int SYNC_ITEM__IMMUTABLE = 3;

	/**
	 * The feature id for the '<em><b>Context Id</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int SYNC_ITEM__CONTEXT_ID = 4;

	/**
	 * The feature id for the '<em><b>Modified</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int SYNC_ITEM__MODIFIED = 5;

	/**
	 * The feature id for the '<em><b>Modified By</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int SYNC_ITEM__MODIFIED_BY = 6;

	/**
	 * The feature id for the '<em><b>Working Copy</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int SYNC_ITEM__WORKING_COPY = 7;

	/**
	 * The feature id for the '<em><b>String Extensions</b></em>' attribute list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int SYNC_ITEM__STRING_EXTENSIONS = 8;

	/**
	 * The feature id for the '<em><b>Int Extensions</b></em>' attribute list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int SYNC_ITEM__INT_EXTENSIONS = 9;

	/**
	 * The feature id for the '<em><b>Boolean Extensions</b></em>' attribute list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int SYNC_ITEM__BOOLEAN_EXTENSIONS = 10;

	/**
	 * The feature id for the '<em><b>Timestamp Extensions</b></em>' attribute list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int SYNC_ITEM__TIMESTAMP_EXTENSIONS = 11;

	/**
	 * The feature id for the '<em><b>Long Extensions</b></em>' attribute list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int SYNC_ITEM__LONG_EXTENSIONS = 12;

	/**
	 * The feature id for the '<em><b>Large String Extensions</b></em>' attribute list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int SYNC_ITEM__LARGE_STRING_EXTENSIONS = 13;

	/**
	 * The feature id for the '<em><b>Medium String Extensions</b></em>' attribute list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int SYNC_ITEM__MEDIUM_STRING_EXTENSIONS = 14;

	/**
	 * The feature id for the '<em><b>Big Decimal Extensions</b></em>' attribute list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int SYNC_ITEM__BIG_DECIMAL_EXTENSIONS = 15;

	/**
	 * The feature id for the '<em><b>Predecessor</b></em>' reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int SYNC_ITEM__PREDECESSOR = 16;

	/**
	 * The feature id for the '<em><b>Work Item UUID</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int SYNC_ITEM__WORK_ITEM_UUID = 17;

	/**
	 * The feature id for the '<em><b>Stream UUID</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int SYNC_ITEM__STREAM_UUID = 18;

	/**
	 * The feature id for the '<em><b>Sync States</b></em>' reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int SYNC_ITEM__SYNC_STATES = 19;

	/**
	 * The feature id for the '<em><b>Change Set UUI Ds</b></em>' reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int SYNC_ITEM__CHANGE_SET_UUI_DS = 20;

	/**
	 * The number of structural features of the '<em>Sync Item</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int SYNC_ITEM_FEATURE_COUNT = 21;

	/**
	 * The meta object id for the '{@link com.ibm.teampdp.db.model.pdpmodel.mdl.SyncItemHandle <em>Sync Item Handle</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.ibm.teampdp.db.model.pdpmodel.mdl.SyncItemHandle
	 * @see com.ibm.teampdp.db.model.pdpmodel.mdl.impl.PdpmodelPackageImpl#getSyncItemHandle()
	 * @generated
	 */
	int SYNC_ITEM_HANDLE = 1;

	/**
	 * The feature id for the '<em><b>State Id</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int SYNC_ITEM_HANDLE__STATE_ID = 0;

	/**
	 * The feature id for the '<em><b>Item Id</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int SYNC_ITEM_HANDLE__ITEM_ID = 1;

	/**
	 * The feature id for the '<em><b>Origin</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int SYNC_ITEM_HANDLE__ORIGIN = 2;

	/**
	 * The feature id for the '<em><b>Immutable</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int SYNC_ITEM_HANDLE__IMMUTABLE = 3;

	/**
	 * The number of structural features of the '<em>Sync Item Handle</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int SYNC_ITEM_HANDLE_FEATURE_COUNT = 4;

	/**
	 * The meta object id for the '{@link com.ibm.teampdp.db.model.pdpmodel.mdl.impl.SyncItemHandleFacade <em>Sync Item Handle Facade</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.ibm.teampdp.db.model.pdpmodel.mdl.impl.SyncItemHandleFacade
	 * @see com.ibm.teampdp.db.model.pdpmodel.mdl.impl.PdpmodelPackageImpl#getSyncItemHandleFacade()
	 * @generated
	 */
	int SYNC_ITEM_HANDLE_FACADE = 2;

	/**
	 * The number of structural features of the '<em>Sync Item Handle Facade</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int SYNC_ITEM_HANDLE_FACADE_FEATURE_COUNT = 0;

	/**
	 * The meta object id for the '{@link com.ibm.teampdp.db.model.pdpmodel.mdl.impl.SyncItemFacade <em>Sync Item Facade</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.ibm.teampdp.db.model.pdpmodel.mdl.impl.SyncItemFacade
	 * @see com.ibm.teampdp.db.model.pdpmodel.mdl.impl.PdpmodelPackageImpl#getSyncItemFacade()
	 * @generated
	 */
	int SYNC_ITEM_FACADE = 3;

	/**
	 * The number of structural features of the '<em>Sync Item Facade</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int SYNC_ITEM_FACADE_FEATURE_COUNT = 0;

	/**
	 * The meta object id for the '{@link com.ibm.teampdp.db.model.pdpmodel.mdl.UUIDArrayHelper <em>UUID Array Helper</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.ibm.teampdp.db.model.pdpmodel.mdl.UUIDArrayHelper
	 * @see com.ibm.teampdp.db.model.pdpmodel.mdl.impl.PdpmodelPackageImpl#getUUIDArrayHelper()
	 * @generated
	 */
	int UUID_ARRAY_HELPER = 4;

	/**
	 * The feature id for the '<em><b>Internal Id</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int UUID_ARRAY_HELPER__INTERNAL_ID = 0;

	/**
	 * The feature id for the '<em><b>Uuid Array Item</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int UUID_ARRAY_HELPER__UUID_ARRAY_ITEM = 1;

	/**
	 * The number of structural features of the '<em>UUID Array Helper</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int UUID_ARRAY_HELPER_FEATURE_COUNT = 2;

	/**
	 * The meta object id for the '{@link com.ibm.teampdp.db.model.pdpmodel.mdl.impl.UUIDArrayHelperFacade <em>UUID Array Helper Facade</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.ibm.teampdp.db.model.pdpmodel.mdl.impl.UUIDArrayHelperFacade
	 * @see com.ibm.teampdp.db.model.pdpmodel.mdl.impl.PdpmodelPackageImpl#getUUIDArrayHelperFacade()
	 * @generated
	 */
	int UUID_ARRAY_HELPER_FACADE = 5;

	/**
	 * The number of structural features of the '<em>UUID Array Helper Facade</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int UUID_ARRAY_HELPER_FACADE_FEATURE_COUNT = 0;

	/**
	 * The meta object id for the '{@link com.ibm.teampdp.db.model.pdpmodel.mdl.SyncState <em>Sync State</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.ibm.teampdp.db.model.pdpmodel.mdl.SyncState
	 * @see com.ibm.teampdp.db.model.pdpmodel.mdl.impl.PdpmodelPackageImpl#getSyncState()
	 * @generated
	 */
	int SYNC_STATE = 6;

	/**
	 * The feature id for the '<em><b>State Id</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int SYNC_STATE__STATE_ID = 0;

	/**
	 * The feature id for the '<em><b>Item Id</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int SYNC_STATE__ITEM_ID = 1;

	/**
	 * The feature id for the '<em><b>Origin</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int SYNC_STATE__ORIGIN = 2;

	/**
	 * The feature id for the '<em><b>Immutable</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int SYNC_STATE__IMMUTABLE = 3;

	/**
	 * The feature id for the '<em><b>Context Id</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int SYNC_STATE__CONTEXT_ID = 4;

	/**
	 * The feature id for the '<em><b>Modified</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int SYNC_STATE__MODIFIED = 5;

	/**
	 * The feature id for the '<em><b>Modified By</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int SYNC_STATE__MODIFIED_BY = 6;

	/**
	 * The feature id for the '<em><b>Working Copy</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int SYNC_STATE__WORKING_COPY = 7;

	/**
	 * The feature id for the '<em><b>String Extensions</b></em>' attribute list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int SYNC_STATE__STRING_EXTENSIONS = 8;

	/**
	 * The feature id for the '<em><b>Int Extensions</b></em>' attribute list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int SYNC_STATE__INT_EXTENSIONS = 9;

	/**
	 * The feature id for the '<em><b>Boolean Extensions</b></em>' attribute list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int SYNC_STATE__BOOLEAN_EXTENSIONS = 10;

	/**
	 * The feature id for the '<em><b>Timestamp Extensions</b></em>' attribute list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int SYNC_STATE__TIMESTAMP_EXTENSIONS = 11;

	/**
	 * The feature id for the '<em><b>Long Extensions</b></em>' attribute list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int SYNC_STATE__LONG_EXTENSIONS = 12;

	/**
	 * The feature id for the '<em><b>Large String Extensions</b></em>' attribute list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int SYNC_STATE__LARGE_STRING_EXTENSIONS = 13;

	/**
	 * The feature id for the '<em><b>Medium String Extensions</b></em>' attribute list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int SYNC_STATE__MEDIUM_STRING_EXTENSIONS = 14;

	/**
	 * The feature id for the '<em><b>Big Decimal Extensions</b></em>' attribute list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int SYNC_STATE__BIG_DECIMAL_EXTENSIONS = 15;

	/**
	 * The feature id for the '<em><b>Predecessor</b></em>' reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int SYNC_STATE__PREDECESSOR = 16;

	/**
	 * The feature id for the '<em><b>Design ID</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int SYNC_STATE__DESIGN_ID = 17;

	/**
	 * The feature id for the '<em><b>File Item UUID</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int SYNC_STATE__FILE_ITEM_UUID = 18;

	/**
	 * The feature id for the '<em><b>State Id Before</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int SYNC_STATE__STATE_ID_BEFORE = 19;

	/**
	 * The feature id for the '<em><b>State Id After</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int SYNC_STATE__STATE_ID_AFTER = 20;

	/**
	 * The number of structural features of the '<em>Sync State</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int SYNC_STATE_FEATURE_COUNT = 21;

	/**
	 * The meta object id for the '{@link com.ibm.teampdp.db.model.pdpmodel.mdl.SyncStateHandle <em>Sync State Handle</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.ibm.teampdp.db.model.pdpmodel.mdl.SyncStateHandle
	 * @see com.ibm.teampdp.db.model.pdpmodel.mdl.impl.PdpmodelPackageImpl#getSyncStateHandle()
	 * @generated
	 */
	int SYNC_STATE_HANDLE = 7;

	/**
	 * The feature id for the '<em><b>State Id</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int SYNC_STATE_HANDLE__STATE_ID = 0;

	/**
	 * The feature id for the '<em><b>Item Id</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int SYNC_STATE_HANDLE__ITEM_ID = 1;

	/**
	 * The feature id for the '<em><b>Origin</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int SYNC_STATE_HANDLE__ORIGIN = 2;

	/**
	 * The feature id for the '<em><b>Immutable</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int SYNC_STATE_HANDLE__IMMUTABLE = 3;

	/**
	 * The number of structural features of the '<em>Sync State Handle</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int SYNC_STATE_HANDLE_FEATURE_COUNT = 4;

	/**
	 * The meta object id for the '{@link com.ibm.teampdp.db.model.pdpmodel.mdl.impl.SyncStateHandleFacade <em>Sync State Handle Facade</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.ibm.teampdp.db.model.pdpmodel.mdl.impl.SyncStateHandleFacade
	 * @see com.ibm.teampdp.db.model.pdpmodel.mdl.impl.PdpmodelPackageImpl#getSyncStateHandleFacade()
	 * @generated
	 */
	int SYNC_STATE_HANDLE_FACADE = 8;

	/**
	 * The number of structural features of the '<em>Sync State Handle Facade</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int SYNC_STATE_HANDLE_FACADE_FEATURE_COUNT = 0;

	/**
	 * The meta object id for the '{@link com.ibm.teampdp.db.model.pdpmodel.mdl.impl.SyncStateFacade <em>Sync State Facade</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.ibm.teampdp.db.model.pdpmodel.mdl.impl.SyncStateFacade
	 * @see com.ibm.teampdp.db.model.pdpmodel.mdl.impl.PdpmodelPackageImpl#getSyncStateFacade()
	 * @generated
	 */
	int SYNC_STATE_FACADE = 9;

	/**
	 * The number of structural features of the '<em>Sync State Facade</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int SYNC_STATE_FACADE_FEATURE_COUNT = 0;


	/**
	 * Returns the meta object for class '{@link com.ibm.teampdp.db.model.pdpmodel.mdl.SyncItem <em>Sync Item</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Sync Item</em>'.
	 * @see com.ibm.teampdp.db.model.pdpmodel.mdl.SyncItem
	 * @generated
	 */
	EClass getSyncItem();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.teampdp.db.model.pdpmodel.mdl.SyncItem#getWorkItemUUID <em>Work Item UUID</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Work Item UUID</em>'.
	 * @see com.ibm.teampdp.db.model.pdpmodel.mdl.SyncItem#getWorkItemUUID()
	 * @see #getSyncItem()
	 * @generated
	 */
	EAttribute getSyncItem_WorkItemUUID();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.teampdp.db.model.pdpmodel.mdl.SyncItem#getStreamUUID <em>Stream UUID</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Stream UUID</em>'.
	 * @see com.ibm.teampdp.db.model.pdpmodel.mdl.SyncItem#getStreamUUID()
	 * @see #getSyncItem()
	 * @generated
	 */
	EAttribute getSyncItem_StreamUUID();

	/**
	 * Returns the meta object for the reference list '{@link com.ibm.teampdp.db.model.pdpmodel.mdl.SyncItem#getSyncStates <em>Sync States</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the reference list '<em>Sync States</em>'.
	 * @see com.ibm.teampdp.db.model.pdpmodel.mdl.SyncItem#getSyncStates()
	 * @see #getSyncItem()
	 * @generated
	 */
	EReference getSyncItem_SyncStates();

	/**
	 * Returns the meta object for the reference list '{@link com.ibm.teampdp.db.model.pdpmodel.mdl.SyncItem#getChangeSetUUIDs <em>Change Set UUI Ds</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the reference list '<em>Change Set UUI Ds</em>'.
	 * @see com.ibm.teampdp.db.model.pdpmodel.mdl.SyncItem#getChangeSetUUIDs()
	 * @see #getSyncItem()
	 * @generated
	 */
	EReference getSyncItem_ChangeSetUUIDs();

	/**
	 * Returns the meta object for class '{@link com.ibm.teampdp.db.model.pdpmodel.mdl.SyncItemHandle <em>Sync Item Handle</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Sync Item Handle</em>'.
	 * @see com.ibm.teampdp.db.model.pdpmodel.mdl.SyncItemHandle
	 * @generated
	 */
	EClass getSyncItemHandle();

	/**
	 * Returns the meta object for class '{@link com.ibm.teampdp.db.model.pdpmodel.mdl.impl.SyncItemHandleFacade <em>Sync Item Handle Facade</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Sync Item Handle Facade</em>'.
	 * @see com.ibm.teampdp.db.model.pdpmodel.mdl.impl.SyncItemHandleFacade
	 * @generated
	 */
	EClass getSyncItemHandleFacade();

	/**
	 * Returns the meta object for class '{@link com.ibm.teampdp.db.model.pdpmodel.mdl.impl.SyncItemFacade <em>Sync Item Facade</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Sync Item Facade</em>'.
	 * @see com.ibm.teampdp.db.model.pdpmodel.mdl.impl.SyncItemFacade
	 * @generated
	 */
	EClass getSyncItemFacade();

	/**
	 * Returns the meta object for class '{@link com.ibm.teampdp.db.model.pdpmodel.mdl.UUIDArrayHelper <em>UUID Array Helper</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>UUID Array Helper</em>'.
	 * @see com.ibm.teampdp.db.model.pdpmodel.mdl.UUIDArrayHelper
	 * @generated
	 */
	EClass getUUIDArrayHelper();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.teampdp.db.model.pdpmodel.mdl.UUIDArrayHelper#getUuidArrayItem <em>Uuid Array Item</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Uuid Array Item</em>'.
	 * @see com.ibm.teampdp.db.model.pdpmodel.mdl.UUIDArrayHelper#getUuidArrayItem()
	 * @see #getUUIDArrayHelper()
	 * @generated
	 */
	EAttribute getUUIDArrayHelper_UuidArrayItem();

	/**
	 * Returns the meta object for class '{@link com.ibm.teampdp.db.model.pdpmodel.mdl.impl.UUIDArrayHelperFacade <em>UUID Array Helper Facade</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>UUID Array Helper Facade</em>'.
	 * @see com.ibm.teampdp.db.model.pdpmodel.mdl.impl.UUIDArrayHelperFacade
	 * @generated
	 */
	EClass getUUIDArrayHelperFacade();

	/**
	 * Returns the meta object for class '{@link com.ibm.teampdp.db.model.pdpmodel.mdl.SyncState <em>Sync State</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Sync State</em>'.
	 * @see com.ibm.teampdp.db.model.pdpmodel.mdl.SyncState
	 * @generated
	 */
	EClass getSyncState();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.teampdp.db.model.pdpmodel.mdl.SyncState#getDesignID <em>Design ID</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Design ID</em>'.
	 * @see com.ibm.teampdp.db.model.pdpmodel.mdl.SyncState#getDesignID()
	 * @see #getSyncState()
	 * @generated
	 */
	EAttribute getSyncState_DesignID();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.teampdp.db.model.pdpmodel.mdl.SyncState#getFileItemUUID <em>File Item UUID</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>File Item UUID</em>'.
	 * @see com.ibm.teampdp.db.model.pdpmodel.mdl.SyncState#getFileItemUUID()
	 * @see #getSyncState()
	 * @generated
	 */
	EAttribute getSyncState_FileItemUUID();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.teampdp.db.model.pdpmodel.mdl.SyncState#getStateIdBefore <em>State Id Before</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>State Id Before</em>'.
	 * @see com.ibm.teampdp.db.model.pdpmodel.mdl.SyncState#getStateIdBefore()
	 * @see #getSyncState()
	 * @generated
	 */
	EAttribute getSyncState_StateIdBefore();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.teampdp.db.model.pdpmodel.mdl.SyncState#getStateIdAfter <em>State Id After</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>State Id After</em>'.
	 * @see com.ibm.teampdp.db.model.pdpmodel.mdl.SyncState#getStateIdAfter()
	 * @see #getSyncState()
	 * @generated
	 */
	EAttribute getSyncState_StateIdAfter();

	/**
	 * Returns the meta object for class '{@link com.ibm.teampdp.db.model.pdpmodel.mdl.SyncStateHandle <em>Sync State Handle</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Sync State Handle</em>'.
	 * @see com.ibm.teampdp.db.model.pdpmodel.mdl.SyncStateHandle
	 * @generated
	 */
	EClass getSyncStateHandle();

	/**
	 * Returns the meta object for class '{@link com.ibm.teampdp.db.model.pdpmodel.mdl.impl.SyncStateHandleFacade <em>Sync State Handle Facade</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Sync State Handle Facade</em>'.
	 * @see com.ibm.teampdp.db.model.pdpmodel.mdl.impl.SyncStateHandleFacade
	 * @generated
	 */
	EClass getSyncStateHandleFacade();

	/**
	 * Returns the meta object for class '{@link com.ibm.teampdp.db.model.pdpmodel.mdl.impl.SyncStateFacade <em>Sync State Facade</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Sync State Facade</em>'.
	 * @see com.ibm.teampdp.db.model.pdpmodel.mdl.impl.SyncStateFacade
	 * @generated
	 */
	EClass getSyncStateFacade();

	/**
	 * Returns the factory that creates the instances of the model.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the factory that creates the instances of the model.
	 * @generated
	 */
	PdpmodelFactory getPdpmodelFactory();

	/**
	 * <!-- begin-user-doc -->
	 * Defines literals for the meta objects that represent
	 * <ul>
	 *   <li>each class,</li>
	 *   <li>each feature of each class,</li>
	 *   <li>each operation of each class,</li>
	 *   <li>each enum,</li>
	 *   <li>and each data type</li>
	 * </ul>
	 * <!-- end-user-doc -->
	 * @generated
	 */
	interface Literals {
		/**
		 * The meta object literal for the '{@link com.ibm.teampdp.db.model.pdpmodel.mdl.SyncItem <em>Sync Item</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.ibm.teampdp.db.model.pdpmodel.mdl.SyncItem
		 * @see com.ibm.teampdp.db.model.pdpmodel.mdl.impl.PdpmodelPackageImpl#getSyncItem()
		 * @generated
		 */
		EClass SYNC_ITEM = eINSTANCE.getSyncItem();

		/**
		 * The meta object literal for the '<em><b>Work Item UUID</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute SYNC_ITEM__WORK_ITEM_UUID = eINSTANCE.getSyncItem_WorkItemUUID();

		/**
		 * The meta object literal for the '<em><b>Stream UUID</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute SYNC_ITEM__STREAM_UUID = eINSTANCE.getSyncItem_StreamUUID();

		/**
		 * The meta object literal for the '<em><b>Sync States</b></em>' reference feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference SYNC_ITEM__SYNC_STATES = eINSTANCE.getSyncItem_SyncStates();

		/**
		 * The meta object literal for the '<em><b>Change Set UUI Ds</b></em>' reference feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference SYNC_ITEM__CHANGE_SET_UUI_DS = eINSTANCE.getSyncItem_ChangeSetUUIDs();

		/**
		 * The meta object literal for the '{@link com.ibm.teampdp.db.model.pdpmodel.mdl.SyncItemHandle <em>Sync Item Handle</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.ibm.teampdp.db.model.pdpmodel.mdl.SyncItemHandle
		 * @see com.ibm.teampdp.db.model.pdpmodel.mdl.impl.PdpmodelPackageImpl#getSyncItemHandle()
		 * @generated
		 */
		EClass SYNC_ITEM_HANDLE = eINSTANCE.getSyncItemHandle();

		/**
		 * The meta object literal for the '{@link com.ibm.teampdp.db.model.pdpmodel.mdl.impl.SyncItemHandleFacade <em>Sync Item Handle Facade</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.ibm.teampdp.db.model.pdpmodel.mdl.impl.SyncItemHandleFacade
		 * @see com.ibm.teampdp.db.model.pdpmodel.mdl.impl.PdpmodelPackageImpl#getSyncItemHandleFacade()
		 * @generated
		 */
		EClass SYNC_ITEM_HANDLE_FACADE = eINSTANCE.getSyncItemHandleFacade();

		/**
		 * The meta object literal for the '{@link com.ibm.teampdp.db.model.pdpmodel.mdl.impl.SyncItemFacade <em>Sync Item Facade</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.ibm.teampdp.db.model.pdpmodel.mdl.impl.SyncItemFacade
		 * @see com.ibm.teampdp.db.model.pdpmodel.mdl.impl.PdpmodelPackageImpl#getSyncItemFacade()
		 * @generated
		 */
		EClass SYNC_ITEM_FACADE = eINSTANCE.getSyncItemFacade();

		/**
		 * The meta object literal for the '{@link com.ibm.teampdp.db.model.pdpmodel.mdl.UUIDArrayHelper <em>UUID Array Helper</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.ibm.teampdp.db.model.pdpmodel.mdl.UUIDArrayHelper
		 * @see com.ibm.teampdp.db.model.pdpmodel.mdl.impl.PdpmodelPackageImpl#getUUIDArrayHelper()
		 * @generated
		 */
		EClass UUID_ARRAY_HELPER = eINSTANCE.getUUIDArrayHelper();

		/**
		 * The meta object literal for the '<em><b>Uuid Array Item</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute UUID_ARRAY_HELPER__UUID_ARRAY_ITEM = eINSTANCE.getUUIDArrayHelper_UuidArrayItem();

		/**
		 * The meta object literal for the '{@link com.ibm.teampdp.db.model.pdpmodel.mdl.impl.UUIDArrayHelperFacade <em>UUID Array Helper Facade</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.ibm.teampdp.db.model.pdpmodel.mdl.impl.UUIDArrayHelperFacade
		 * @see com.ibm.teampdp.db.model.pdpmodel.mdl.impl.PdpmodelPackageImpl#getUUIDArrayHelperFacade()
		 * @generated
		 */
		EClass UUID_ARRAY_HELPER_FACADE = eINSTANCE.getUUIDArrayHelperFacade();

		/**
		 * The meta object literal for the '{@link com.ibm.teampdp.db.model.pdpmodel.mdl.SyncState <em>Sync State</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.ibm.teampdp.db.model.pdpmodel.mdl.SyncState
		 * @see com.ibm.teampdp.db.model.pdpmodel.mdl.impl.PdpmodelPackageImpl#getSyncState()
		 * @generated
		 */
		EClass SYNC_STATE = eINSTANCE.getSyncState();

		/**
		 * The meta object literal for the '<em><b>Design ID</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute SYNC_STATE__DESIGN_ID = eINSTANCE.getSyncState_DesignID();

		/**
		 * The meta object literal for the '<em><b>File Item UUID</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute SYNC_STATE__FILE_ITEM_UUID = eINSTANCE.getSyncState_FileItemUUID();

		/**
		 * The meta object literal for the '<em><b>State Id Before</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute SYNC_STATE__STATE_ID_BEFORE = eINSTANCE.getSyncState_StateIdBefore();

		/**
		 * The meta object literal for the '<em><b>State Id After</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute SYNC_STATE__STATE_ID_AFTER = eINSTANCE.getSyncState_StateIdAfter();

		/**
		 * The meta object literal for the '{@link com.ibm.teampdp.db.model.pdpmodel.mdl.SyncStateHandle <em>Sync State Handle</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.ibm.teampdp.db.model.pdpmodel.mdl.SyncStateHandle
		 * @see com.ibm.teampdp.db.model.pdpmodel.mdl.impl.PdpmodelPackageImpl#getSyncStateHandle()
		 * @generated
		 */
		EClass SYNC_STATE_HANDLE = eINSTANCE.getSyncStateHandle();

		/**
		 * The meta object literal for the '{@link com.ibm.teampdp.db.model.pdpmodel.mdl.impl.SyncStateHandleFacade <em>Sync State Handle Facade</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.ibm.teampdp.db.model.pdpmodel.mdl.impl.SyncStateHandleFacade
		 * @see com.ibm.teampdp.db.model.pdpmodel.mdl.impl.PdpmodelPackageImpl#getSyncStateHandleFacade()
		 * @generated
		 */
		EClass SYNC_STATE_HANDLE_FACADE = eINSTANCE.getSyncStateHandleFacade();

		/**
		 * The meta object literal for the '{@link com.ibm.teampdp.db.model.pdpmodel.mdl.impl.SyncStateFacade <em>Sync State Facade</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.ibm.teampdp.db.model.pdpmodel.mdl.impl.SyncStateFacade
		 * @see com.ibm.teampdp.db.model.pdpmodel.mdl.impl.PdpmodelPackageImpl#getSyncStateFacade()
		 * @generated
		 */
		EClass SYNC_STATE_FACADE = eINSTANCE.getSyncStateFacade();

	}

} //PdpmodelPackage
