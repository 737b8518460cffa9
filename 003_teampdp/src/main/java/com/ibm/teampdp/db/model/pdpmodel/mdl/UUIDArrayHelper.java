package com.ibm.teampdp.db.model.pdpmodel.mdl;

import com.ibm.team.repository.common.UUID;
import com.ibm.team.repository.common.model.Helper;
import com.ibm.teampdp.common.model.IUUIDArrayHelper;

public interface UUIDArrayHelper extends Helper, IUUIDArrayHelper
{
	public static final String copyright = "Licensed Materials - Property of Examplesoft\n5725-H03\n(C) Copyright Examplesoft Ltd. 2017.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Examplesoft Ltd.";
	/**
	 * Returns the value of the '<em><b>Uuid Array Item</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Uuid Array Item</em>' attribute.
	 * @see #isSetUuidArrayItem()
	 * @see #unsetUuidArrayItem()
	 * @see #setUuidArrayItem(UUID)
	 * @see com.ibm.teampdp.db.model.pdpmodel.mdl.PdpmodelPackage#getUUIDArrayHelper_UuidArrayItem()
	 * @model unsettable="true"
	 * @generated
	 */
	UUID getUuidArrayItem();

	/**
	 * Sets the value of the '{@link com.ibm.teampdp.db.model.pdpmodel.mdl.UUIDArrayHelper#getUuidArrayItem <em>Uuid Array Item</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Uuid Array Item</em>' attribute.
	 * @see #isSetUuidArrayItem()
	 * @see #unsetUuidArrayItem()
	 * @see #getUuidArrayItem()
	 * @generated
	 */
	void setUuidArrayItem(UUID value);

	/**
	 * Unsets the value of the '{@link com.ibm.teampdp.db.model.pdpmodel.mdl.UUIDArrayHelper#getUuidArrayItem <em>Uuid Array Item</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isSetUuidArrayItem()
	 * @see #getUuidArrayItem()
	 * @see #setUuidArrayItem(UUID)
	 * @generated
	 */
	void unsetUuidArrayItem();

	/**
	 * Returns whether the value of the '{@link com.ibm.teampdp.db.model.pdpmodel.mdl.UUIDArrayHelper#getUuidArrayItem <em>Uuid Array Item</em>}' attribute is set.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return whether the value of the '<em>Uuid Array Item</em>' attribute is set.
	 * @see #unsetUuidArrayItem()
	 * @see #getUuidArrayItem()
	 * @see #setUuidArrayItem(UUID)
	 * @generated
	 */
	boolean isSetUuidArrayItem();

}
