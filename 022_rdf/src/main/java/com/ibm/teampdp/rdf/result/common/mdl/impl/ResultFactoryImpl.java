package com.ibm.teampdp.rdf.result.common.mdl.impl;

import com.ibm.teampdp.rdf.result.common.mdl.Result;
import com.ibm.teampdp.rdf.result.common.mdl.ResultFactory;
import com.ibm.teampdp.rdf.result.common.mdl.ResultHandle;
import com.ibm.teampdp.rdf.result.common.mdl.ResultPackage;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model <b>Factory</b>.
 * <!-- end-user-doc -->
 * @generated
 */
public class ResultFactoryImpl extends EFactoryImpl implements ResultFactory {
    /**
     * Creates the default factory implementation.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public static ResultFactory init() {
        try {
            ResultFactory theResultFactory = (ResultFactory) EPackage.Registry.INSTANCE.getEFactory("result");
            if (theResultFactory != null) {
                return theResultFactory;
            }
        } catch (Exception exception) {
            EcorePlugin.INSTANCE.log(exception);
        }
        return new ResultFactoryImpl();
    }

    /**
     * Creates an instance of the factory.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public ResultFactoryImpl() {
        super();
    }

    /**
     * @generated
     */
    @Override
    public EObject create(EClass eClass) {
        switch (eClass.getClassifierID()) {
            case ResultPackage.RESULT:
                return (EObject) createResult();
            case ResultPackage.RESULT_HANDLE:
                return (EObject) createResultHandle();
            default:
                throw new IllegalArgumentException(new StringBuilder("The class '").append(eClass.getName()).append("' is not a valid classifier").toString());
        }
    }

    /**
     * @generated
     */
    @Override
    public Result createResult() {
        ResultImpl result = new ResultImpl();
        return result;
    }

    /**
     * @generated
     */
    @Override
    public ResultHandle createResultHandle() {
        ResultHandleImpl resultHandle = new ResultHandleImpl();
        return resultHandle;
    }

    /**
     * Returns the package supported by this factory.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public ResultPackage getResultPackage() {
        return (ResultPackage) getEPackage();
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public static ResultPackage getPackage() {
        return ResultPackage.eINSTANCE;
    }

} //ResultFactoryImpl
