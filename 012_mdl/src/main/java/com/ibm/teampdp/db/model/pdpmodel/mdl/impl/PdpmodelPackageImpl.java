/*
 * Builds the Ecore metadata for a small model of sync items, their sync states and a UUID-array
 * helper, and registers it under the namespace URI "com.ibm.teampdp.data". On its first call,
 * init() gets or creates the package instance. It then calls createPackageContents(), which makes
 * ten bare EClasses and their features, and then initializePackageContents(), which adds names,
 * types, supertypes and multiplicities and attaches the team annotations. Finally it freezes the
 * package and puts it in the global EPackage registry. The feature getters read features by list
 * position, so they depend on the order in which createPackageContents() adds them.
 */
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
 * An implementation of the model <b>Package</b>.
 */
public class PdpmodelPackageImpl extends EPackageImpl implements PdpmodelPackage {
  /**
   * The class of the '<em>Sync Item</em>' model object, set by {@link #createPackageContents()}.
   */
  private EClass syncItemEClass = null;

  /**
   * The class of the '<em>Sync Item Handle</em>' model object.
   */
  private EClass syncItemHandleEClass = null;

  /**
   * The class of the '{@link com.ibm.teampdp.synchronization.model.ISyncItemHandle <em>Sync Item Handle Facade</em>}' interface.
   */
  private EClass syncItemHandleFacadeEClass = null;

  /**
   * The class of the '{@link com.ibm.teampdp.synchronization.model.ISyncItem <em>Sync Item Facade</em>}' interface.
   */
  private EClass syncItemFacadeEClass = null;

  /**
   * Class ID 4. Its single attribute, uuidArrayItem, is read back as feature 0. The field stays
   * null until createPackageContents() runs.
   */
  private EClass uuidArrayHelperEClass = null;

  /**
   * Abstract interface class bound to IUUIDArrayHelper. It is a supertype of uuidArrayHelperEClass
   * and the element type of the changeSetUUIDs reference.
   */
  private EClass uuidArrayHelperFacadeEClass = null;

  /**
   * Class ID 6. It holds four attributes at list positions 0 to 3: designID, fileItemUUID,
   * stateIdBefore and stateIdAfter.
   */
  private EClass syncStateEClass = null;

  /**
   * Has no features of its own. It is a supertype of syncStateEClass, so each SyncState is also a
   * SyncStateHandle.
   */
  private EClass syncStateHandleEClass = null;

  /**
   * Interface class bound to ISyncStateHandle. It is the element type of SyncItem's syncStates
   * reference, so a sync item holds its states through this type.
   */
  private EClass syncStateHandleFacadeEClass = null;

  /**
   * Interface class bound to ISyncState, added as the third supertype of syncStateEClass.
   */
  private EClass syncStateFacadeEClass = null;

  /**
   * Creates an instance of the model <b>Package</b>.
   * <p>Note: the correct way to create the package is via the static
   * factory method {@link #init init()}, which also performs
   * initialization of the package, or returns the registered package,
   * if one already exists.
   * @see org.eclipse.emf.ecore.EPackage.Registry
   * @see #init()
   */
  private PdpmodelPackageImpl()
  {
    // Hands the superclass the namespace URI and the factory singleton. The URI must match the
    // registry key used in init() and the value passed to setNsURI, or lookups by URI would miss
    // this package.
    super("com.ibm.teampdp.data", PdpmodelFactory.eINSTANCE); //$NON-NLS-1$
  }

  /**
   * Static guard shared across the JVM. Once true, init() stops building and only looks the
   * package up in the registry.
   */
  private static boolean isInited = false;

