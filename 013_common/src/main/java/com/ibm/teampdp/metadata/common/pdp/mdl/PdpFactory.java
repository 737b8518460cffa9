package com.ibm.teampdp.metadata.common.pdp.mdl;

import com.ibm.teampdp.metadata.common.pdp.mdl.impl.PdpFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

/**
 * <!-- begin-user-doc -->
 * The <b>Factory</b> for the model.
 * It provides a create method for each non-abstract class of the model.
 * <!-- end-user-doc -->
 * @see com.ibm.teampdp.metadata.common.pdp.mdl.PdpPackage
 * @generated
 */
public interface PdpFactory extends EFactory {
	final static String copyright = "Licensed Materials - Property of Example Corp\n5725-H03\n(C) Copyright Example Corp. 2017.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$

	/**
	 * The singleton instance of the factory.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	PdpFactory eINSTANCE = PdpFactoryImpl.init();

	/**
	 * Returns a new object of class '<em>Project Item</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Project Item</em>'.
	 * @generated
	 */
	ProjectItem createProjectItem();

	/**
	 * Returns a new object of class '<em>Project Item Handle</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Project Item Handle</em>'.
	 * @generated
	 */
	ProjectItemHandle createProjectItemHandle();

	/**
	 * Returns a new object of class '<em>Artifact Item</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Artifact Item</em>'.
	 * @generated
	 */
	ArtifactItem createArtifactItem();

	/**
	 * Returns a new object of class '<em>Artifact Item Handle</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Artifact Item Handle</em>'.
	 * @generated
	 */
	ArtifactItemHandle createArtifactItemHandle();

	/**
	 * Returns a new object of class '<em>Dependency Item</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Dependency Item</em>'.
	 * @generated
	 */
	DependencyItem createDependencyItem();

	/**
	 * Returns a new object of class '<em>Dependency Item Handle</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Dependency Item Handle</em>'.
	 * @generated
	 */
	DependencyItemHandle createDependencyItemHandle();

	/**
	 * Returns a new object of class '<em>String Array Helper</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>String Array Helper</em>'.
	 * @generated
	 */
	StringArrayHelper createStringArrayHelper();

	/**
	 * Returns the package supported by this factory.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the package supported by this factory.
	 * @generated
	 */
	PdpPackage getPdpPackage();

} //PdpFactory
