package com.ibm.teampdp.db.model.pdpmodel.mdl.impl;

import com.ibm.team.repository.common.model.RepositoryPackage;
import com.ibm.teampdp.common.model.IUUIDArrayHelper;
import com.ibm.teampdp.db.model.pdpmodel.mdl.PdpmodelFactory;
import com.ibm.teampdp.db.model.pdpmodel.mdl.PdpmodelPackage;
import com.ibm.teampdp.db.model.pdpmodel.mdl.SyncItem;
import com.ibm.teampdp.db.model.pdpmodel.mdl.SyncItemHandle;
import com.ibm.teampdp.db.model.pdpmodel.mdl.SyncState;
import com.ibm.teampdp.db.model.pdpmodel.mdl.SyncStateHandle;
import com.ibm.teampdp.db.model.pdpmodel.mdl.UUIDArrayHelper;
import com.ibm.teampdp.synchronization.model.ISyncItem;
import com.ibm.teampdp.synchronization.model.ISyncItemHandle;
import com.ibm.teampdp.synchronization.model.ISyncState;
import com.ibm.teampdp.synchronization.model.ISyncStateHandle;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * This class builds the metamodel once, in a fixed order: create classes and features, wire
 * supertypes and types, freeze, then register. Feature IDs and list positions are fixed by call
 * order in createPackageContents, and every getter below depends on them.
 */
public class PdpmodelPackageImpl extends EPackageImpl implements PdpmodelPackage {
	public static final String copyright = "Licensed Materials - Property of Example Vendor\n5725-H03\n(C) Copyright Example Vendor 2017.   All rights reserved.\n" + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$

	/* -----------------------SyncItem Section Start---------------------------- */
	private EClass syncItemEClass = null;
	/* -----------------------SyncItem Section End---------------------------- */

	/* -----------------------SyncItemHandle Section Start---------------------------- */
	private EClass syncItemHandleEClass = null;
	/* -----------------------SyncItemHandle Section End---------------------------- */

	private EClass syncItemHandleFacadeEClass = null;

	private EClass syncItemFacadeEClass = null;

	/* -----------------------UUIDArrayHelper Section Start---------------------------- */
	private EClass uuidArrayHelperEClass = null;
	/* -----------------------UUIDArrayHelper Section End---------------------------- */

	private EClass uuidArrayHelperFacadeEClass = null;

	/* -----------------------SyncState Section Start---------------------------- */
	private EClass syncStateEClass = null;
	/* -----------------------SyncState Section End---------------------------- */

	/* -----------------------SyncStateHandle Section Start---------------------------- */
	private EClass syncStateHandleEClass = null;
	/* -----------------------SyncStateHandle Section End---------------------------- */

	private EClass syncStateHandleFacadeEClass = null;

	private EClass syncStateFacadeEClass = null;

	/**
	 * Creates an instance of the model <b>Package</b>, registered with
	 * {@link org.eclipse.emf.ecore.EPackage.Registry EPackage.Registry} by the package
	 * package URI value.
	 * <p>Note: the correct way to create the package is via the static
	 * factory method {@link #init init()}, which also performs
	 * initialization of the package, or returns the registered package,
	 * if one already exists.
	 * @see org.eclipse.emf.ecore.EPackage.Registry
	 * @see com.ibm.teampdp.db.model.pdpmodel.mdl.PdpmodelPackage#eNS_URI
	 * @see #init()
	 */
	private PdpmodelPackageImpl() {
		// The package is tied to the factory's static instance, so a factory obtained through
		// PdpmodelFactoryImpl.init is the one used by getPdpmodelFactory.
		super(eNS_URI, PdpmodelFactory.eINSTANCE);
	}

	/**
	 * This method is used to initialize {@link PdpmodelPackage#eINSTANCE} when that field is accessed.
	 * Clients should not invoke it directly. Instead, they should simply access that field to obtain the package.
	 * @see #eNS_URI
	 * @see #createPackageContents()
	 * @see #initializePackageContents()
	 */
	private static boolean isInited = false;
	public static PdpmodelPackage init() {
		// After the first call this returns whatever is registered under the namespace URI, not
		// necessarily the object built below.
		if (isInited) return (PdpmodelPackage)EPackage.Registry.INSTANCE.getEPackage(PdpmodelPackage.eNS_URI);

		// Obtain or create and register package
		PdpmodelPackageImpl thePdpmodelPackage = (PdpmodelPackageImpl)(EPackage.Registry.INSTANCE.get(eNS_URI) instanceof PdpmodelPackageImpl ? EPackage.Registry.INSTANCE.get(eNS_URI) : new PdpmodelPackageImpl());

		// The flag is set before the dependencies initialise, so a re-entrant call from a
		// dependent package returns the registry entry instead of building a second copy.
		isInited = true;

		// Initialize simple dependencies (may depend on further dependencies)
		RepositoryPackage.eINSTANCE.eClass();

		// Create package meta-data objects
		thePdpmodelPackage.createPackageContents();

		// Initialize created meta-data
		thePdpmodelPackage.initializePackageContents();

		// Mark meta-data to indicate it can't be changed
		thePdpmodelPackage.freeze();

		// Update the registry and return the package
		EPackage.Registry.INSTANCE.put(PdpmodelPackage.eNS_URI, thePdpmodelPackage);
		return thePdpmodelPackage;
	}

