package com.ibm.teampdp.metadata.common.pdp.mdl;

import com.ibm.team.repository.common.model.SimpleItem;
import com.ibm.teampdp.metadata.common.IDependencyItem;

/**
 * <!-- begin-user-doc -->
<h2>A Representation of the Model Object '<em><b>Dependency Item</b></em>'.</h2>
 * <!-- end-user-doc -->
 *
 *
 * @see com.ibm.teampdp.metadata.common.pdp.mdl.PdpPackage#getDependencyItem()
 * @generated
 */
public interface DependencyItem extends SimpleItem, DependencyItemHandle, IDependencyItem {

	public final static String copyright = "Licensed Materials - Property of Example Corp\n5725-H03\n(C) Copyright Example Corp. 2017.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$

	/**
	 * Returns the value of the '<em><b>Project</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Project</em>' attribute.
	 * @see #isSetProject()
	 * @see #unsetProject()
	 * @see #setProject(String)
	 * @generated
	 */
	String getProject();

	/**
	 * Sets the value of the '{@link com.ibm.teampdp.metadata.common.pdp.mdl.DependencyItem#getProject <em>Project</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Project</em>' attribute.
	 * @see #isSetProject()
	 * @see #unsetProject()
	 * @see #getProject()
	 * @generated
	 */
	void setProject(String value);

	/**
	 * Unsets the value of the '{@link com.ibm.teampdp.metadata.common.pdp.mdl.DependencyItem#getProject <em>Project</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isSetProject()
	 * @see #getProject()
	 * @see #setProject(String)
	 * @generated
	 */
	void unsetProject();

	/**
	 * Returns whether the value of the '{@link com.ibm.teampdp.metadata.common.pdp.mdl.DependencyItem#getProject <em>Project</em>}' attribute is set.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return whether the value of the '<em>Project</em>' attribute is set.
	 * @see #unsetProject()
	 * @see #getProject()
	 * @see #setProject(String)
	 * @generated
	 */
	boolean isSetProject();

	/**
	 * Returns the value of the '<em><b>Pkg</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Pkg</em>' attribute.
	 * @see #isSetPkg()
	 * @see #unsetPkg()
	 * @see #setPkg(String)
	 * @generated
	 */
	String getPkg();

	/**
	 * Sets the value of the '{@link com.ibm.teampdp.metadata.common.pdp.mdl.DependencyItem#getPkg <em>Pkg</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Pkg</em>' attribute.
	 * @see #isSetPkg()
	 * @see #unsetPkg()
	 * @see #getPkg()
	 * @generated
	 */
	void setPkg(String value);

	/**
	 * Unsets the value of the '{@link com.ibm.teampdp.metadata.common.pdp.mdl.DependencyItem#getPkg <em>Pkg</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isSetPkg()
	 * @see #getPkg()
	 * @see #setPkg(String)
	 * @generated
	 */
	void unsetPkg();

	/**
	 * Returns whether the value of the '{@link com.ibm.teampdp.metadata.common.pdp.mdl.DependencyItem#getPkg <em>Pkg</em>}' attribute is set.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return whether the value of the '<em>Pkg</em>' attribute is set.
	 * @see #unsetPkg()
	 * @see #getPkg()
	 * @see #setPkg(String)
	 * @generated
	 */
	boolean isSetPkg();

	/**
	 * Returns the value of the '<em><b>Meta Type</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Meta Type</em>' attribute.
	 * @see #isSetMetaType()
	 * @see #unsetMetaType()
	 * @see #setMetaType(String)
	 * @generated
	 */
	String getMetaType();

	/**
	 * Sets the value of the '{@link com.ibm.teampdp.metadata.common.pdp.mdl.DependencyItem#getMetaType <em>Meta Type</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Meta Type</em>' attribute.
	 * @see #isSetMetaType()
	 * @see #unsetMetaType()
	 * @see #getMetaType()
	 * @generated
	 */
	void setMetaType(String value);

	/**
	 * Unsets the value of the '{@link com.ibm.teampdp.metadata.common.pdp.mdl.DependencyItem#getMetaType <em>Meta Type</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isSetMetaType()
	 * @see #getMetaType()
	 * @see #setMetaType(String)
	 * @generated
	 */
	void unsetMetaType();

	/**
	 * Returns whether the value of the '{@link com.ibm.teampdp.metadata.common.pdp.mdl.DependencyItem#getMetaType <em>Meta Type</em>}' attribute is set.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return whether the value of the '<em>Meta Type</em>' attribute is set.
	 * @see #unsetMetaType()
	 * @see #getMetaType()
	 * @see #setMetaType(String)
	 * @generated
	 */
	boolean isSetMetaType();

	/**
	 * Returns the value of the '<em><b>Relation Type</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Relation Type</em>' attribute.
	 * @see #isSetRelationType()
	 * @see #unsetRelationType()
	 * @see #setRelationType(int)
	 * @generated
	 */
	int getRelationType();

	/**
	 * Sets the value of the '{@link com.ibm.teampdp.metadata.common.pdp.mdl.DependencyItem#getRelationType <em>Relation Type</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Relation Type</em>' attribute.
	 * @see #isSetRelationType()
	 * @see #unsetRelationType()
	 * @see #getRelationType()
	 * @generated
	 */
	void setRelationType(int value);

	/**
	 * Unsets the value of the '{@link com.ibm.teampdp.metadata.common.pdp.mdl.DependencyItem#getRelationType <em>Relation Type</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isSetRelationType()
	 * @see #getRelationType()
	 * @see #setRelationType(int)
	 * @generated
	 */
	void unsetRelationType();

	/**
	 * Returns whether the value of the '{@link com.ibm.teampdp.metadata.common.pdp.mdl.DependencyItem#getRelationType <em>Relation Type</em>}' attribute is set.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return whether the value of the '<em>Relation Type</em>' attribute is set.
	 * @see #unsetRelationType()
	 * @see #getRelationType()
	 * @see #setRelationType(int)
	 * @generated
	 */
	boolean isSetRelationType();

	/**
	 * Returns the value of the '<em><b>Cardinality</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Cardinality</em>' attribute.
	 * @see #isSetCardinality()
	 * @see #unsetCardinality()
	 * @see #setCardinality(int)
	 * @generated
	 */
	int getCardinality();

	/**
	 * Sets the value of the '{@link com.ibm.teampdp.metadata.common.pdp.mdl.DependencyItem#getCardinality <em>Cardinality</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Cardinality</em>' attribute.
	 * @see #isSetCardinality()
	 * @see #unsetCardinality()
	 * @see #getCardinality()
	 * @generated
	 */
	void setCardinality(int value);

	/**
	 * Unsets the value of the '{@link com.ibm.teampdp.metadata.common.pdp.mdl.DependencyItem#getCardinality <em>Cardinality</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isSetCardinality()
	 * @see #getCardinality()
	 * @see #setCardinality(int)
	 * @generated
	 */
	void unsetCardinality();

	/**
	 * Returns whether the value of the '{@link com.ibm.teampdp.metadata.common.pdp.mdl.DependencyItem#getCardinality <em>Cardinality</em>}' attribute is set.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return whether the value of the '<em>Cardinality</em>' attribute is set.
	 * @see #unsetCardinality()
	 * @see #getCardinality()
	 * @see #setCardinality(int)
	 * @generated
	 */
	boolean isSetCardinality();

} // DependencyItem
