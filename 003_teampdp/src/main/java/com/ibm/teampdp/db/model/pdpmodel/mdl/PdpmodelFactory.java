package com.ibm.teampdp.db.model.pdpmodel.mdl;

import com.ibm.teampdp.db.model.pdpmodel.mdl.impl.PdpmodelFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

public interface PdpmodelFactory extends EFactory 
{
	public static final String copyright = "Licensed Materials - Property of Examplesoft\n5725-H03\n(C) Copyright Examplesoft Ltd. 2017.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Examplesoft Ltd.";
	/**
	 * The singleton instance of the factory.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	PdpmodelFactory eINSTANCE = PdpmodelFactoryImpl.init();

	/**
	 * Returns a new object of class '<em>Sync Item</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Sync Item</em>'.
	 * @generated
	 */
	SyncItem createSyncItem();

	/**
	 * Returns a new object of class '<em>Sync Item Handle</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Sync Item Handle</em>'.
	 * @generated
	 */
	SyncItemHandle createSyncItemHandle();

	/**
	 * Returns a new object of class '<em>UUID Array Helper</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>UUID Array Helper</em>'.
	 * @generated
	 */
	UUIDArrayHelper createUUIDArrayHelper();

	/**
	 * Returns a new object of class '<em>Sync State</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Sync State</em>'.
	 * @generated
	 */
	SyncState createSyncState();

	/**
	 * Returns a new object of class '<em>Sync State Handle</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Sync State Handle</em>'.
	 * @generated
	 */
	SyncStateHandle createSyncStateHandle();

	/**
	 * Returns the package supported by this factory.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the package supported by this factory.
	 * @generated
	 */
	PdpmodelPackage getPdpmodelPackage();

} //PdpmodelFactory