	/* -----------------------SyncItem Section Start---------------------------- */

	/*
	 * @see com.ibm.teampdp.db.model.pdpmodel.mdl.PdpmodelPackage#getSyncItem()
	 */
	@Override
	public EClass getSyncItem() {
		return syncItemEClass;
	}

	/*
	 * @see com.ibm.teampdp.db.model.pdpmodel.mdl.PdpmodelPackage#getSyncItem_WorkItemUUID()
	 */
	@Override
	public EAttribute getSyncItem_WorkItemUUID() {
		// Index 0 is the local feature list position, not the feature ID. It matches the first
		// createEAttribute call for syncItemEClass, and the getters below follow the same creation
		// order.
		return (EAttribute)syncItemEClass.getEStructuralFeatures().get(0);
	}

	/*
	 * @see com.ibm.teampdp.db.model.pdpmodel.mdl.PdpmodelPackage#getSyncItem_StreamUUID()
	 */
	@Override
	public EAttribute getSyncItem_StreamUUID() {
		return (EAttribute)syncItemEClass.getEStructuralFeatures().get(1);
	}

	/*
	 * @see com.ibm.teampdp.db.model.pdpmodel.mdl.PdpmodelPackage#getSyncItem_SyncStates()
	 */
	@Override
	public EReference getSyncItem_SyncStates() {
		// The cast to EReference holds only because the third and fourth features of SyncItem are
		// created with createEReference.
		return (EReference)syncItemEClass.getEStructuralFeatures().get(2);
	}

	/*
	 * @see com.ibm.teampdp.db.model.pdpmodel.mdl.PdpmodelPackage#getSyncItem_ChangeSetUUIDs()
	 */
	@Override
	public EReference getSyncItem_ChangeSetUUIDs() {
		return (EReference)syncItemEClass.getEStructuralFeatures().get(3);
	}

	/* -----------------------SyncItem Section End---------------------------- */

	/* -----------------------SyncItemHandle Section Start---------------------------- */

	/*
	 * @see com.ibm.teampdp.db.model.pdpmodel.mdl.PdpmodelPackage#getSyncItemHandle()
	 */
	@Override
	public EClass getSyncItemHandle() {
		return syncItemHandleEClass;
	}

	/* -----------------------SyncItemHandle Section End---------------------------- */

	@Override
	public EClass getSyncItemHandleFacade() {
		return syncItemHandleFacadeEClass;
	}

	@Override
	public EClass getSyncItemFacade() {
		return syncItemFacadeEClass;
	}

	/* -----------------------UUIDArrayHelper Section Start---------------------------- */

	/*
	 * @see com.ibm.teampdp.db.model.pdpmodel.mdl.PdpmodelPackage#getUUIDArrayHelper()
	 */
	@Override
	public EClass getUUIDArrayHelper() {
		return uuidArrayHelperEClass;
	}

	/*
	 * @see com.ibm.teampdp.db.model.pdpmodel.mdl.PdpmodelPackage#getUUIDArrayHelper_UuidArrayItem()
	 */
	@Override
	public EAttribute getUUIDArrayHelper_UuidArrayItem() {
		// UUIDArrayHelper has exactly one local feature, so index 0 is its only valid position.
		return (EAttribute)uuidArrayHelperEClass.getEStructuralFeatures().get(0);
	}

	/* -----------------------UUIDArrayHelper Section End---------------------------- */

	@Override
	public EClass getUUIDArrayHelperFacade() {
		return uuidArrayHelperFacadeEClass;
	}

	/* -----------------------SyncState Section Start---------------------------- */

	/*
	 * @see com.ibm.teampdp.db.model.pdpmodel.mdl.PdpmodelPackage#getSyncState()
	 */
	@Override
	public EClass getSyncState() {
		return syncStateEClass;
	}