  /**
   * Returns the single package instance, building it on the first call. If a PdpmodelPackageImpl
   * is already registered under the URI, init() reuses it; otherwise it constructs one. The calls
   * below must stay in this order: create, then initialize, then freeze, then register.
   */
  public static PdpmodelPackage init()
  {
    // Every call after the first takes this branch and returns whatever the registry holds for the
    // URI, cast to PdpmodelPackage.
    if (isInited)
      return (PdpmodelPackage)EPackage.Registry.INSTANCE.getEPackage("com.ibm.teampdp.data"); //$NON-NLS-1$

    // Obtain or create and register package
    PdpmodelPackageImpl thePdpmodelPackage =
      (PdpmodelPackageImpl)(EPackage.Registry.INSTANCE.get("com.ibm.teampdp.data") instanceof PdpmodelPackageImpl //$NON-NLS-1$
        ? EPackage.Registry.INSTANCE.get("com.ibm.teampdp.data") //$NON-NLS-1$
        : new PdpmodelPackageImpl());

    // Set before the build steps, so a call to init() reached while those steps run takes the
    // early return instead of building a second time.
    isInited = true;

  // Initialize dependencies
    RepositoryPackage.eINSTANCE.eClass();

    // Create package meta-data objects
    thePdpmodelPackage.createPackageContents();

    // Initialize created meta-data
    thePdpmodelPackage.initializePackageContents();

    // Mark meta-data to indicate it can't be changed
    thePdpmodelPackage.freeze();

  
    // Update the registry and return the package
    EPackage.Registry.INSTANCE.put("com.ibm.teampdp.data", thePdpmodelPackage); //$NON-NLS-1$
    // The returned object is the same frozen instance that the registry now holds under the URI.
    return thePdpmodelPackage;
  }

  /**
   * Returns null if called before createPackageContents() has run, and so do the other EClass
   * getters.
   */
  @Override
  public EClass getSyncItem()
  {
    return syncItemEClass;
  }

  /**
   * Position 0 matches the first createEAttribute call for syncItemEClass. If the creation order
   * changed, this cast would return the wrong feature or throw ClassCastException.
   */
  @Override
  public EAttribute getSyncItem_WorkItemUUID()
  {
    return (EAttribute)syncItemEClass.getEStructuralFeatures().get(0);
  }

  /**
   * Position 1 is the second attribute created, streamUUID.
   */
  @Override
  public EAttribute getSyncItem_StreamUUID()
  {
    return (EAttribute)syncItemEClass.getEStructuralFeatures().get(1);
  }

  /**
   * Position 2 is the first reference. The EReference cast holds only because creation adds two
   * attributes before the two references.
   */
  @Override
  public EReference getSyncItem_SyncStates()
  {
    return (EReference)syncItemEClass.getEStructuralFeatures().get(2);
  }

  /**
   * Position 3 is the changeSetUUIDs reference, a many-valued containment of UUIDArrayHelperFacade
   * elements.
   */
  @Override
  public EReference getSyncItem_ChangeSetUUIDs()
  {
    return (EReference)syncItemEClass.getEStructuralFeatures().get(3);
  }

  /**
   * The handle and facade classes carry no features, so they only have class getters.
   */
  @Override
  public EClass getSyncItemHandle()
  {
    return syncItemHandleEClass;
  }

  @Override
  public EClass getSyncItemHandleFacade()
  {
    return syncItemHandleFacadeEClass;
  }

  @Override
  public EClass getSyncItemFacade()
  {
    return syncItemFacadeEClass;
  }

  @Override
  public EClass getUUIDArrayHelper() {
    return uuidArrayHelperEClass;
  }

  /**
   * The helper class has exactly one feature, so it sits at index 0.
   */
  @Override
  public EAttribute getUUIDArrayHelper_UuidArrayItem() {
    return (EAttribute)uuidArrayHelperEClass.getEStructuralFeatures().get(0);
  }

  @Override
  public EClass getUUIDArrayHelperFacade() {
    return uuidArrayHelperFacadeEClass;
  }

  @Override
  public EClass getSyncState() {
    return syncStateEClass;
  }

  /**
   * SyncState positions follow creation order: designID 0, fileItemUUID 1, stateIdBefore 2,
   * stateIdAfter 3. All four are attributes.
   */
  @Override
  public EAttribute getSyncState_DesignID() {
    return (EAttribute)syncStateEClass.getEStructuralFeatures().get(0);
  }

  @Override
  public EAttribute getSyncState_FileItemUUID() {
    return (EAttribute)syncStateEClass.getEStructuralFeatures().get(1);
  }

  @Override
  public EAttribute getSyncState_StateIdBefore() {
    return (EAttribute)syncStateEClass.getEStructuralFeatures().get(2);
  }

  @Override
  public EAttribute getSyncState_StateIdAfter() {
    return (EAttribute)syncStateEClass.getEStructuralFeatures().get(3);
  }

  @Override
  public EClass getSyncStateHandle() {
    return syncStateHandleEClass;
  }

  @Override
  public EClass getSyncStateHandleFacade() {
    return syncStateHandleFacadeEClass;
  }

  @Override
  public EClass getSyncStateFacade() {
    return syncStateFacadeEClass;
  }

