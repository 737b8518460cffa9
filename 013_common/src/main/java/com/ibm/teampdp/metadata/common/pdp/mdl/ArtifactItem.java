package com.ibm.teampdp.metadata.common.pdp.mdl;

import com.ibm.team.repository.common.model.SimpleItem;
import com.ibm.teampdp.metadata.common.IArtifactItem;

import java.util.List;

/**
 * <!-- begin-user-doc -->
<h2>A Representation of the Model Object '<em><b>Artifact Item</b></em>'.</h2>
 * <!-- end-user-doc -->
 *
 *
 * @see com.ibm.teampdp.metadata.common.pdp.mdl.PdpPackage#getArtifactItem()
 * @generated
 */
public interface ArtifactItem extends SimpleItem, ArtifactItemHandle, IArtifactItem {

	public final static String copyright = "Licensed Materials - Property of Example Corp\n5725-H03\n(C) Copyright Example Corp. 2017.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$

	/**
	 * Returns the value of the '<em><b>Context</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Context</em>' attribute.
	 * @see #isSetContext()
	 * @see #unsetContext()
	 * @see #setContext(String)
	 * @generated
	 */
	String getContext();

	/**
	 * Sets the value of the '{@link com.ibm.teampdp.metadata.common.pdp.mdl.ArtifactItem#getContext <em>Context</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Context</em>' attribute.
	 * @see #isSetContext()
	 * @see #unsetContext()
	 * @see #getContext()
	 * @generated
	 */
	void setContext(String value);

	/**
	 * Unsets the value of the '{@link com.ibm.teampdp.metadata.common.pdp.mdl.ArtifactItem#getContext <em>Context</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isSetContext()
	 * @see #getContext()
	 * @see #setContext(String)
	 * @generated
	 */
	void unsetContext();

	/**
	 * Returns whether the value of the '{@link com.ibm.teampdp.metadata.common.pdp.mdl.ArtifactItem#getContext <em>Context</em>}' attribute is set.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return whether the value of the '<em>Context</em>' attribute is set.
	 * @see #unsetContext()
	 * @see #getContext()
	 * @see #setContext(String)
	 * @generated
	 */
	boolean isSetContext();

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
	 * Sets the value of the '{@link com.ibm.teampdp.metadata.common.pdp.mdl.ArtifactItem#getProject <em>Project</em>}' attribute.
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
	 * Unsets the value of the '{@link com.ibm.teampdp.metadata.common.pdp.mdl.ArtifactItem#getProject <em>Project</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isSetProject()
	 * @see #getProject()
	 * @see #setProject(String)
	 * @generated
	 */
	void unsetProject();

	/**
	 * Returns whether the value of the '{@link com.ibm.teampdp.metadata.common.pdp.mdl.ArtifactItem#getProject <em>Project</em>}' attribute is set.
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
	 * Sets the value of the '{@link com.ibm.teampdp.metadata.common.pdp.mdl.ArtifactItem#getPkg <em>Pkg</em>}' attribute.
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
	 * Unsets the value of the '{@link com.ibm.teampdp.metadata.common.pdp.mdl.ArtifactItem#getPkg <em>Pkg</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isSetPkg()
	 * @see #getPkg()
	 * @see #setPkg(String)
	 * @generated
	 */
	void unsetPkg();

	/**
	 * Returns whether the value of the '{@link com.ibm.teampdp.metadata.common.pdp.mdl.ArtifactItem#getPkg <em>Pkg</em>}' attribute is set.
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
	 * Returns the value of the '<em><b>Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Name</em>' attribute.
	 * @see #isSetName()
	 * @see #unsetName()
	 * @see #setName(String)
	 * @generated
	 */
	String getName();

	/**
	 * Sets the value of the '{@link com.ibm.teampdp.metadata.common.pdp.mdl.ArtifactItem#getName <em>Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Name</em>' attribute.
	 * @see #isSetName()
	 * @see #unsetName()
	 * @see #getName()
	 * @generated
	 */
	void setName(String value);

	/**
	 * Unsets the value of the '{@link com.ibm.teampdp.metadata.common.pdp.mdl.ArtifactItem#getName <em>Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isSetName()
	 * @see #getName()
	 * @see #setName(String)
	 * @generated
	 */
	void unsetName();

	/**
	 * Returns whether the value of the '{@link com.ibm.teampdp.metadata.common.pdp.mdl.ArtifactItem#getName <em>Name</em>}' attribute is set.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return whether the value of the '<em>Name</em>' attribute is set.
	 * @see #unsetName()
	 * @see #getName()
	 * @see #setName(String)
	 * @generated
	 */
	boolean isSetName();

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
	 * Sets the value of the '{@link com.ibm.teampdp.metadata.common.pdp.mdl.ArtifactItem#getMetaType <em>Meta Type</em>}' attribute.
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
	 * Unsets the value of the '{@link com.ibm.teampdp.metadata.common.pdp.mdl.ArtifactItem#getMetaType <em>Meta Type</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isSetMetaType()
	 * @see #getMetaType()
	 * @see #setMetaType(String)
	 * @generated
	 */
	void unsetMetaType();

