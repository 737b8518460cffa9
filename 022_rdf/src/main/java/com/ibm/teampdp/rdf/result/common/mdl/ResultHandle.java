package com.ibm.teampdp.rdf.result.common.mdl;

import com.ibm.team.repository.common.model.SimpleItemHandle;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Handle</b></em>'.
 * <!-- end-user-doc -->
 *
 *
 * @see com.ibm.teampdp.rdf.result.common.mdl.ResultPackage#getResultHandle()
 * @generated
 */
public interface ResultHandle extends SimpleItemHandle {
} // ResultHandle
