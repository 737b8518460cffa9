/*
 * Builds and registers the EMF metadata (an Ecore package) for project, artifact and dependency
 * items and a string-list helper, so that EMF and the repository layer can reflect on their
 * classes, attributes and annotations. Callers reach it through the static init(), which builds
 * the package once, freezes it and stores it in the global EPackage registry under its namespace
 * URI. Building happens in two ordered passes: createPackageContents makes each EClass and its
 * features in a fixed order, then initializePackageContents names them, wires their supertypes,
 * sets their types and defaults, and attaches annotations. The indexed getters depend on that
 * creation order.
 */
package com.ibm.teampdp.metadata.common.pdp.mdl.impl;

import com.ibm.team.repository.common.model.RepositoryPackage;
import com.ibm.teampdp.metadata.common.IArtifactItem;
import com.ibm.teampdp.metadata.common.IArtifactItemHandle;
import com.ibm.teampdp.metadata.common.IDependencyItem;
import com.ibm.teampdp.metadata.common.IDependencyItemHandle;
import com.ibm.teampdp.metadata.common.IProjectItem;
import com.ibm.teampdp.metadata.common.IProjectItemHandle;
import com.ibm.teampdp.metadata.common.IStringArrayHelper;
import com.ibm.teampdp.metadata.common.pdp.mdl.ArtifactItem;
import com.ibm.teampdp.metadata.common.pdp.mdl.ArtifactItemHandle;
import com.ibm.teampdp.metadata.common.pdp.mdl.DependencyItem;
import com.ibm.teampdp.metadata.common.pdp.mdl.DependencyItemHandle;
import com.ibm.teampdp.metadata.common.pdp.mdl.PdpFactory;
import com.ibm.teampdp.metadata.common.pdp.mdl.PdpPackage;
import com.ibm.teampdp.metadata.common.pdp.mdl.ProjectItem;
import com.ibm.teampdp.metadata.common.pdp.mdl.ProjectItemHandle;
import com.ibm.teampdp.metadata.common.pdp.mdl.StringArrayHelper;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * Implementation of the {@link com.ibm.teampdp.metadata.common.pdp.mdl.PdpPackage} model package.
 */
public class PdpPackageImpl extends EPackageImpl implements PdpPackage {
    public static final String copyright = "Licensed Materials - Property of Sample Vendor\n5725-H03\n(C) Copyright Sample Vendor 2017.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Sample Vendor.";

	/**
	 * Each EClass field below stays null until createPackageContents fills it, so the matching
	 * getter returns null on an instance that has not been built yet; init() builds every instance
	 * before it registers it.
	 */
	private EClass projectItemEClass = null;

	private EClass projectItemHandleEClass = null;

	/**
	 * The four "Facade" EClasses are abstract interface-only classes mapped to the I* interfaces
	 * in initializePackageContents; they declare no features of their own and serve only as
	 * supertypes.
	 */
	private EClass projectItemHandleFacadeEClass = null;

	private EClass projectItemFacadeEClass = null;

	private EClass artifactItemEClass = null;

	private EClass artifactItemHandleEClass = null;

	private EClass artifactItemHandleFacadeEClass = null;

	private EClass artifactItemFacadeEClass = null;

	private EClass dependencyItemEClass = null;

	private EClass dependencyItemHandleEClass = null;

	private EClass dependencyItemHandleFacadeEClass = null;

	private EClass dependencyItemFacadeEClass = null;

	/**
	 * Unlike the three item classes, this helper class has no handle class; its one attribute
	 * holds a single string, and ArtifactItem keeps a list of these objects for its keywords.
	 */
	private EClass stringArrayHelperEClass = null;

	private EClass stringArrayHelperFacadeEClass = null;

	/**
	 * Private, so instances come only from init(); the namespace URI given here is the same string
	 * init() uses as the registry key, and the factory passed in is the one getPdpFactory returns.
	 */
	private PdpPackageImpl() {
		super("com.ibm.teampdp.metadata", PdpFactory.eINSTANCE);
	}

	/**
	 * Static, so it covers the whole class loader: after the first init() call, later calls only
	 * look the package up in the registry instead of building it again.
	 */
	private static boolean isInited = false;