	/*
	 * @see com.ibm.teampdp.db.model.pdpmodel.mdl.PdpmodelPackage#getSyncState_DesignID()
	 */
	@Override
	public EAttribute getSyncState_DesignID() {
		// All four SyncState features are attributes, created in this index order: designID,
		// fileItemUUID, stateIdBefore, stateIdAfter.
		return (EAttribute)syncStateEClass.getEStructuralFeatures().get(0);
	}

	/*
	 * @see com.ibm.teampdp.db.model.pdpmodel.mdl.PdpmodelPackage#getSyncState_FileItemUUID()
	 */
	@Override
	public EAttribute getSyncState_FileItemUUID() {
		return (EAttribute)syncStateEClass.getEStructuralFeatures().get(1);
	}

	/*
	 * @see com.ibm.teampdp.db.model.pdpmodel.mdl.PdpmodelPackage#getSyncState_StateIdBefore()
	 */
	@Override
	public EAttribute getSyncState_StateIdBefore() {
		return (EAttribute)syncStateEClass.getEStructuralFeatures().get(2);
	}

	/*
	 * @see com.ibm.teampdp.db.model.pdpmodel.mdl.PdpmodelPackage#getSyncState_StateIdAfter()
	 */
	@Override
	public EAttribute getSyncState_StateIdAfter() {
		return (EAttribute)syncStateEClass.getEStructuralFeatures().get(3);
	}

	/* -----------------------SyncState Section End---------------------------- */

	/* -----------------------SyncStateHandle Section Start---------------------------- */

	/*
	 * @see com.ibm.teampdp.db.model.pdpmodel.mdl.PdpmodelPackage#getSyncStateHandle()
	 */
	@Override
	public EClass getSyncStateHandle() {
		return syncStateHandleEClass;
	}

	/* -----------------------SyncStateHandle Section End---------------------------- */

	@Override
	public EClass getSyncStateHandleFacade() {
		return syncStateHandleFacadeEClass;
	}

	@Override
	public EClass getSyncStateFacade() {
		return syncStateFacadeEClass;
	}

	@Override
	public PdpmodelFactory getPdpmodelFactory() {
		// This returns the factory passed to the constructor, which is the static factory
		// instance.
		return (PdpmodelFactory)getEFactoryInstance();
	}

	/**
	 * Creates the meta-model objects of the package, with their classifier and
	 * feature IDs. Only the first invocation has an effect.
	 */
	private boolean isCreated = false;
	public void createPackageContents() {
		// Guarded so that repeated calls do not create a second set of EClass objects and
		// overwrite the fields the getters return.
		if (isCreated) return;
		isCreated = true;

		/* -----------------------SyncItem Section Start---------------------------- */
		// Create classes and their features
		{
			// The ID 0 matches case 0 in PdpmodelFactoryImpl.create. Classifier IDs 0 to 9 are
			// assigned in the order of the blocks below.
			syncItemEClass = createEClass(SYNC_ITEM);
			// Feature IDs start at 17 rather than 0. This suggests the IDs continue after the
			// features inherited through the first supertype added in initializePackageContents,
			// which contributes IDs 0 to 16. Changing the supertypes would shift these numbers.
			createEAttribute(syncItemEClass, SYNC_ITEM__WORK_ITEM_UUID);
			createEAttribute(syncItemEClass, SYNC_ITEM__STREAM_UUID);
			createEReference(syncItemEClass, SYNC_ITEM__SYNC_STATES);
			createEReference(syncItemEClass, SYNC_ITEM__CHANGE_SET_UUI_DS);
		}
		/* -----------------------SyncItem Section End---------------------------- */

		/* -----------------------SyncItemHandle Section Start---------------------------- */
		{
			syncItemHandleEClass = createEClass(SYNC_ITEM_HANDLE);
		}
		/* -----------------------SyncItemHandle Section End---------------------------- */

		{
			// The facade classes get classifier IDs but are abstract interfaces, so the factory
			// never instantiates them.
			syncItemHandleFacadeEClass = createEClass(SYNC_ITEM_HANDLE_FACADE);
		}

		{
			syncItemFacadeEClass = createEClass(SYNC_ITEM_FACADE);
		}

		/* -----------------------UUIDArrayHelper Section Start---------------------------- */
		{
			uuidArrayHelperEClass = createEClass(UUID_ARRAY_HELPER);
			// This ID is 1, not 17, because this class's first supertype is the repository helper
			// type rather than the simple item type. The offset again follows from what that
			// supertype contributes.
			createEAttribute(uuidArrayHelperEClass, UUID_ARRAY_HELPER__UUID_ARRAY_ITEM);
		}
		/* -----------------------UUIDArrayHelper Section End---------------------------- */

		{
			uuidArrayHelperFacadeEClass = createEClass(UUID_ARRAY_HELPER_FACADE);
		}

		/* -----------------------SyncState Section Start---------------------------- */
		{
			syncStateEClass = createEClass(SYNC_STATE);
			// SyncState uses the same 17 to 20 range as SyncItem because both share the same first
			// supertype. The IDs are per class, so the two ranges do not clash.
			createEAttribute(syncStateEClass, SYNC_STATE__DESIGN_ID);
			createEAttribute(syncStateEClass, SYNC_STATE__FILE_ITEM_UUID);
			createEAttribute(syncStateEClass, SYNC_STATE__STATE_ID_BEFORE);
			createEAttribute(syncStateEClass, SYNC_STATE__STATE_ID_AFTER);
		}
		/* -----------------------SyncState Section End---------------------------- */

		/* -----------------------SyncStateHandle Section Start---------------------------- */
		{
			syncStateHandleEClass = createEClass(SYNC_STATE_HANDLE);
		}
		/* -----------------------SyncStateHandle Section End---------------------------- */

		{
			syncStateHandleFacadeEClass = createEClass(SYNC_STATE_HANDLE_FACADE);
		}

		{
			syncStateFacadeEClass = createEClass(SYNC_STATE_FACADE);
		}

	}