  /**
   * Casts back the factory that the constructor passed to the superclass.
   */
  @Override
  public PdpmodelFactory getPdpmodelFactory()
  {
    return (PdpmodelFactory)getEFactoryInstance();
  }

  /**
   * Per-instance guard that makes createPackageContents() a no-op after its first run.
   */
  private boolean isCreated = false;

  /**
   * Creates only bare classes and features; their names, types and multiplicities come later from
   * initializePackageContents(). Numbers passed to createEClass are class IDs 0 to 9. Numbers
   * passed to createEAttribute and createEReference are EMF feature IDs, and each call appends to
   * the owner's eStructuralFeatures list that the getters index.
   */
  public void createPackageContents()
  {
    if (isCreated) return;
    isCreated = true;

    // Create classes and their features
    syncItemEClass = createEClass(0);
    // Feature IDs 18 to 21 are EMF feature IDs and differ from the local list positions 0 to 3
    // that the getters use. The two attributes must be created before the two references.
    createEAttribute(syncItemEClass, 18);
    createEAttribute(syncItemEClass, 19);
    createEReference(syncItemEClass, 20);
    createEReference(syncItemEClass, 21);

    syncItemHandleEClass = createEClass(1);

    syncItemHandleFacadeEClass = createEClass(2);

    syncItemFacadeEClass = createEClass(3);

    uuidArrayHelperEClass = createEClass(4);
    // The helper's one attribute takes feature ID 1, unlike the 18-based IDs used by the other two
    // classes that have features.
    createEAttribute(uuidArrayHelperEClass, 1);

    uuidArrayHelperFacadeEClass = createEClass(5);

    syncStateEClass = createEClass(6);
    // These reuse IDs 18 to 21 from SyncItem. Feature IDs are scoped per class, so they do not
    // collide.
    createEAttribute(syncStateEClass, 18);
    createEAttribute(syncStateEClass, 19);
    createEAttribute(syncStateEClass, 20);
    createEAttribute(syncStateEClass, 21);

    syncStateHandleEClass = createEClass(7);

    syncStateHandleFacadeEClass = createEClass(8);

    syncStateFacadeEClass = createEClass(9);
  }

  /**
   * Per-instance guard that makes initializePackageContents() a no-op after its first run.
   */
  private boolean isInitialized = false;