	/**
	 * Returns the one registered package, building it on the first call. The steps after the guard
	 * have to run in the order written: load dependencies, create the contents, initialize them,
	 * freeze, and only then publish to the registry.
	 */
	public static PdpPackage init() {
		if (isInited)
			return (PdpPackage) EPackage.Registry.INSTANCE.getEPackage("com.ibm.teampdp.metadata");

		// If something is already registered under the URI and it is an instance of this class, it
		// is reused rather than constructed a second time; any other registry entry, or none,
		// leads to a new instance.
		PdpPackageImpl thePdpPackage = (PdpPackageImpl) (EPackage.Registry.INSTANCE
				.get("com.ibm.teampdp.metadata") instanceof PdpPackageImpl
						? EPackage.Registry.INSTANCE.get("com.ibm.teampdp.metadata") : new PdpPackageImpl());

		// The flag is set before the contents are built, so a call to init() that comes back in
		// during the build takes the early-return branch instead of starting a second build.
		isInited = true;

		// Touching eINSTANCE forces RepositoryPackage to initialize and register itself;
		// initializePackageContents later finds it in the registry by URI and would get null
		// without this step.
		RepositoryPackage.eINSTANCE.eClass();

		// Creation must come before initialization: initializePackageContents reads the EClass
		// fields and the feature lists that this call fills in.
		thePdpPackage.createPackageContents();

		thePdpPackage.initializePackageContents();

		// Marks the finished metadata as frozen so EMF can treat it as fixed; the model should not
		// be changed after this point.
		thePdpPackage.freeze();

		// Registration happens last, so only a fully built package is published under the URI.
		EPackage.Registry.INSTANCE.put("com.ibm.teampdp.metadata", thePdpPackage);
		return thePdpPackage;
	}

	@Override
	public EClass getProjectItem() {
		return projectItemEClass;
	}

