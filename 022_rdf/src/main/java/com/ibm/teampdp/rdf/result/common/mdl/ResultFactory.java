package com.ibm.teampdp.rdf.result.common.mdl;

import com.ibm.teampdp.rdf.result.common.mdl.impl.ResultFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

/**
 * <!-- begin-user-doc -->
 * The <b>Factory</b> for the model.
 * It provides a create method for each non-abstract class of the model.
 * <!-- end-user-doc -->
 * @see com.ibm.teampdp.rdf.result.common.mdl.ResultPackage
 * @generated
 */
public interface ResultFactory extends EFactory {
    /**
     * The singleton instance of the factory.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    ResultFactory eINSTANCE = ResultFactoryImpl.init();

    /**
     * Returns a new object of class '<em>Result</em>'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return a new object of class '<em>Result</em>'.
     * @generated
     */
    Result createResult();

    /**
     * Returns a new object of class '<em>Handle</em>'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return a new object of class '<em>Handle</em>'.
     * @generated
     */
    ResultHandle createResultHandle();

    /**
     * Returns the package supported by this factory.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the package supported by this factory.
     * @generated
     */
    ResultPackage getResultPackage();

} //ResultFactory