	/**
	 * Complete the initialization of the package and its meta-model.  This
	 * method is guarded to have no affect on any invocation but its first.
	 */
	private boolean isInitialized = false;
	public void initializePackageContents() {
		// Guarded like createPackageContents, so supertypes and annotations are added only once.
		// Adding them twice would duplicate entries in the supertype lists.
		if (isInitialized) return;
		isInitialized = true;

		// Initialize package
		setName(eNAME);
		setNsPrefix(eNS_PREFIX);
		setNsURI(eNS_URI);

		// Get referenced packages
		RepositoryPackage theRepositoryPackage = (RepositoryPackage)EPackage.Registry.INSTANCE.getEPackage(RepositoryPackage.eNS_URI);

		// Add supertypes to classes
		syncItemEClass.getESuperTypes().add(theRepositoryPackage.getSimpleItem());
		// A SyncItem is also its own handle type and its facade interface, so it can be used where
		// either is expected.
		syncItemEClass.getESuperTypes().add(this.getSyncItemHandle());
		syncItemEClass.getESuperTypes().add(this.getSyncItemFacade());
		syncItemHandleEClass.getESuperTypes().add(theRepositoryPackage.getSimpleItemHandle());
		syncItemHandleEClass.getESuperTypes().add(this.getSyncItemHandleFacade());
		uuidArrayHelperEClass.getESuperTypes().add(theRepositoryPackage.getHelper());
		uuidArrayHelperEClass.getESuperTypes().add(this.getUUIDArrayHelperFacade());
		syncStateEClass.getESuperTypes().add(theRepositoryPackage.getSimpleItem());
		syncStateEClass.getESuperTypes().add(this.getSyncStateHandle());
		syncStateEClass.getESuperTypes().add(this.getSyncStateFacade());
		syncStateHandleEClass.getESuperTypes().add(theRepositoryPackage.getSimpleItemHandle());
		syncStateHandleEClass.getESuperTypes().add(this.getSyncStateHandleFacade());

		// Initialize classes and features
		/* -----------------------SyncItem Section Start---------------------------- */
		{
			// Only the concrete classes are marked as generated instance classes. The facades
			// below map onto hand-written interfaces.
			initEClass(syncItemEClass, SyncItem.class, "SyncItem", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
			// Each UUID is optional (0..1), unsettable and not ordered. Its literal default is
			// kept verbatim and must stay parseable by the repository UUID type.
			initEAttribute(getSyncItem_WorkItemUUID(), theRepositoryPackage.getUUID(), "workItemUUID", "__________________NULLA", 0, 1, SyncItem.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
			initEAttribute(getSyncItem_StreamUUID(), theRepositoryPackage.getUUID(), "streamUUID", "__________________NULLA", 0, 1, SyncItem.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
			// Both references are unbounded (upper bound -1), composite and ordered, with no proxy
			// resolution. Contained states and helpers are therefore owned by the SyncItem and
			// removed with it.
			initEReference(getSyncItem_SyncStates(), this.getSyncStateHandleFacade(), null, "syncStates", null, 0, -1, SyncItem.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
			initEReference(getSyncItem_ChangeSetUUIDs(), this.getUUIDArrayHelperFacade(), null, "changeSetUUIDs", null, 0, -1, SyncItem.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		}
		/* -----------------------SyncItem Section End---------------------------- */

		/* -----------------------SyncItemHandle Section Start---------------------------- */
		{
			initEClass(syncItemHandleEClass, SyncItemHandle.class, "SyncItemHandle", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		}
		/* -----------------------SyncItemHandle Section End---------------------------- */

		{
			initEClass(syncItemHandleFacadeEClass, ISyncItemHandle.class, "SyncItemHandleFacade", IS_ABSTRACT, IS_INTERFACE, !IS_GENERATED_INSTANCE_CLASS);
		}

		{
			initEClass(syncItemFacadeEClass, ISyncItem.class, "SyncItemFacade", IS_ABSTRACT, IS_INTERFACE, !IS_GENERATED_INSTANCE_CLASS);
		}

		/* -----------------------UUIDArrayHelper Section Start---------------------------- */
		{
			initEClass(uuidArrayHelperEClass, UUIDArrayHelper.class, "UUIDArrayHelper", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
			// Unlike the SyncItem UUIDs, this attribute has no default literal, so it is unset
			// until a value is assigned.
			initEAttribute(getUUIDArrayHelper_UuidArrayItem(), theRepositoryPackage.getUUID(), "uuidArrayItem", null, 0, 1, UUIDArrayHelper.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		}
		/* -----------------------UUIDArrayHelper Section End---------------------------- */

		{
			initEClass(uuidArrayHelperFacadeEClass, IUUIDArrayHelper.class, "UUIDArrayHelperFacade", IS_ABSTRACT, IS_INTERFACE, !IS_GENERATED_INSTANCE_CLASS);
		}

		/* -----------------------SyncState Section Start---------------------------- */
		{
			initEClass(syncStateEClass, SyncState.class, "SyncState", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
			// The string features default to the empty string rather than null. A value that has
			// been set can be told apart from the default only through the unsettable flag.
			initEAttribute(getSyncState_DesignID(), ecorePackage.getEString(), "designID", "", 0, 1, SyncState.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
			// fileItemUUID is the only attribute declared non-unique.
			initEAttribute(getSyncState_FileItemUUID(), theRepositoryPackage.getUUID(), "fileItemUUID", "__________________NULLA", 0, 1, SyncState.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
			initEAttribute(getSyncState_StateIdBefore(), ecorePackage.getEString(), "stateIdBefore", "", 0, 1, SyncState.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
			initEAttribute(getSyncState_StateIdAfter(), ecorePackage.getEString(), "stateIdAfter", "", 0, 1, SyncState.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		}
		/* -----------------------SyncState Section End---------------------------- */

		/* -----------------------SyncStateHandle Section Start---------------------------- */
		{
			initEClass(syncStateHandleEClass, SyncStateHandle.class, "SyncStateHandle", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		}
		/* -----------------------SyncStateHandle Section End---------------------------- */

		{
			initEClass(syncStateHandleFacadeEClass, ISyncStateHandle.class, "SyncStateHandleFacade", IS_ABSTRACT, IS_INTERFACE, !IS_GENERATED_INSTANCE_CLASS);
		}

		{
			initEClass(syncStateFacadeEClass, ISyncState.class, "SyncStateFacade", IS_ABSTRACT, IS_INTERFACE, !IS_GENERATED_INSTANCE_CLASS);
		}

		// Create resource
		createResource(eNS_URI);

		// Create annotations
		// teamPackage
		createTeamPackageAnnotations();
		// teamClass
		createTeamClassAnnotations();
		// queryableProperty
		createQueryablePropertyAnnotations();
		// teamAttribute
		createTeamAttributeAnnotations();
		// teamReference
		createTeamReferenceAnnotations();
		// com.ibm.team.codegen.helperTypeMarker
		createComAnnotations();
	}

	/**
	 * Initializes the annotations for <b>teamPackage</b>.
	 */
	protected void createTeamPackageAnnotations() {
		String source = "teamPackage"; //$NON-NLS-1$		
		addAnnotation
		  (this, 
		   source, 
		   new String[] {
			   "clientBasePackage", "com.ibm.teampdp.db.model", //$NON-NLS-1$ //$NON-NLS-2$
			   "clientPackageSuffix", "mdl", //$NON-NLS-1$ //$NON-NLS-2$
			   "dbMapQueryablePropertiesOnly", "true" //$NON-NLS-1$ //$NON-NLS-2$
		   });
	}

	/**
	 * Initializes the annotations for <b>teamClass</b>.
	 */
	protected void createTeamClassAnnotations() {
		String source = "teamClass"; //$NON-NLS-1$		
		addAnnotation
		  (syncItemEClass, 
		   source, 
		   new String[] {
			   "allowsStateExtensions", "false", //$NON-NLS-1$ //$NON-NLS-2$
			   "dbPersistable", "true", //$NON-NLS-1$ //$NON-NLS-2$
			   "hasHandle", "true", //$NON-NLS-1$ //$NON-NLS-2$
			   "indices", "UNIQUE_IDENTIFIER:UNIQUE{workItemUUID,streamUUID}", //$NON-NLS-1$ //$NON-NLS-2$
			   "queryModelVisibility", "DEFAULT", //$NON-NLS-1$ //$NON-NLS-2$
			   "readAccessPolicy", "PUBLIC" //$NON-NLS-1$ //$NON-NLS-2$
		   });	
		// The handle class repeats the SyncItem class settings, including the composite unique
		// index, so both are described with the same persistence rules.
		addAnnotation
		  (syncItemHandleEClass, 
		   source, 
		   new String[] {
			   "allowsStateExtensions", "false", //$NON-NLS-1$ //$NON-NLS-2$
			   "dbPersistable", "true", //$NON-NLS-1$ //$NON-NLS-2$
			   "hasHandle", "true", //$NON-NLS-1$ //$NON-NLS-2$
			   "indices", "UNIQUE_IDENTIFIER:UNIQUE{workItemUUID,streamUUID}", //$NON-NLS-1$ //$NON-NLS-2$
			   "queryModelVisibility", "DEFAULT", //$NON-NLS-1$ //$NON-NLS-2$
			   "readAccessPolicy", "PUBLIC" //$NON-NLS-1$ //$NON-NLS-2$
		   });	
		// Each facade is linked to its concrete class by name. Renaming a class in initEClass
		// without changing the matching name here breaks that link.
		addAnnotation
		  (syncItemHandleFacadeEClass, 
		   source, 
		   new String[] {
			   "facadeForClass", "SyncItemHandle" //$NON-NLS-1$ //$NON-NLS-2$
		   });	
		addAnnotation
		  (syncItemFacadeEClass, 
		   source, 
		   new String[] {
			   "facadeForClass", "SyncItem" //$NON-NLS-1$ //$NON-NLS-2$
		   });	
		// The helper has no handle, no indices and allows state extensions. It is visible through
		// its facade only, and it takes the package-level read policy instead of PUBLIC.
		addAnnotation
		  (uuidArrayHelperEClass, 
		   source, 
		   new String[] {
			   "allowsStateExtensions", "true", //$NON-NLS-1$ //$NON-NLS-2$
			   "dbPersistable", "true", //$NON-NLS-1$ //$NON-NLS-2$
			   "hasHandle", "false", //$NON-NLS-1$ //$NON-NLS-2$
			   "indices", "", //$NON-NLS-1$ //$NON-NLS-2$
			   "queryModelVisibility", "FACADE", //$NON-NLS-1$ //$NON-NLS-2$
			   "readAccessPolicy", "USE_READ_ACCESS_POLICY_OF_PACKAGE" //$NON-NLS-1$ //$NON-NLS-2$
		   });	
		addAnnotation
		  (uuidArrayHelperFacadeEClass, 
		   source, 
		   new String[] {
			   "facadeForClass", "UUIDArrayHelper" //$NON-NLS-1$ //$NON-NLS-2$
		   });	
		addAnnotation
		  (syncStateEClass, 
		   source, 
		   new String[] {
			   "allowsStateExtensions", "false", //$NON-NLS-1$ //$NON-NLS-2$
			   "dbPersistable", "true", //$NON-NLS-1$ //$NON-NLS-2$
			   "hasHandle", "true", //$NON-NLS-1$ //$NON-NLS-2$
			   "indices", "", //$NON-NLS-1$ //$NON-NLS-2$
			   "queryModelVisibility", "DEFAULT", //$NON-NLS-1$ //$NON-NLS-2$
			   "readAccessPolicy", "PUBLIC" //$NON-NLS-1$ //$NON-NLS-2$
		   });	
		addAnnotation
		  (syncStateHandleEClass, 
		   source, 
		   new String[] {
			   "allowsStateExtensions", "false", //$NON-NLS-1$ //$NON-NLS-2$
			   "dbPersistable", "true", //$NON-NLS-1$ //$NON-NLS-2$
			   "hasHandle", "true", //$NON-NLS-1$ //$NON-NLS-2$
			   "indices", "", //$NON-NLS-1$ //$NON-NLS-2$
			   "queryModelVisibility", "DEFAULT", //$NON-NLS-1$ //$NON-NLS-2$
			   "readAccessPolicy", "PUBLIC" //$NON-NLS-1$ //$NON-NLS-2$
		   });	
		addAnnotation
		  (syncStateHandleFacadeEClass, 
		   source, 
		   new String[] {
			   "facadeForClass", "SyncStateHandle" //$NON-NLS-1$ //$NON-NLS-2$
		   });	
		addAnnotation
		  (syncStateFacadeEClass, 
		   source, 
		   new String[] {
			   "facadeForClass", "SyncState" //$NON-NLS-1$ //$NON-NLS-2$
		   });	
	}

	/**
	 * Initializes the annotations for <b>queryableProperty</b>.
	 */
	protected void createQueryablePropertyAnnotations() {
		String source = "queryableProperty"; //$NON-NLS-1$		
		// Every attribute and the changeSetUUIDs reference are queryable without being marked
		// unique. Uniqueness for SyncItem comes from the composite index instead.
		addAnnotation
		  (getSyncItem_WorkItemUUID(), 
		   source, 
		   new String[] {
			   "unique", "false", //$NON-NLS-1$ //$NON-NLS-2$
			   "visibility", "DEFAULT" //$NON-NLS-1$ //$NON-NLS-2$
		   });	
		addAnnotation
		  (getSyncItem_StreamUUID(), 
		   source, 
		   new String[] {
			   "unique", "false", //$NON-NLS-1$ //$NON-NLS-2$
			   "visibility", "DEFAULT" //$NON-NLS-1$ //$NON-NLS-2$
		   });	
		addAnnotation
		  (getSyncItem_ChangeSetUUIDs(), 
		   source, 
		   new String[] {
			   "unique", "false", //$NON-NLS-1$ //$NON-NLS-2$
			   "visibility", "DEFAULT" //$NON-NLS-1$ //$NON-NLS-2$
		   });	
		addAnnotation
		  (getUUIDArrayHelper_UuidArrayItem(), 
		   source, 
		   new String[] {
			   "unique", "false", //$NON-NLS-1$ //$NON-NLS-2$
			   "visibility", "DEFAULT" //$NON-NLS-1$ //$NON-NLS-2$
		   });	
		addAnnotation
		  (getSyncState_DesignID(), 
		   source, 
		   new String[] {
			   "unique", "false", //$NON-NLS-1$ //$NON-NLS-2$
			   "visibility", "DEFAULT" //$NON-NLS-1$ //$NON-NLS-2$
		   });	
		addAnnotation
		  (getSyncState_FileItemUUID(), 
		   source, 
		   new String[] {
			   "unique", "false", //$NON-NLS-1$ //$NON-NLS-2$
			   "visibility", "DEFAULT" //$NON-NLS-1$ //$NON-NLS-2$
		   });	
		addAnnotation
		  (getSyncState_StateIdBefore(), 
		   source, 
		   new String[] {
			   "unique", "false", //$NON-NLS-1$ //$NON-NLS-2$
			   "visibility", "DEFAULT" //$NON-NLS-1$ //$NON-NLS-2$
		   });	
		addAnnotation
		  (getSyncState_StateIdAfter(), 
		   source, 
		   new String[] {
			   "unique", "false", //$NON-NLS-1$ //$NON-NLS-2$
			   "visibility", "DEFAULT" //$NON-NLS-1$ //$NON-NLS-2$
		   });	
	}

	/**
	 * Initializes the annotations for <b>teamAttribute</b>.
	 */
	protected void createTeamAttributeAnnotations() {
		String source = "teamAttribute"; //$NON-NLS-1$		
		// Only workItemUUID and streamUUID have id set to true, which matches the unique index
		// declared in createTeamClassAnnotations.
		addAnnotation
		  (getSyncItem_WorkItemUUID(), 
		   source, 
		   new String[] {
			   "belongsToHandle", "false", //$NON-NLS-1$ //$NON-NLS-2$
			   "dbStringSize", "SMALL", //$NON-NLS-1$ //$NON-NLS-2$
			   "id", "true", //$NON-NLS-1$ //$NON-NLS-2$
			   "minRetrievalProfile", "MEDIUM" //$NON-NLS-1$ //$NON-NLS-2$
		   });	
		addAnnotation
		  (getSyncItem_StreamUUID(), 
		   source, 
		   new String[] {
			   "belongsToHandle", "false", //$NON-NLS-1$ //$NON-NLS-2$
			   "dbStringSize", "SMALL", //$NON-NLS-1$ //$NON-NLS-2$
			   "id", "true", //$NON-NLS-1$ //$NON-NLS-2$
			   "minRetrievalProfile", "MEDIUM" //$NON-NLS-1$ //$NON-NLS-2$
		   });	
		addAnnotation
		  (getUUIDArrayHelper_UuidArrayItem(), 
		   source, 
		   new String[] {
			   "belongsToHandle", "false", //$NON-NLS-1$ //$NON-NLS-2$
			   "dbStringSize", "SMALL", //$NON-NLS-1$ //$NON-NLS-2$
			   "id", "false", //$NON-NLS-1$ //$NON-NLS-2$
			   "minRetrievalProfile", "MEDIUM" //$NON-NLS-1$ //$NON-NLS-2$
		   });	
		addAnnotation
		  (getSyncState_DesignID(), 
		   source, 
		   new String[] {
			   "belongsToHandle", "false", //$NON-NLS-1$ //$NON-NLS-2$
			   "dbStringSize", "SMALL", //$NON-NLS-1$ //$NON-NLS-2$
			   "id", "false", //$NON-NLS-1$ //$NON-NLS-2$
			   "minRetrievalProfile", "MEDIUM" //$NON-NLS-1$ //$NON-NLS-2$
		   });	
		addAnnotation
		  (getSyncState_FileItemUUID(), 
		   source, 
		   new String[] {
			   "belongsToHandle", "false", //$NON-NLS-1$ //$NON-NLS-2$
			   "dbStringSize", "SMALL", //$NON-NLS-1$ //$NON-NLS-2$
			   "id", "false", //$NON-NLS-1$ //$NON-NLS-2$
			   "minRetrievalProfile", "MEDIUM" //$NON-NLS-1$ //$NON-NLS-2$
		   });	
		addAnnotation
		  (getSyncState_StateIdBefore(), 
		   source, 
		   new String[] {
			   "belongsToHandle", "false", //$NON-NLS-1$ //$NON-NLS-2$
			   "dbStringSize", "SMALL", //$NON-NLS-1$ //$NON-NLS-2$
			   "id", "false", //$NON-NLS-1$ //$NON-NLS-2$
			   "minRetrievalProfile", "MEDIUM" //$NON-NLS-1$ //$NON-NLS-2$
		   });	
		addAnnotation
		  (getSyncState_StateIdAfter(), 
		   source, 
		   new String[] {
			   "belongsToHandle", "false", //$NON-NLS-1$ //$NON-NLS-2$
			   "dbStringSize", "SMALL", //$NON-NLS-1$ //$NON-NLS-2$
			   "id", "false", //$NON-NLS-1$ //$NON-NLS-2$
			   "minRetrievalProfile", "MEDIUM" //$NON-NLS-1$ //$NON-NLS-2$
		   });	
	}

	/**
	 * Initializes the annotations for <b>teamReference</b>.
	 */
	protected void createTeamReferenceAnnotations() {
		String source = "teamReference"; //$NON-NLS-1$		
		// The syncStates reference needs the LARGE retrieval profile to be loaded. Every other
		// feature loads at MEDIUM.
		addAnnotation
		  (getSyncItem_SyncStates(), 
		   source, 
		   new String[] {
			   "belongsToHandle", "false", //$NON-NLS-1$ //$NON-NLS-2$
			   "forceNonHandleType", "false", //$NON-NLS-1$ //$NON-NLS-2$
			   "minRetrievalProfile", "LARGE" //$NON-NLS-1$ //$NON-NLS-2$
		   });	
		// Only this reference sets dbReuseMembers to false.
		addAnnotation
		  (getSyncItem_ChangeSetUUIDs(), 
		   source, 
		   new String[] {
			   "belongsToHandle", "false", //$NON-NLS-1$ //$NON-NLS-2$
			   "dbReuseMembers", "false", //$NON-NLS-1$ //$NON-NLS-2$
			   "forceNonHandleType", "false", //$NON-NLS-1$ //$NON-NLS-2$
			   "minRetrievalProfile", "MEDIUM" //$NON-NLS-1$ //$NON-NLS-2$
		   });	
	}

	/**
	 * Initializes the annotations for <b>com.ibm.team.codegen.helperTypeMarker</b>.
	 */
	protected void createComAnnotations() {
		String source = "com.ibm.team.codegen.helperTypeMarker"; //$NON-NLS-1$		
		// The entry list is empty. The annotation's presence alone marks the class as a helper
		// type.
		addAnnotation
		  (uuidArrayHelperEClass, 
		   source, 
		   new String[] {
		   });	
	}

} //PdpmodelPackageImpl