  /**
   * Must run after createPackageContents(), because it fills in the objects that method made and
   * reaches them through the positional getters. It also expects the repository package to be
   * registered already, since it takes supertypes and the UUID data type from it.
   */
  public void initializePackageContents()
  {
    if (isInitialized) return;
    isInitialized = true;

    // Initialize package
    setName("pdpmodel"); //$NON-NLS-1$
    setNsPrefix("pdpmodel"); //$NON-NLS-1$
    // The same URI as in the constructor and the registry key in init().
    setNsURI("com.ibm.teampdp.data"); //$NON-NLS-1$

    // Obtain other dependent packages
    RepositoryPackage theRepositoryPackage = (RepositoryPackage)EPackage.Registry.INSTANCE.getEPackage("com.ibm.team.repository"); //$NON-NLS-1$

    // Add supertypes to classes
    syncItemEClass.getESuperTypes().add(theRepositoryPackage.getSimpleItem());
    // Besides the repository SimpleItem added just above, a sync item gets its own handle class
    // and facade as supertypes. It can therefore be used where a SyncItemHandle or ISyncItem is
    // expected.
    syncItemEClass.getESuperTypes().add(this.getSyncItemHandle());
    syncItemEClass.getESuperTypes().add(this.getSyncItemFacade());
    // Handle classes extend the repository SimpleItemHandle and their handle facade. This forms
    // the chain SyncItem, then SyncItemHandle, then ISyncItemHandle.
    syncItemHandleEClass.getESuperTypes().add(theRepositoryPackage.getSimpleItemHandle());
    syncItemHandleEClass.getESuperTypes().add(this.getSyncItemHandleFacade());
    // The helper extends the repository Helper rather than SimpleItem. This fits its annotation
    // below, where hasHandle is false.
    uuidArrayHelperEClass.getESuperTypes().add(theRepositoryPackage.getHelper());
    uuidArrayHelperEClass.getESuperTypes().add(this.getUUIDArrayHelperFacade());
    // SyncState gets the same three-supertype pattern as SyncItem.
    syncStateEClass.getESuperTypes().add(theRepositoryPackage.getSimpleItem());
    syncStateEClass.getESuperTypes().add(this.getSyncStateHandle());
    syncStateEClass.getESuperTypes().add(this.getSyncStateFacade());
    syncStateHandleEClass.getESuperTypes().add(theRepositoryPackage.getSimpleItemHandle());
    syncStateHandleEClass.getESuperTypes().add(this.getSyncStateHandleFacade());

    // Initialize classes and features; add operations and parameters
    initEClass(syncItemEClass, SyncItem.class, "SyncItem", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS); //$NON-NLS-1$
    // Single-valued and optional (0..1), typed with the repository UUID data type. It is
    // unsettable, so an unset value can be told apart from an explicit one, and its default
    // literal is passed as given.
    initEAttribute(getSyncItem_WorkItemUUID(), theRepositoryPackage.getUUID(), "workItemUUID", "__________________NULLA", 0, 1, SyncItem.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED); //$NON-NLS-1$
    initEAttribute(getSyncItem_StreamUUID(), theRepositoryPackage.getUUID(), "streamUUID", "__________________NULLA", 0, 1, SyncItem.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED); //$NON-NLS-1$
    // Upper bound -1 means unbounded. Composite makes this a containment, so the listed states
    // belong to the sync item. The element type is the handle facade, not the full SyncState
    // class.
    initEReference(getSyncItem_SyncStates(), this.getSyncStateHandleFacade(), null, "syncStates", null, 0, -1, SyncItem.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
    // Same shape as syncStates, but each element is a UUID-array helper carrying one
    // uuidArrayItem. The list of helpers therefore stands for a list of change-set UUIDs.
    initEReference(getSyncItem_ChangeSetUUIDs(), this.getUUIDArrayHelperFacade(), null, "changeSetUUIDs", null, 0, -1, SyncItem.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$

    initEClass(syncItemHandleEClass, SyncItemHandle.class, "SyncItemHandle", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS); //$NON-NLS-1$

    // Facade classes are abstract interfaces bound to the public I* interfaces, with the
    // instance-class flag cleared. EMF never creates instances of them.
    initEClass(syncItemHandleFacadeEClass, ISyncItemHandle.class, "SyncItemHandleFacade", IS_ABSTRACT, IS_INTERFACE, !IS_GENERATED_INSTANCE_CLASS); //$NON-NLS-1$

    initEClass(syncItemFacadeEClass, ISyncItem.class, "SyncItemFacade", IS_ABSTRACT, IS_INTERFACE, !IS_GENERATED_INSTANCE_CLASS); //$NON-NLS-1$

    initEClass(uuidArrayHelperEClass, UUIDArrayHelper.class, "UUIDArrayHelper", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    // Unlike SyncItem's UUID attributes, uuidArrayItem has a null default and is marked ordered.
    initEAttribute(getUUIDArrayHelper_UuidArrayItem(), theRepositoryPackage.getUUID(), "uuidArrayItem", null, 0, 1, UUIDArrayHelper.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

    initEClass(uuidArrayHelperFacadeEClass, IUUIDArrayHelper.class, "UUIDArrayHelperFacade", IS_ABSTRACT, IS_INTERFACE, !IS_GENERATED_INSTANCE_CLASS);

    initEClass(syncStateEClass, SyncState.class, "SyncState", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    initEAttribute(getSyncState_DesignID(), ecorePackage.getEString(), "designID", "", 0, 1, SyncState.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    // fileItemUUID is the one attribute here flagged !IS_UNIQUE. The other SyncState attributes
    // are String-typed, while this one uses the repository UUID type.
    initEAttribute(getSyncState_FileItemUUID(), theRepositoryPackage.getUUID(), "fileItemUUID", "__________________NULLA", 0, 1, SyncState.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getSyncState_StateIdBefore(), ecorePackage.getEString(), "stateIdBefore", "", 0, 1, SyncState.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getSyncState_StateIdAfter(), ecorePackage.getEString(), "stateIdAfter", "", 0, 1, SyncState.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

    initEClass(syncStateHandleEClass, SyncStateHandle.class, "SyncStateHandle", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

    initEClass(syncStateHandleFacadeEClass, ISyncStateHandle.class, "SyncStateHandleFacade", IS_ABSTRACT, IS_INTERFACE, !IS_GENERATED_INSTANCE_CLASS);

    initEClass(syncStateFacadeEClass, ISyncState.class, "SyncStateFacade", IS_ABSTRACT, IS_INTERFACE, !IS_GENERATED_INSTANCE_CLASS);

    // Create resource
    createResource("com.ibm.teampdp.data"); //$NON-NLS-1$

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
  protected void createTeamPackageAnnotations()
  {
    // addAnnotation reads the array as alternating key and value strings under this source name.
    String source = "teamPackage"; //$NON-NLS-1$
    // Package-level settings. The dbMapQueryablePropertiesOnly value is paired with the
    // per-feature queryableProperty annotations further down.
    addAnnotation
      (this,
       source,
       new String[]
       {
        "clientBasePackage", "com.ibm.teampdp.db.model", //$NON-NLS-1$ //$NON-NLS-2$
        "clientPackageSuffix", "mdl", //$NON-NLS-1$ //$NON-NLS-2$
        "dbMapQueryablePropertiesOnly", "true" //$NON-NLS-1$ //$NON-NLS-2$
       });
  }

  /**
   * Initializes the annotations for <b>teamClass</b>.
   */
  protected void createTeamClassAnnotations()
  {
    // Annotations under the "teamClass" source, one call per class.
    String source = "teamClass"; //$NON-NLS-1$
    // The index detail names workItemUUID and streamUUID together as a unique pair. Both
    // attributes are also the only ones marked as id in the teamAttribute annotations.
    addAnnotation
      (syncItemEClass,
       source,
       new String[]
       {
        "allowsStateExtensions", "false", //$NON-NLS-1$ //$NON-NLS-2$
        "dbPersistable", "true", //$NON-NLS-1$ //$NON-NLS-2$
        "hasHandle", "true", //$NON-NLS-1$ //$NON-NLS-2$
        "indices", "UNIQUE_IDENTIFIER:UNIQUE{workItemUUID,streamUUID}", //$NON-NLS-1$ //$NON-NLS-2$
        "queryModelVisibility", "DEFAULT", //$NON-NLS-1$ //$NON-NLS-2$
        "readAccessPolicy", "PUBLIC" //$NON-NLS-1$ //$NON-NLS-2$
       });
    // The handle class repeats the SyncItem details exactly, index included.
    addAnnotation
      (syncItemHandleEClass,
       source,
       new String[]
       {
        "allowsStateExtensions", "false", //$NON-NLS-1$ //$NON-NLS-2$
        "dbPersistable", "true", //$NON-NLS-1$ //$NON-NLS-2$
        "hasHandle", "true", //$NON-NLS-1$ //$NON-NLS-2$
        "indices", "UNIQUE_IDENTIFIER:UNIQUE{workItemUUID,streamUUID}", //$NON-NLS-1$ //$NON-NLS-2$
        "queryModelVisibility", "DEFAULT", //$NON-NLS-1$ //$NON-NLS-2$
        "readAccessPolicy", "PUBLIC" //$NON-NLS-1$ //$NON-NLS-2$
       });
    // Facade classes carry only facadeForClass, naming the concrete class they front.
    addAnnotation
      (syncItemHandleFacadeEClass,
       source,
       new String[]
       {
        "facadeForClass", "SyncItemHandle" //$NON-NLS-1$ //$NON-NLS-2$
       });
    addAnnotation
      (syncItemFacadeEClass,
       source,
       new String[]
       {
        "facadeForClass", "SyncItem" //$NON-NLS-1$ //$NON-NLS-2$
       });
    // The helper differs from the item classes: it has no handle, allows state extensions, has no
    // indices, uses FACADE query visibility and takes the package's read access policy.
    addAnnotation
      (uuidArrayHelperEClass,
       source,
       new String[]
       {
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
       new String[]
       {
        "facadeForClass", "UUIDArrayHelper" //$NON-NLS-1$ //$NON-NLS-2$
       });
    // SyncState matches SyncItem's details except that its indices value is empty.
    addAnnotation
      (syncStateEClass,
       source,
       new String[]
       {
        "allowsStateExtensions", "false", //$NON-NLS-1$ //$NON-NLS-2$
        "dbPersistable", "true", //$NON-NLS-1$ //$NON-NLS-2$
        "hasHandle", "true", //$NON-NLS-1$ //$NON-NLS-2$
        "indices", "", //$NON-NLS-1$ //$NON-NLS-2$
        "queryModelVisibility", "DEFAULT", //$NON-NLS-1$ //$NON-NLS-2$
        "readAccessPolicy", "PUBLIC" //$NON-NLS-1$ //$NON-NLS-2$
       });
    // The handle class repeats the SyncState details.
    addAnnotation
      (syncStateHandleEClass,
       source,
       new String[]
       {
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
       new String[]
       {
        "facadeForClass", "SyncStateHandle" //$NON-NLS-1$ //$NON-NLS-2$
       });
    addAnnotation
      (syncStateFacadeEClass,
       source,
       new String[]
       {
        "facadeForClass", "SyncState" //$NON-NLS-1$ //$NON-NLS-2$
       });
  }

  /**
   * Initializes the annotations for <b>queryableProperty</b>.
   */
  protected void createQueryablePropertyAnnotations()
  {
    // Every attribute and the changeSetUUIDs reference get unique=false and DEFAULT visibility.
    // The syncStates reference is the one feature left out of this set.
    String source = "queryableProperty"; //$NON-NLS-1$
    addAnnotation
      (getSyncItem_WorkItemUUID(),
       source,
       new String[]
       {
        "unique", "false", //$NON-NLS-1$ //$NON-NLS-2$
        "visibility", "DEFAULT" //$NON-NLS-1$ //$NON-NLS-2$
       });
    addAnnotation
      (getSyncItem_StreamUUID(),
       source,
       new String[]
       {
        "unique", "false", //$NON-NLS-1$ //$NON-NLS-2$
        "visibility", "DEFAULT" //$NON-NLS-1$ //$NON-NLS-2$
       });
    addAnnotation
      (getSyncItem_ChangeSetUUIDs(),
       source,
       new String[]
       {
        "unique", "false", //$NON-NLS-1$ //$NON-NLS-2$
        "visibility", "DEFAULT" //$NON-NLS-1$ //$NON-NLS-2$
       });
    addAnnotation
      (getUUIDArrayHelper_UuidArrayItem(),
       source,
       new String[]
       {
        "unique", "false", //$NON-NLS-1$ //$NON-NLS-2$
        "visibility", "DEFAULT" //$NON-NLS-1$ //$NON-NLS-2$
       });
    addAnnotation
      (getSyncState_DesignID(),
       source,
       new String[]
       {
        "unique", "false", //$NON-NLS-1$ //$NON-NLS-2$
        "visibility", "DEFAULT" //$NON-NLS-1$ //$NON-NLS-2$
       });
    addAnnotation
      (getSyncState_FileItemUUID(),
       source,
       new String[]
       {
        "unique", "false", //$NON-NLS-1$ //$NON-NLS-2$
        "visibility", "DEFAULT" //$NON-NLS-1$ //$NON-NLS-2$
       });
    addAnnotation
      (getSyncState_StateIdBefore(),
       source,
       new String[]
       {
        "unique", "false", //$NON-NLS-1$ //$NON-NLS-2$
        "visibility", "DEFAULT" //$NON-NLS-1$ //$NON-NLS-2$
       });
    addAnnotation
      (getSyncState_StateIdAfter(),
       source,
       new String[]
       {
        "unique", "false", //$NON-NLS-1$ //$NON-NLS-2$
        "visibility", "DEFAULT" //$NON-NLS-1$ //$NON-NLS-2$
       });
  }

  /**
   * Initializes the annotations for <b>teamAttribute</b>.
   */
  protected void createTeamAttributeAnnotations()
  {
    // Every attribute gets SMALL string size and a MEDIUM retrieval profile.
    String source = "teamAttribute"; //$NON-NLS-1$
    addAnnotation
      (getSyncItem_WorkItemUUID(),
       source,
       new String[]
       {
        "belongsToHandle", "false", //$NON-NLS-1$ //$NON-NLS-2$
        "dbStringSize", "SMALL", //$NON-NLS-1$ //$NON-NLS-2$
        "id", "true", //$NON-NLS-1$ //$NON-NLS-2$
        "minRetrievalProfile", "MEDIUM" //$NON-NLS-1$ //$NON-NLS-2$
       });
    addAnnotation
      (getSyncItem_StreamUUID(),
       source,
       new String[]
       {
        "belongsToHandle", "false", //$NON-NLS-1$ //$NON-NLS-2$
        "dbStringSize", "SMALL", //$NON-NLS-1$ //$NON-NLS-2$
        "id", "true", //$NON-NLS-1$ //$NON-NLS-2$
        "minRetrievalProfile", "MEDIUM" //$NON-NLS-1$ //$NON-NLS-2$
       });
    // The helper's UUID and all SyncState attributes have id set to false.
    addAnnotation
      (getUUIDArrayHelper_UuidArrayItem(),
       source,
       new String[]
       {
        "belongsToHandle", "false", //$NON-NLS-1$ //$NON-NLS-2$
        "dbStringSize", "SMALL", //$NON-NLS-1$ //$NON-NLS-2$
        "id", "false", //$NON-NLS-1$ //$NON-NLS-2$
        "minRetrievalProfile", "MEDIUM" //$NON-NLS-1$ //$NON-NLS-2$
       });
    addAnnotation
      (getSyncState_DesignID(),
       source,
       new String[]
       {
        "belongsToHandle", "false", //$NON-NLS-1$ //$NON-NLS-2$
        "dbStringSize", "SMALL", //$NON-NLS-1$ //$NON-NLS-2$
        "id", "false", //$NON-NLS-1$ //$NON-NLS-2$
        "minRetrievalProfile", "MEDIUM" //$NON-NLS-1$ //$NON-NLS-2$
       });
    addAnnotation
      (getSyncState_FileItemUUID(),
       source,
       new String[]
       {
        "belongsToHandle", "false", //$NON-NLS-1$ //$NON-NLS-2$
        "dbStringSize", "SMALL", //$NON-NLS-1$ //$NON-NLS-2$
        "id", "false", //$NON-NLS-1$ //$NON-NLS-2$
        "minRetrievalProfile", "MEDIUM" //$NON-NLS-1$ //$NON-NLS-2$
       });
    addAnnotation
      (getSyncState_StateIdBefore(),
       source,
       new String[]
       {
        "belongsToHandle", "false", //$NON-NLS-1$ //$NON-NLS-2$
        "dbStringSize", "SMALL", //$NON-NLS-1$ //$NON-NLS-2$
        "id", "false", //$NON-NLS-1$ //$NON-NLS-2$
        "minRetrievalProfile", "MEDIUM" //$NON-NLS-1$ //$NON-NLS-2$
       });
    addAnnotation
      (getSyncState_StateIdAfter(),
       source,
       new String[]
       {
        "belongsToHandle", "false", //$NON-NLS-1$ //$NON-NLS-2$
        "dbStringSize", "SMALL", //$NON-NLS-1$ //$NON-NLS-2$
        "id", "false", //$NON-NLS-1$ //$NON-NLS-2$
        "minRetrievalProfile", "MEDIUM" //$NON-NLS-1$ //$NON-NLS-2$
       });
  }

  /**
   * Initializes the annotations for <b>teamReference</b>.
   */
  protected void createTeamReferenceAnnotations()
  {
    // Only syncStates uses the LARGE retrieval profile.
    String source = "teamReference"; //$NON-NLS-1$
    addAnnotation
      (getSyncItem_SyncStates(),
       source,
       new String[]
       {
        "belongsToHandle", "false", //$NON-NLS-1$ //$NON-NLS-2$
        "forceNonHandleType", "false", //$NON-NLS-1$ //$NON-NLS-2$
        "minRetrievalProfile", "LARGE" //$NON-NLS-1$ //$NON-NLS-2$
       });
    // Only changeSetUUIDs carries the dbReuseMembers detail.
    addAnnotation
      (getSyncItem_ChangeSetUUIDs(),
       source,
       new String[]
       {
        "belongsToHandle", "false", //$NON-NLS-1$ //$NON-NLS-2$
        "dbReuseMembers", "false", //$NON-NLS-1$ //$NON-NLS-2$
        "forceNonHandleType", "false", //$NON-NLS-1$ //$NON-NLS-2$
        "minRetrievalProfile", "MEDIUM" //$NON-NLS-1$ //$NON-NLS-2$
       });
  }

  /**
   * Initializes the annotations for <b>com.ibm.team.codegen.helperTypeMarker</b>.
   */
  protected void createComAnnotations()
  {
    // A marker annotation with an empty details array, applied only to the UUID-array helper
    // class. Here only its presence carries meaning.
    String source = "com.ibm.team.codegen.helperTypeMarker"; //$NON-NLS-1$
    addAnnotation
      (uuidArrayHelperEClass,
       source,
       new String[]
       {
       });
  }

} //PdpmodelPackageImpl
