/*
 * Creates the model's objects. init returns the factory registered in the global EMF package
 * registry under this model's namespace URI, or a new PdpFactoryImpl when none is registered or
 * the lookup throws. create dispatches on the classifier ID of the requested EClass to one of the
 * typed create methods. Each of these calls the matching Impl constructor and returns a new
 * instance on every call.
 */
package com.ibm.teampdp.metadata.common.pdp.mdl.impl;

import com.ibm.teampdp.metadata.common.pdp.mdl.ArtifactItem;
import com.ibm.teampdp.metadata.common.pdp.mdl.ArtifactItemHandle;
import com.ibm.teampdp.metadata.common.pdp.mdl.DependencyItem;
import com.ibm.teampdp.metadata.common.pdp.mdl.DependencyItemHandle;
import com.ibm.teampdp.metadata.common.pdp.mdl.PdpFactory;
import com.ibm.teampdp.metadata.common.pdp.mdl.PdpPackage;
import com.ibm.teampdp.metadata.common.pdp.mdl.ProjectItem;
import com.ibm.teampdp.metadata.common.pdp.mdl.ProjectItemHandle;
import com.ibm.teampdp.metadata.common.pdp.mdl.StringArrayHelper;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

public class PdpFactoryImpl extends EFactoryImpl implements PdpFactory {
	public static final String copyright = "Licensed Materials - Property of IBM\n5725-H03\n(C) Copyright IBM Corp. 2017.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

	/**
	 * Returns the registered factory, or a new default one if none is registered.
	 */
	public static PdpFactory init() {
		// A lookup failure is logged through EcorePlugin rather than thrown, so callers always get
		// a factory back.
		try {
			PdpFactory thePdpFactory = (PdpFactory)EPackage.Registry.INSTANCE.getEFactory("com.ibm.teampdp.metadata"); //$NON-NLS-1$
			// Null means no factory is registered under the URI, and control falls through to the
			// new default instance.
			if (thePdpFactory != null) {
				return thePdpFactory;
			}
		}
		catch (Exception exception) {
			EcorePlugin.INSTANCE.log(exception);
		}
		return new PdpFactoryImpl();
	}

	/**
	 * Creates an instance of the factory.
	 */
	public PdpFactoryImpl() {
		super();
	}

	public EObject create(EClass eClass) {
		// Any classifier ID without a case here raises IllegalArgumentException naming the class.
		switch (eClass.getClassifierID()) {
			// Each typed result is cast to EObject to fit this method's return type.
			case PdpPackage.PROJECT_ITEM: return (EObject)createProjectItem();
			case PdpPackage.PROJECT_ITEM_HANDLE: return (EObject)createProjectItemHandle();
			case PdpPackage.ARTIFACT_ITEM: return (EObject)createArtifactItem();
			case PdpPackage.ARTIFACT_ITEM_HANDLE: return (EObject)createArtifactItemHandle();
			case PdpPackage.DEPENDENCY_ITEM: return (EObject)createDependencyItem();
			case PdpPackage.DEPENDENCY_ITEM_HANDLE: return (EObject)createDependencyItemHandle();
			case PdpPackage.STRING_ARRAY_HELPER: return (EObject)createStringArrayHelper();
			default:
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	public ProjectItem createProjectItem() {
		ProjectItemImpl projectItem = new ProjectItemImpl();
		return projectItem;
	}

	public ProjectItemHandle createProjectItemHandle() {
		ProjectItemHandleImpl projectItemHandle = new ProjectItemHandleImpl();
		return projectItemHandle;
	}

	public ArtifactItem createArtifactItem() {
		ArtifactItemImpl artifactItem = new ArtifactItemImpl();
		return artifactItem;
	}

	public ArtifactItemHandle createArtifactItemHandle() {
		ArtifactItemHandleImpl artifactItemHandle = new ArtifactItemHandleImpl();
		return artifactItemHandle;
	}

	/**
	 * Returns a new DependencyItemImpl with every feature unset; nothing is cached or shared
	 * between calls.
	 */
	public DependencyItem createDependencyItem() {
		DependencyItemImpl dependencyItem = new DependencyItemImpl();
		return dependencyItem;
	}

	public DependencyItemHandle createDependencyItemHandle() {
		DependencyItemHandleImpl dependencyItemHandle = new DependencyItemHandleImpl();
		return dependencyItemHandle;
	}

	public StringArrayHelper createStringArrayHelper() {
		StringArrayHelperImpl stringArrayHelper = new StringArrayHelperImpl();
		return stringArrayHelper;
	}

	/**
	 * Returns the package this factory instance is attached to, cast to PdpPackage.
	 */
	public PdpPackage getPdpPackage() {
		return (PdpPackage)getEPackage();
	}

	/**
	 * Static access to the package singleton, needing no factory instance.
	 */
	public static PdpPackage getPackage() {
		return PdpPackage.eINSTANCE;
	}

} //PdpFactoryImpl
