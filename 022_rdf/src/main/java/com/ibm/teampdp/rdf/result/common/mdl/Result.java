package com.ibm.teampdp.rdf.result.common.mdl;

import com.ibm.team.repository.common.model.SimpleItem;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Result</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * <ul>
 *   <li>{@link com.ibm.teampdp.rdf.result.common.mdl.Result#getUri <em>Uri</em>}</li>
 *   <li>{@link com.ibm.teampdp.rdf.result.common.mdl.Result#getStreamID <em>Stream ID</em>}</li>
 *   <li>{@link com.ibm.teampdp.rdf.result.common.mdl.Result#getLocation <em>Location</em>}</li>
 *   <li>{@link com.ibm.teampdp.rdf.result.common.mdl.Result#getProject <em>Project</em>}</li>
 *   <li>{@link com.ibm.teampdp.rdf.result.common.mdl.Result#getPackage <em>Package</em>}</li>
 *   <li>{@link com.ibm.teampdp.rdf.result.common.mdl.Result#getName <em>Name</em>}</li>
 *   <li>{@link com.ibm.teampdp.rdf.result.common.mdl.Result#getType <em>Type</em>}</li>
 *   <li>{@link com.ibm.teampdp.rdf.result.common.mdl.Result#getLabel <em>Label</em>}</li>
 * </ul>
 * </p>
 *
 * @see com.ibm.teampdp.rdf.result.common.mdl.ResultPackage#getResult()
 * @generated
 */
public interface Result extends SimpleItem, ResultHandle {
	/**
	 * Returns the value of the '<em><b>Uri</b></em>' attribute.
	 * The default value is <code>""</code>.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Uri</em>' attribute.
	 * @see #isSetUri()
	 * @see #unsetUri()
	 * @see #setUri(String)
	 * @see com.ibm.teampdp.rdf.result.common.mdl.ResultPackage#getResult_Uri()
	 * @generated
	 */
	String getUri();

	/**
	 * Sets the value of the '{@link com.ibm.teampdp.rdf.result.common.mdl.Result#getUri <em>Uri</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Uri</em>' attribute.
	 * @see #isSetUri()
	 * @see #unsetUri()
	 * @see #getUri()
	 * @generated
	 */
	void setUri(String value);

	/**
	 * Unsets the value of the '{@link com.ibm.teampdp.rdf.result.common.mdl.Result#getUri <em>Uri</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isSetUri()
	 * @see #getUri()
	 * @see #setUri(String)
	 * @generated
	 */
	void unsetUri();

	/**
	 * Returns whether the value of the '{@link com.ibm.teampdp.rdf.result.common.mdl.Result#getUri <em>Uri</em>}' attribute is set.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return whether the value of the '<em>Uri</em>' attribute is set.
	 * @see #unsetUri()
	 * @see #getUri()
	 * @see #setUri(String)
	 * @generated
	 */
	boolean isSetUri();

	/**
	 * Returns the value of the '<em><b>Stream ID</b></em>' attribute.
	 * The default value is <code>""</code>.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Stream ID</em>' attribute.
	 * @see #isSetStreamID()
	 * @see #unsetStreamID()
	 * @see #setStreamID(String)
	 * @see com.ibm.teampdp.rdf.result.common.mdl.ResultPackage#getResult_StreamID()
	 * @generated
	 */
	String getStreamID();

	/**
	 * Sets the value of the '{@link com.ibm.teampdp.rdf.result.common.mdl.Result#getStreamID <em>Stream ID</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Stream ID</em>' attribute.
	 * @see #isSetStreamID()
	 * @see #unsetStreamID()
	 * @see #getStreamID()
	 * @generated
	 */
	void setStreamID(String value);

	/**
	 * Unsets the value of the '{@link com.ibm.teampdp.rdf.result.common.mdl.Result#getStreamID <em>Stream ID</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isSetStreamID()
	 * @see #getStreamID()
	 * @see #setStreamID(String)
	 * @generated
	 */
	void unsetStreamID();

	/**
	 * Returns whether the value of the '{@link com.ibm.teampdp.rdf.result.common.mdl.Result#getStreamID <em>Stream ID</em>}' attribute is set.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return whether the value of the '<em>Stream ID</em>' attribute is set.
	 * @see #unsetStreamID()
	 * @see #getStreamID()
	 * @see #setStreamID(String)
	 * @generated
	 */
	boolean isSetStreamID();

	/**
	 * Returns the value of the '<em><b>Location</b></em>' attribute.
	 * The default value is <code>""</code>.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Location</em>' attribute.
	 * @see #isSetLocation()
	 * @see #unsetLocation()
	 * @see #setLocation(String)
	 * @see com.ibm.teampdp.rdf.result.common.mdl.ResultPackage#getResult_Location()
	 * @generated
	 */
	String getLocation();

	/**
	 * Sets the value of the '{@link com.ibm.teampdp.rdf.result.common.mdl.Result#getLocation <em>Location</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Location</em>' attribute.
	 * @see #isSetLocation()
	 * @see #unsetLocation()
	 * @see #getLocation()
	 * @generated
	 */
	void setLocation(String value);

	/**
	 * Unsets the value of the '{@link com.ibm.teampdp.rdf.result.common.mdl.Result#getLocation <em>Location</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isSetLocation()
	 * @see #getLocation()
	 * @see #setLocation(String)
	 * @generated
	 */
	void unsetLocation();

	/**
	 * Returns whether the value of the '{@link com.ibm.teampdp.rdf.result.common.mdl.Result#getLocation <em>Location</em>}' attribute is set.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return whether the value of the '<em>Location</em>' attribute is set.
	 * @see #unsetLocation()
	 * @see #getLocation()
	 * @see #setLocation(String)
	 * @generated
	 */
	boolean isSetLocation();

	/**
	 * Returns the value of the '<em><b>Project</b></em>' attribute.
	 * The default value is <code>""</code>.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Project</em>' attribute.
	 * @see #isSetProject()
	 * @see #unsetProject()
	 * @see #setProject(String)
	 * @see com.ibm.teampdp.rdf.result.common.mdl.ResultPackage#getResult_Project()
	 * @generated
	 */
	String getProject();

	/**
	 * Sets the value of the '{@link com.ibm.teampdp.rdf.result.common.mdl.Result#getProject <em>Project</em>}' attribute.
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
	 * Unsets the value of the '{@link com.ibm.teampdp.rdf.result.common.mdl.Result#getProject <em>Project</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isSetProject()
	 * @see #getProject()
	 * @see #setProject(String)
	 * @generated
	 */
	void unsetProject();

	/**
	 * Returns whether the value of the '{@link com.ibm.teampdp.rdf.result.common.mdl.Result#getProject <em>Project</em>}' attribute is set.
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
	 * Returns the value of the '<em><b>Package</b></em>' attribute.
	 * The default value is <code>""</code>.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Package</em>' attribute.
	 * @see #isSetPackage()
	 * @see #unsetPackage()
	 * @see #setPackage(String)
	 * @see com.ibm.teampdp.rdf.result.common.mdl.ResultPackage#getResult_Package()
	 * @generated
	 */
	String getPackage();

	/**
	 * Sets the value of the '{@link com.ibm.teampdp.rdf.result.common.mdl.Result#getPackage <em>Package</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Package</em>' attribute.
	 * @see #isSetPackage()
	 * @see #unsetPackage()
	 * @see #getPackage()
	 * @generated
	 */
	void setPackage(String value);

	/**
	 * Unsets the value of the '{@link com.ibm.teampdp.rdf.result.common.mdl.Result#getPackage <em>Package</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isSetPackage()
	 * @see #getPackage()
	 * @see #setPackage(String)
	 * @generated
	 */
	void unsetPackage();

	/**
	 * Returns whether the value of the '{@link com.ibm.teampdp.rdf.result.common.mdl.Result#getPackage <em>Package</em>}' attribute is set.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return whether the value of the '<em>Package</em>' attribute is set.
	 * @see #unsetPackage()
	 * @see #getPackage()
	 * @see #setPackage(String)
	 * @generated
	 */
	boolean isSetPackage();

	/**
	 * Returns the value of the '<em><b>Name</b></em>' attribute.
	 * The default value is <code>""</code>.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Name</em>' attribute.
	 * @see #isSetName()
	 * @see #unsetName()
	 * @see #setName(String)
	 * @see com.ibm.teampdp.rdf.result.common.mdl.ResultPackage#getResult_Name()
	 * @generated
	 */
	String getName();

	/**
	 * Sets the value of the '{@link com.ibm.teampdp.rdf.result.common.mdl.Result#getName <em>Name</em>}' attribute.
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
	 * Unsets the value of the '{@link com.ibm.teampdp.rdf.result.common.mdl.Result#getName <em>Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isSetName()
	 * @see #getName()
	 * @see #setName(String)
	 * @generated
	 */
	void unsetName();

	/**
	 * Returns whether the value of the '{@link com.ibm.teampdp.rdf.result.common.mdl.Result#getName <em>Name</em>}' attribute is set.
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
	 * Returns the value of the '<em><b>Type</b></em>' attribute.
	 * The default value is <code>""</code>.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Type</em>' attribute.
	 * @see #isSetType()
	 * @see #unsetType()
	 * @see #setType(String)
	 * @see com.ibm.teampdp.rdf.result.common.mdl.ResultPackage#getResult_Type()
	 * @generated
	 */
	String getType();

	/**
	 * Sets the value of the '{@link com.ibm.teampdp.rdf.result.common.mdl.Result#getType <em>Type</em>}' attribute.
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
	 * Unsets the value of the '{@link com.ibm.teampdp.rdf.result.common.mdl.Result#getType <em>Type</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isSetType()
	 * @see #getType()
	 * @see #setType(String)
	 * @generated
	 */
	void unsetType();

	/**
	 * Returns whether the value of the '{@link com.ibm.teampdp.rdf.result.common.mdl.Result#getType <em>Type</em>}' attribute is set.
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
	 * The default value is <code>""</code>.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Label</em>' attribute.
	 * @see #isSetLabel()
	 * @see #unsetLabel()
	 * @see #setLabel(String)
	 * @see com.ibm.teampdp.rdf.result.common.mdl.ResultPackage#getResult_Label()
	 * @generated
	 */
	String getLabel();

	/**
	 * Sets the value of the '{@link com.ibm.teampdp.rdf.result.common.mdl.Result#getLabel <em>Label</em>}' attribute.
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
	 * Unsets the value of the '{@link com.ibm.teampdp.rdf.result.common.mdl.Result#getLabel <em>Label</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isSetLabel()
	 * @see #getLabel()
	 * @see #setLabel(String)
	 * @generated
	 */
	void unsetLabel();

	/**
	 * Returns whether the value of the '{@link com.ibm.teampdp.rdf.result.common.mdl.Result#getLabel <em>Label</em>}' attribute is set.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return whether the value of the '<em>Label</em>' attribute is set.
	 * @see #unsetLabel()
	 * @see #getLabel()
	 * @see #setLabel(String)
	 * @generated
	 */
	boolean isSetLabel();

} // Result