	/**
	 * Returns whether the value of the '{@link com.ibm.teampdp.metadata.common.pdp.mdl.ArtifactItem#getMetaType <em>Meta Type</em>}' attribute is set.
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
	 * Returns the value of the '<em><b>Type</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Type</em>' attribute.
	 * @see #isSetType()
	 * @see #unsetType()
	 * @see #setType(String)
	 * @generated
	 */
	String getType();

	/**
	 * Sets the value of the '{@link com.ibm.teampdp.metadata.common.pdp.mdl.ArtifactItem#getType <em>Type</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Type</em>' attribute.
	 * @see #isSetType()
	 * @see #unsetType()
	 * @see #getType()
	 * @generated
	 */
	void setType(String value);

	/**
	 * Unsets the value of the '{@link com.ibm.teampdp.metadata.common.pdp.mdl.ArtifactItem#getType <em>Type</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isSetType()
	 * @see #getType()
	 * @see #setType(String)
	 * @generated
	 */
	void unsetType();

	/**
	 * Returns whether the value of the '{@link com.ibm.teampdp.metadata.common.pdp.mdl.ArtifactItem#getType <em>Type</em>}' attribute is set.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return whether the value of the '<em>Type</em>' attribute is set.
	 * @see #unsetType()
	 * @see #getType()
	 * @see #setType(String)
	 * @generated
	 */
	boolean isSetType();

	/**
	 * Returns the value of the '<em><b>Label</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Label</em>' attribute.
	 * @see #isSetLabel()
	 * @see #unsetLabel()
	 * @see #setLabel(String)
	 * @generated
	 */
	String getLabel();

	/**
	 * Sets the value of the '{@link com.ibm.teampdp.metadata.common.pdp.mdl.ArtifactItem#getLabel <em>Label</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Label</em>' attribute.
	 * @see #isSetLabel()
	 * @see #unsetLabel()
	 * @see #getLabel()
	 * @generated
	 */
	void setLabel(String value);

	/**
	 * Unsets the value of the '{@link com.ibm.teampdp.metadata.common.pdp.mdl.ArtifactItem#getLabel <em>Label</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isSetLabel()
	 * @see #getLabel()
	 * @see #setLabel(String)
	 * @generated
	 */
	void unsetLabel();

	/**
	 * Returns whether the value of the '{@link com.ibm.teampdp.metadata.common.pdp.mdl.ArtifactItem#getLabel <em>Label</em>}' attribute is set.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return whether the value of the '<em>Label</em>' attribute is set.
	 * @see #unsetLabel()
	 * @see #getLabel()
	 * @see #setLabel(String)
	 * @generated
	 */
	boolean isSetLabel();

	/**
	 * Returns the value of the '<em><b>Keywords</b></em>' list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Keywords</em>' list.
	 * @see #isSetKeywords()
	 * @see #unsetKeywords()
	 * @generated
	 */
	List getKeywords();

	/**
	 * Unsets the value of the '{@link com.ibm.teampdp.metadata.common.pdp.mdl.ArtifactItem#getKeywords <em>Keywords</em>}' attribute list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isSetKeywords()
	 * @see #getKeywords()
	 * @generated
	 */
	void unsetKeywords();

	/**
	 * Returns whether the value of the '{@link com.ibm.teampdp.metadata.common.pdp.mdl.ArtifactItem#getKeywords <em>Keywords</em>}' attribute list is set.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return whether the value of the '<em>Keywords</em>' attribute list is set.
	 * @see #unsetKeywords()
	 * @see #getKeywords()
	 * @generated
	 */
	boolean isSetKeywords();

	/**
	 * Returns the value of the '<em><b>More</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>More</em>' attribute.
	 * @see #isSetMore()
	 * @see #unsetMore()
	 * @see #setMore(String)
	 * @generated
	 */
	String getMore();

	/**
	 * Sets the value of the '{@link com.ibm.teampdp.metadata.common.pdp.mdl.ArtifactItem#getMore <em>More</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>More</em>' attribute.
	 * @see #isSetMore()
	 * @see #unsetMore()
	 * @see #getMore()
	 * @generated
	 */
	void setMore(String value);

	/**
	 * Unsets the value of the '{@link com.ibm.teampdp.metadata.common.pdp.mdl.ArtifactItem#getMore <em>More</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isSetMore()
	 * @see #getMore()
	 * @see #setMore(String)
	 * @generated
	 */
	void unsetMore();

	/**
	 * Returns whether the value of the '{@link com.ibm.teampdp.metadata.common.pdp.mdl.ArtifactItem#getMore <em>More</em>}' attribute is set.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return whether the value of the '<em>More</em>' attribute is set.
	 * @see #unsetMore()
	 * @see #getMore()
	 * @see #setMore(String)
	 * @generated
	 */
	boolean isSetMore();

} // ArtifactItem