	/**
	 * Each feature getter reads by position from the class's own feature list. The position is the
	 * order of the createEAttribute/createEReference calls in createPackageContents, so reordering
	 * those calls changes what every getter returns. getEStructuralFeatures holds only locally
	 * declared features, so the supertypes added later do not shift these indices.
	 */
	@Override
	public EAttribute getProjectItem_Location() {
		return (EAttribute) projectItemEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getProjectItem_Name() {
		return (EAttribute) projectItemEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getProjectItem_Organization() {
		return (EAttribute) projectItemEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * Index 3 is the fourth creation call for ProjectItem (PROJECT_ITEM__REQUIRES), after
	 * location, name and organization.
	 */
	@Override
	public EAttribute getProjectItem_Requires() {
		return (EAttribute) projectItemEClass.getEStructuralFeatures().get(3);
	}

	@Override
	public EAttribute getProjectItem_Layer() {
		return (EAttribute) projectItemEClass.getEStructuralFeatures().get(4);
	}

	@Override
	public EAttribute getProjectItem_Level() {
		return (EAttribute) projectItemEClass.getEStructuralFeatures().get(5);
	}

	@Override
	public EAttribute getProjectItem_Domains() {
		return (EAttribute) projectItemEClass.getEStructuralFeatures().get(6);
	}

	@Override
	public EAttribute getProjectItem_PathMode() {
		return (EAttribute) projectItemEClass.getEStructuralFeatures().get(7);
	}

	@Override
	public EClass getProjectItemHandle() {
		return projectItemHandleEClass;
	}

	@Override
	public EClass getProjectItemHandleFacade() {
		return projectItemHandleFacadeEClass;
	}

	@Override
	public EClass getProjectItemFacade() {
		return projectItemFacadeEClass;
	}

	@Override
	public EClass getArtifactItem() {
		return artifactItemEClass;
	}

	/**
	 * ArtifactItem has nine local features, indices 0 to 8, matching its nine creation calls in
	 * the same order.
	 */
	@Override
	public EAttribute getArtifactItem_Context() {
		return (EAttribute) artifactItemEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getArtifactItem_Project() {
		return (EAttribute) artifactItemEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getArtifactItem_Pkg() {
		return (EAttribute) artifactItemEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EAttribute getArtifactItem_Name() {
		return (EAttribute) artifactItemEClass.getEStructuralFeatures().get(3);
	}

	@Override
	public EAttribute getArtifactItem_MetaType() {
		return (EAttribute) artifactItemEClass.getEStructuralFeatures().get(4);
	}

	@Override
	public EAttribute getArtifactItem_Type() {
		return (EAttribute) artifactItemEClass.getEStructuralFeatures().get(5);
	}

	@Override
	public EAttribute getArtifactItem_Label() {
		return (EAttribute) artifactItemEClass.getEStructuralFeatures().get(6);
	}

	/**
	 * Index 7 is cast to EReference rather than EAttribute because the eighth creation call for
	 * ArtifactItem is createEReference; casting it to EAttribute would throw ClassCastException.
	 */
	@Override
	public EReference getArtifactItem_Keywords() {
		return (EReference) artifactItemEClass.getEStructuralFeatures().get(7);
	}

	/**
	 * "more" is the last ArtifactItem feature and sits after keywords at index 8, even though it
	 * is an attribute.
	 */
	@Override
	public EAttribute getArtifactItem_More() {
		return (EAttribute) artifactItemEClass.getEStructuralFeatures().get(8);
	}

	@Override
	public EClass getArtifactItemHandle() {
		return artifactItemHandleEClass;
	}

	@Override
	public EClass getArtifactItemHandleFacade() {
		return artifactItemHandleFacadeEClass;
	}

	@Override
	public EClass getArtifactItemFacade() {
		return artifactItemFacadeEClass;
	}

	@Override
	public EClass getDependencyItem() {
		return dependencyItemEClass;
	}

	/**
	 * DependencyItem has five local features, indices 0 to 4, in creation order: project, pkg,
	 * metaType, relationType, cardinality.
	 */
	@Override
	public EAttribute getDependencyItem_Project() {
		return (EAttribute) dependencyItemEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getDependencyItem_Pkg() {
		return (EAttribute) dependencyItemEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getDependencyItem_MetaType() {
		return (EAttribute) dependencyItemEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EAttribute getDependencyItem_RelationType() {
		return (EAttribute) dependencyItemEClass.getEStructuralFeatures().get(3);
	}

	@Override
	public EAttribute getDependencyItem_Cardinality() {
		return (EAttribute) dependencyItemEClass.getEStructuralFeatures().get(4);
	}

	@Override
	public EClass getDependencyItemHandle() {
		return dependencyItemHandleEClass;
	}

	@Override
	public EClass getDependencyItemHandleFacade() {
		return dependencyItemHandleFacadeEClass;
	}

	@Override
	public EClass getDependencyItemFacade() {
		return dependencyItemFacadeEClass;
	}

	@Override
	public EClass getStringArrayHelper() {
		return stringArrayHelperEClass;
	}

	/**
	 * The helper's single attribute is always at index 0, since it is the only feature created for
	 * that class.
	 */
	@Override
	public EAttribute getStringArrayHelper_StringArrayItem() {
		return (EAttribute) stringArrayHelperEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EClass getStringArrayHelperFacade() {
		return stringArrayHelperFacadeEClass;
	}

	/**
	 * The factory was handed to the superclass constructor; the cast gives callers the typed
	 * PdpFactory.
	 */
	@Override
	public PdpFactory getPdpFactory() {
		return (PdpFactory) getEFactoryInstance();
	}

	/**
	 * Guards createPackageContents so a second call cannot append duplicate features, which would
	 * make the index-based getters point at the wrong entries.
	 */
	private boolean isCreated = false;

	/**
	 * Creates all fourteen EClasses and their local features, with no names, types or supertypes
	 * yet; those come in initializePackageContents. The class and feature ID constants come from
	 * PdpPackage, and each one must agree with the position implied by the call order here.
	 */
	public void createPackageContents() {
		if (isCreated)
			return;
		isCreated = true;

		// Example: the calls that follow give ProjectItem features 0 through 7 in this order, so
		// getProjectItem_PathMode (index 7) maps to the last of them.
		projectItemEClass = createEClass(PROJECT_ITEM);
		createEAttribute(projectItemEClass, PROJECT_ITEM__LOCATION);
		createEAttribute(projectItemEClass, PROJECT_ITEM__NAME);
		createEAttribute(projectItemEClass, PROJECT_ITEM__ORGANIZATION);
		createEAttribute(projectItemEClass, PROJECT_ITEM__REQUIRES);
		createEAttribute(projectItemEClass, PROJECT_ITEM__LAYER);
		createEAttribute(projectItemEClass, PROJECT_ITEM__LEVEL);
		createEAttribute(projectItemEClass, PROJECT_ITEM__DOMAINS);
		createEAttribute(projectItemEClass, PROJECT_ITEM__PATH_MODE);

		// The handle and facade classes get no features of their own; whatever they carry comes
		// from the supertypes set in initializePackageContents.
		projectItemHandleEClass = createEClass(PROJECT_ITEM_HANDLE);

		projectItemHandleFacadeEClass = createEClass(PROJECT_ITEM_HANDLE_FACADE);

		projectItemFacadeEClass = createEClass(PROJECT_ITEM_FACADE);

		artifactItemEClass = createEClass(ARTIFACT_ITEM);
		createEAttribute(artifactItemEClass, ARTIFACT_ITEM__CONTEXT);
		createEAttribute(artifactItemEClass, ARTIFACT_ITEM__PROJECT);
		createEAttribute(artifactItemEClass, ARTIFACT_ITEM__PKG);
		createEAttribute(artifactItemEClass, ARTIFACT_ITEM__NAME);
		createEAttribute(artifactItemEClass, ARTIFACT_ITEM__META_TYPE);
		createEAttribute(artifactItemEClass, ARTIFACT_ITEM__TYPE);
		createEAttribute(artifactItemEClass, ARTIFACT_ITEM__LABEL);
		// Keywords is the only reference here and is created between label and more, which puts it
		// at index 7 and the "more" attribute at index 8.
		createEReference(artifactItemEClass, ARTIFACT_ITEM__KEYWORDS);
		createEAttribute(artifactItemEClass, ARTIFACT_ITEM__MORE);

		artifactItemHandleEClass = createEClass(ARTIFACT_ITEM_HANDLE);

		artifactItemHandleFacadeEClass = createEClass(ARTIFACT_ITEM_HANDLE_FACADE);

		artifactItemFacadeEClass = createEClass(ARTIFACT_ITEM_FACADE);

		dependencyItemEClass = createEClass(DEPENDENCY_ITEM);
		createEAttribute(dependencyItemEClass, DEPENDENCY_ITEM__PROJECT);
		createEAttribute(dependencyItemEClass, DEPENDENCY_ITEM__PKG);
		createEAttribute(dependencyItemEClass, DEPENDENCY_ITEM__META_TYPE);
		createEAttribute(dependencyItemEClass, DEPENDENCY_ITEM__RELATION_TYPE);
		createEAttribute(dependencyItemEClass, DEPENDENCY_ITEM__CARDINALITY);

		dependencyItemHandleEClass = createEClass(DEPENDENCY_ITEM_HANDLE);

		dependencyItemHandleFacadeEClass = createEClass(DEPENDENCY_ITEM_HANDLE_FACADE);

		dependencyItemFacadeEClass = createEClass(DEPENDENCY_ITEM_FACADE);

		stringArrayHelperEClass = createEClass(STRING_ARRAY_HELPER);
		createEAttribute(stringArrayHelperEClass, STRING_ARRAY_HELPER__STRING_ARRAY_ITEM);

		stringArrayHelperFacadeEClass = createEClass(STRING_ARRAY_HELPER_FACADE);
	}

	/**
	 * Guards initializePackageContents so supertypes, which are added to lists, are not added
	 * twice on a repeated call.
	 */
	private boolean isInitialized = false;

	/**
	 * Sets the package identity, adds supertypes, gives each class and feature its Java type,
	 * name, default, multiplicity and flags, then creates the package resource and adds
	 * annotations. It requires createPackageContents to have run and the repository package to be
	 * registered already.
	 */
	public void initializePackageContents() {
		if (isInitialized)
			return;
		isInitialized = true;

		// The nsURI set here must match the string used as the registry key in init() and in the
		// constructor.
		setName("pdp");
		setNsPrefix("pdp");
		setNsURI("com.ibm.teampdp.metadata");

		// Looks up the already-registered repository package. If it is not registered, the lookup
		// yields null and the first supertype call below fails with a NullPointerException.
		RepositoryPackage theRepositoryPackage = (RepositoryPackage) EPackage.Registry.INSTANCE
				.getEPackage("com.ibm.team.repository");

		// Each concrete item class extends the repository's SimpleItem, its own handle class and
		// its facade, and each handle extends SimpleItemHandle and the handle facade. Supertype
		// order fixes the order of inherited features in the EMF "all features" views, so the
		// order of these add calls matters.
		projectItemEClass.getESuperTypes().add(theRepositoryPackage.getSimpleItem());
		projectItemEClass.getESuperTypes().add(this.getProjectItemHandle());
		projectItemEClass.getESuperTypes().add(this.getProjectItemFacade());
		projectItemHandleEClass.getESuperTypes().add(theRepositoryPackage.getSimpleItemHandle());
		projectItemHandleEClass.getESuperTypes().add(this.getProjectItemHandleFacade());
		artifactItemEClass.getESuperTypes().add(theRepositoryPackage.getSimpleItem());
		artifactItemEClass.getESuperTypes().add(this.getArtifactItemHandle());
		artifactItemEClass.getESuperTypes().add(this.getArtifactItemFacade());
		artifactItemHandleEClass.getESuperTypes().add(theRepositoryPackage.getSimpleItemHandle());
		artifactItemHandleEClass.getESuperTypes().add(this.getArtifactItemHandleFacade());
		dependencyItemEClass.getESuperTypes().add(theRepositoryPackage.getSimpleItem());
		dependencyItemEClass.getESuperTypes().add(this.getDependencyItemHandle());
		dependencyItemEClass.getESuperTypes().add(this.getDependencyItemFacade());
		dependencyItemHandleEClass.getESuperTypes().add(theRepositoryPackage.getSimpleItemHandle());
		dependencyItemHandleEClass.getESuperTypes().add(this.getDependencyItemHandleFacade());
		// The helper extends the repository's Helper type instead of SimpleItem, which fits its
		// having no handle.
		stringArrayHelperEClass.getESuperTypes().add(theRepositoryPackage.getHelper());
		stringArrayHelperEClass.getESuperTypes().add(this.getStringArrayHelperFacade());

		// The three trailing flags mark ProjectItem as a concrete class (not abstract, not an
		// interface) whose Java class is the one bound here.
		initEClass(projectItemEClass, ProjectItem.class, "ProjectItem", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);

		// Arguments after the feature: data type, name, default value literal, lower bound 0,
		// upper bound 1 (single-valued, optional), owning Java class, and then the flags. Each
		// attribute here is unsettable, so an instance can tell "never set" apart from "set to the
		// default".
		initEAttribute(getProjectItem_Location(), ecorePackage.getEString(), "location", "", 0, 1, ProjectItem.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEAttribute(getProjectItem_Name(), ecorePackage.getEString(), "name", "", 0, 1, ProjectItem.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// Integer attributes such as organization, level, pathMode, relationType and cardinality
		// use the literal "0" as their default; the string ones use the empty string.
		initEAttribute(getProjectItem_Organization(), ecorePackage.getEInt(), "organization", "0", 0, 1, ProjectItem.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEAttribute(getProjectItem_Requires(), ecorePackage.getEString(), "requires", "", 0, 1, ProjectItem.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEAttribute(getProjectItem_Layer(), ecorePackage.getEString(), "layer", "", 0, 1, ProjectItem.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEAttribute(getProjectItem_Level(), ecorePackage.getEInt(), "level", "0", 0, 1, ProjectItem.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEAttribute(getProjectItem_Domains(), ecorePackage.getEString(), "domains", "", 0, 1, ProjectItem.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEAttribute(getProjectItem_PathMode(), ecorePackage.getEInt(), "pathMode", "0", 0, 1, ProjectItem.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(projectItemHandleEClass, ProjectItemHandle.class, "ProjectItemHandle", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);

		// Facade classes are bound to the I* interfaces with abstract and interface flags set and
		// the generated-instance-class flag cleared.
		initEClass(projectItemHandleFacadeEClass, IProjectItemHandle.class, "ProjectItemHandleFacade", IS_ABSTRACT, IS_INTERFACE,
				!IS_GENERATED_INSTANCE_CLASS);

		initEClass(projectItemFacadeEClass, IProjectItem.class, "ProjectItemFacade", IS_ABSTRACT, IS_INTERFACE,
				!IS_GENERATED_INSTANCE_CLASS);

		initEClass(artifactItemEClass, ArtifactItem.class, "ArtifactItem", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);

		initEAttribute(getArtifactItem_Context(), ecorePackage.getEString(), "context", "", 0, 1, ArtifactItem.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEAttribute(getArtifactItem_Project(), ecorePackage.getEString(), "project", "", 0, 1, ArtifactItem.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEAttribute(getArtifactItem_Pkg(), ecorePackage.getEString(), "pkg", "", 0, 1, ArtifactItem.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEAttribute(getArtifactItem_Name(), ecorePackage.getEString(), "name", "", 0, 1, ArtifactItem.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEAttribute(getArtifactItem_MetaType(), ecorePackage.getEString(), "metaType", "", 0, 1, ArtifactItem.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEAttribute(getArtifactItem_Type(), ecorePackage.getEString(), "type", "", 0, 1, ArtifactItem.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEAttribute(getArtifactItem_Label(), ecorePackage.getEString(), "label", "", 0, 1, ArtifactItem.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// Keywords is typed by the StringArrayHelper facade, has no opposite reference, and is a
		// many-valued containment: upper bound -1 means unbounded and IS_COMPOSITE means the
		// artifact owns its helper objects. Proxy resolution is turned off.
		initEReference(getArtifactItem_Keywords(), this.getStringArrayHelperFacade(), null, "keywords", null, 0, -1, ArtifactItem.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEAttribute(getArtifactItem_More(), ecorePackage.getEString(), "more", "", 0, 1, ArtifactItem.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(artifactItemHandleEClass, ArtifactItemHandle.class, "ArtifactItemHandle", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);

		initEClass(artifactItemHandleFacadeEClass, IArtifactItemHandle.class, "ArtifactItemHandleFacade", IS_ABSTRACT, IS_INTERFACE,
				!IS_GENERATED_INSTANCE_CLASS);

		initEClass(artifactItemFacadeEClass, IArtifactItem.class, "ArtifactItemFacade", IS_ABSTRACT, IS_INTERFACE, !IS_GENERATED_INSTANCE_CLASS);

		initEClass(dependencyItemEClass, DependencyItem.class, "DependencyItem", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);

		initEAttribute(getDependencyItem_Project(), ecorePackage.getEString(), "project", "", 0, 1, DependencyItem.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEAttribute(getDependencyItem_Pkg(), ecorePackage.getEString(), "pkg", "", 0, 1, DependencyItem.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEAttribute(getDependencyItem_MetaType(), ecorePackage.getEString(), "metaType", "", 0, 1, DependencyItem.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEAttribute(getDependencyItem_RelationType(), ecorePackage.getEInt(), "relationType", "0", 0, 1, DependencyItem.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEAttribute(getDependencyItem_Cardinality(), ecorePackage.getEInt(), "cardinality", "0", 0, 1, DependencyItem.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(dependencyItemHandleEClass, DependencyItemHandle.class, "DependencyItemHandle", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);

		initEClass(dependencyItemHandleFacadeEClass, IDependencyItemHandle.class, "DependencyItemHandleFacade", IS_ABSTRACT, IS_INTERFACE,
				!IS_GENERATED_INSTANCE_CLASS);

		initEClass(dependencyItemFacadeEClass, IDependencyItem.class, "DependencyItemFacade", IS_ABSTRACT, IS_INTERFACE,
				!IS_GENERATED_INSTANCE_CLASS);

		initEClass(stringArrayHelperEClass, StringArrayHelper.class, "StringArrayHelper", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);

		// Unlike the other string attributes, stringArrayItem has a null default, so an unset item
		// reads as null rather than as an empty string.
		initEAttribute(getStringArrayHelper_StringArrayItem(), ecorePackage.getEString(), "stringArrayItem", null, 0, 1, StringArrayHelper.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(stringArrayHelperFacadeEClass, IStringArrayHelper.class, "StringArrayHelperFacade", IS_ABSTRACT, IS_INTERFACE,
				!IS_GENERATED_INSTANCE_CLASS);

		// Create resource
		createResource("com.ibm.teampdp.metadata");

		// Create annotations
		createTeamPackageAnnotations();
		// The annotation methods run only after every class and feature has been initialized,
		// because they reach features through the index getters and attach to the finished
		// objects.
		createTeamClassAnnotations();
		createQueryablePropertyAnnotations();
		createTeamAttributeAnnotations();
		createTeamReferenceAnnotations();
		createComAnnotations();
	}

	/**
	 * Adds the package-level annotation under the "teamPackage" source.
	 */
	protected void createTeamPackageAnnotations() {
		String source = "teamPackage";
		// addAnnotation takes its details as one flat array of alternating keys and values, so
		// this array holds three pairs; an odd-length array would leave a key without a value.
		addAnnotation(this, source, new String[]{ "clientBasePackage", "com.ibm.teampdp.metadata.common", "clientPackageSuffix", "mdl",
				"dbMapQueryablePropertiesOnly", "true", });
	}

	/**
	 * Concrete item and handle classes get the same six settings, facades get only a
	 * "facadeForClass" pair naming the class they front, and the helper differs in two values.
	 */
	protected void createTeamClassAnnotations() {
		String source = "teamClass";
		// For ProjectItem: hasHandle "true" links it to ProjectItemHandle, and "indices" is given
		// as the empty string.
		addAnnotation(projectItemEClass, source, new String[]{ "allowsStateExtensions", "false", "dbPersistable", "true", "hasHandle", "true",
				"indices", "", "queryModelVisibility", "DEFAULT", "readAccessPolicy", "PUBLIC", });
		addAnnotation(projectItemHandleEClass, source, new String[]{ "allowsStateExtensions", "false", "dbPersistable", "true", "hasHandle",
				"true", "indices", "", "queryModelVisibility", "DEFAULT", "readAccessPolicy", "PUBLIC", });
		// The facadeForClass value must match the class name given to initEClass for the fronted
		// class ("ProjectItemHandle" here).
		addAnnotation(projectItemHandleFacadeEClass, source, new String[]{ "facadeForClass", "ProjectItemHandle", });
		addAnnotation(projectItemFacadeEClass, source, new String[]{ "facadeForClass", "ProjectItem", });
		addAnnotation(artifactItemEClass, source, new String[]{ "allowsStateExtensions", "false", "dbPersistable", "true", "hasHandle", "true",
				"indices", "", "queryModelVisibility", "DEFAULT", "readAccessPolicy", "PUBLIC", });
		addAnnotation(artifactItemHandleEClass, source, new String[]{ "allowsStateExtensions", "false", "dbPersistable", "true", "hasHandle",
				"true", "indices", "", "queryModelVisibility", "DEFAULT", "readAccessPolicy", "PUBLIC", });
		addAnnotation(artifactItemHandleFacadeEClass, source, new String[]{ "facadeForClass", "ArtifactItemHandle", });
		addAnnotation(artifactItemFacadeEClass, source, new String[]{ "facadeForClass", "ArtifactItem", });
		addAnnotation(dependencyItemEClass, source, new String[]{ "allowsStateExtensions", "false", "dbPersistable", "true", "hasHandle", "true",
				"indices", "", "queryModelVisibility", "DEFAULT", "readAccessPolicy", "PUBLIC", });
		addAnnotation(dependencyItemHandleEClass, source, new String[]{ "allowsStateExtensions", "false", "dbPersistable", "true", "hasHandle",
				"true", "indices", "", "queryModelVisibility", "DEFAULT", "readAccessPolicy", "PUBLIC", });
		addAnnotation(dependencyItemHandleFacadeEClass, source, new String[]{ "facadeForClass", "DependencyItemHandle", });
		addAnnotation(dependencyItemFacadeEClass, source, new String[]{ "facadeForClass", "DependencyItem", });
		// Here hasHandle is "false", which agrees with the helper having no handle class, and its
		// read access policy names the package's policy instead of "PUBLIC".
		addAnnotation(stringArrayHelperEClass, source,
				new String[]{ "allowsStateExtensions", "false", "dbPersistable", "true", "hasHandle", "false", "indices", "", "queryModelVisibility",
						"DEFAULT", "readAccessPolicy", "USE_READ_ACCESS_POLICY_OF_PACKAGE", });
		addAnnotation(stringArrayHelperFacadeEClass, source, new String[]{ "facadeForClass", "StringArrayHelper", });
	}

	/**
	 * Marks features as queryable, all with unique "false" and DEFAULT visibility. Layer, level,
	 * domains, pathMode and more get no such annotation, which matters together with the
	 * package-level "dbMapQueryablePropertiesOnly" setting.
	 */
	protected void createQueryablePropertyAnnotations() {
		String source = "queryableProperty";
		addAnnotation(getProjectItem_Location(), source, new String[]{ "unique", "false", "visibility", "DEFAULT", });
		addAnnotation(getProjectItem_Name(), source, new String[]{ "unique", "false", "visibility", "DEFAULT", });
		addAnnotation(getProjectItem_Organization(), source, new String[]{ "unique", "false", "visibility", "DEFAULT", });
		addAnnotation(getProjectItem_Requires(), source, new String[]{ "unique", "false", "visibility", "DEFAULT", });
		addAnnotation(getArtifactItem_Context(), source, new String[]{ "unique", "false", "visibility", "DEFAULT", });
		addAnnotation(getArtifactItem_Project(), source, new String[]{ "unique", "false", "visibility", "DEFAULT", });
		addAnnotation(getArtifactItem_Pkg(), source, new String[]{ "unique", "false", "visibility", "DEFAULT", });
		addAnnotation(getArtifactItem_Name(), source, new String[]{ "unique", "false", "visibility", "DEFAULT", });
		addAnnotation(getArtifactItem_MetaType(), source, new String[]{ "unique", "false", "visibility", "DEFAULT", });
		addAnnotation(getArtifactItem_Type(), source, new String[]{ "unique", "false", "visibility", "DEFAULT", });
		addAnnotation(getArtifactItem_Label(), source, new String[]{ "unique", "false", "visibility", "DEFAULT", });
		// Keywords is the only reference marked queryable; the other entries are attributes.
		addAnnotation(getArtifactItem_Keywords(), source, new String[]{ "unique", "false", "visibility", "DEFAULT", });
		addAnnotation(getDependencyItem_Project(), source, new String[]{ "unique", "false", "visibility", "DEFAULT", });
		addAnnotation(getDependencyItem_Pkg(), source, new String[]{ "unique", "false", "visibility", "DEFAULT", });
		addAnnotation(getDependencyItem_MetaType(), source, new String[]{ "unique", "false", "visibility", "DEFAULT", });
		addAnnotation(getDependencyItem_RelationType(), source, new String[]{ "unique", "false", "visibility", "DEFAULT", });
		addAnnotation(getDependencyItem_Cardinality(), source, new String[]{ "unique", "false", "visibility", "DEFAULT", });
		addAnnotation(getStringArrayHelper_StringArrayItem(), source, new String[]{ "unique", "false", "visibility", "DEFAULT", });
	}

	/**
	 * Gives every attribute storage settings; all are flagged as not part of the handle and not an
	 * id, with minimum retrieval profile MEDIUM.
	 */
	protected void createTeamAttributeAnnotations() {
		String source = "teamAttribute";
		addAnnotation(getProjectItem_Location(), source,
				new String[]{ "belongsToHandle", "false", "dbStringSize", "SMALL", "id", "false", "minRetrievalProfile", "MEDIUM", });
		addAnnotation(getProjectItem_Name(), source,
				new String[]{ "belongsToHandle", "false", "dbStringSize", "SMALL", "id", "false", "minRetrievalProfile", "MEDIUM", });
		addAnnotation(getProjectItem_Organization(), source,
				new String[]{ "belongsToHandle", "false", "dbStringSize", "SMALL", "id", "false", "minRetrievalProfile", "MEDIUM", });
		// requires is the only attribute with database string size MEDIUM; every other attribute,
		// including the integer ones, says SMALL.
		addAnnotation(getProjectItem_Requires(), source,
				new String[]{ "belongsToHandle", "false", "dbStringSize", "MEDIUM", "id", "false", "minRetrievalProfile", "MEDIUM", });
		addAnnotation(getProjectItem_Layer(), source,
				new String[]{ "belongsToHandle", "false", "dbStringSize", "SMALL", "id", "false", "minRetrievalProfile", "MEDIUM", });
		addAnnotation(getProjectItem_Level(), source,
				new String[]{ "belongsToHandle", "false", "dbStringSize", "SMALL", "id", "false", "minRetrievalProfile", "MEDIUM", });
		addAnnotation(getProjectItem_Domains(), source,
				new String[]{ "belongsToHandle", "false", "dbStringSize", "SMALL", "id", "false", "minRetrievalProfile", "MEDIUM", });
		addAnnotation(getProjectItem_PathMode(), source,
				new String[]{ "belongsToHandle", "false", "dbStringSize", "SMALL", "id", "false", "minRetrievalProfile", "MEDIUM", });
		addAnnotation(getArtifactItem_Context(), source,
				new String[]{ "belongsToHandle", "false", "dbStringSize", "SMALL", "id", "false", "minRetrievalProfile", "MEDIUM", });
		addAnnotation(getArtifactItem_Project(), source,
				new String[]{ "belongsToHandle", "false", "dbStringSize", "SMALL", "id", "false", "minRetrievalProfile", "MEDIUM", });
		addAnnotation(getArtifactItem_Pkg(), source,
				new String[]{ "belongsToHandle", "false", "dbStringSize", "SMALL", "id", "false", "minRetrievalProfile", "MEDIUM", });
		addAnnotation(getArtifactItem_Name(), source,
				new String[]{ "belongsToHandle", "false", "dbStringSize", "SMALL", "id", "false", "minRetrievalProfile", "MEDIUM", });
		addAnnotation(getArtifactItem_MetaType(), source,
				new String[]{ "belongsToHandle", "false", "dbStringSize", "SMALL", "id", "false", "minRetrievalProfile", "MEDIUM", });
		addAnnotation(getArtifactItem_Type(), source,
				new String[]{ "belongsToHandle", "false", "dbStringSize", "SMALL", "id", "false", "minRetrievalProfile", "MEDIUM", });
		addAnnotation(getArtifactItem_Label(), source,
				new String[]{ "belongsToHandle", "false", "dbStringSize", "SMALL", "id", "false", "minRetrievalProfile", "MEDIUM", });
		addAnnotation(getArtifactItem_More(), source,
				new String[]{ "belongsToHandle", "false", "dbStringSize", "SMALL", "id", "false", "minRetrievalProfile", "MEDIUM", });
		addAnnotation(getDependencyItem_Project(), source,
				new String[]{ "belongsToHandle", "false", "dbStringSize", "SMALL", "id", "false", "minRetrievalProfile", "MEDIUM", });
		addAnnotation(getDependencyItem_Pkg(), source,
				new String[]{ "belongsToHandle", "false", "dbStringSize", "SMALL", "id", "false", "minRetrievalProfile", "MEDIUM", });
		addAnnotation(getDependencyItem_MetaType(), source,
				new String[]{ "belongsToHandle", "false", "dbStringSize", "SMALL", "id", "false", "minRetrievalProfile", "MEDIUM", });
		addAnnotation(getDependencyItem_RelationType(), source,
				new String[]{ "belongsToHandle", "false", "dbStringSize", "SMALL", "id", "false", "minRetrievalProfile", "MEDIUM", });
		addAnnotation(getDependencyItem_Cardinality(), source,
				new String[]{ "belongsToHandle", "false", "dbStringSize", "SMALL", "id", "false", "minRetrievalProfile", "MEDIUM", });
		addAnnotation(getStringArrayHelper_StringArrayItem(), source,
				new String[]{ "belongsToHandle", "false", "dbStringSize", "SMALL", "id", "false", "minRetrievalProfile", "MEDIUM", });
	}

	/**
	 * Reference counterpart of the attribute annotations, used only for keywords, the one
	 * reference in the package.
	 */
	protected void createTeamReferenceAnnotations() {
		String source = "teamReference";
		addAnnotation(getArtifactItem_Keywords(), source,
				new String[]{ "belongsToHandle", "false", "forceNonHandleType", "false", "minRetrievalProfile", "MEDIUM", });
	}

	/**
	 * Attaches a marker annotation under its own source to the string helper class.
	 */
	protected void createComAnnotations() {
		String source = "com.ibm.team.codegen.helperTypeMarker";
		// The details array is empty on purpose: the annotation is meaningful only by being
		// present.
		addAnnotation(stringArrayHelperEClass, source, new String[]{});
	}

}
