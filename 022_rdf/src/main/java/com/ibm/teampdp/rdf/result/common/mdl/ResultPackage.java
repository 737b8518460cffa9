package com.ibm.teampdp.rdf.result.common.mdl;

import com.ibm.teampdp.rdf.result.common.mdl.impl.ResultPackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;

/**
 * <!-- begin-user-doc -->
 * The <b>Package</b> for the model.
 * It contains accessors for the meta objects to represent
 * <ul>
 *   <li>each class,</li>
 *   <li>each feature of each class,</li>
 *   <li>each operation of each class,</li>
 *   <li>each enum,</li>
 *   <li>and each data type</li>
 * </ul>
 * <!-- end-user-doc -->
 * @see com.ibm.teampdp.rdf.result.common.mdl.ResultFactory
 * @generated
 */
public interface ResultPackage extends EPackage {
    /**
     * The package name.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    String eNAME = "result";

    /**
     * The package namespace URI.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    String eNS_URI = "result";

    /**
     * The package namespace name.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    String eNS_PREFIX = "result";

    /**
     * The singleton instance of the package.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    ResultPackage eINSTANCE = ResultPackageImpl.init();

    /**
     * The meta object id for the '{@link com.ibm.teampdp.rdf.result.common.mdl.impl.ResultImpl <em>Result</em>}' class.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see com.ibm.teampdp.rdf.result.common.mdl.impl.ResultImpl
     * @see com.ibm.teampdp.rdf.result.common.mdl.impl.ResultPackageImpl#getResult()
     * @generated
     */
    int RESULT = 0;

    /**
     * The feature id for the '<em><b>State Id</b></em>' feature.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int RESULT__STATE_ID = 0;

    /**
     * The feature id for the '<em><b>Item Id</b></em>' feature.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int RESULT__ITEM_ID = 1;

    /**
     * The feature id for the '<em><b>Origin</b></em>' feature.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int RESULT__ORIGIN = 2;

    /**
     * The feature id for the '<em><b>Immutable</b></em>' feature.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int RESULT__IMMUTABLE = 3;

    /**
     * The feature id for the '<em><b>Context Id</b></em>' feature.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int RESULT__CONTEXT_ID = 4;

    /**
     * The feature id for the '<em><b>Modified</b></em>' feature.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int RESULT__MODIFIED = 5;

    /**
     * The feature id for the '<em><b>Modified By</b></em>' feature.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int RESULT__MODIFIED_BY = 6;

    /**
     * The feature id for the '<em><b>Working Copy</b></em>' feature.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int RESULT__WORKING_COPY = 7;

    /**
     * The feature id for the '<em><b>String Extensions</b></em>' feature.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int RESULT__STRING_EXTENSIONS = 8;

    /**
     * The feature id for the '<em><b>Int Extensions</b></em>' feature.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int RESULT__INT_EXTENSIONS = 9;

    /**
     * The feature id for the '<em><b>Boolean Extensions</b></em>' feature.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int RESULT__BOOLEAN_EXTENSIONS = 10;

    /**
     * The feature id for the '<em><b>Timestamp Extensions</b></em>' feature.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int RESULT__TIMESTAMP_EXTENSIONS = 11;

    /**
     * The feature id for the '<em><b>Long Extensions</b></em>' feature.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int RESULT__LONG_EXTENSIONS = 12;

    /**
     * The feature id for the '<em><b>Large String Extensions</b></em>' feature.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int RESULT__LARGE_STRING_EXTENSIONS = 13;

    /**
     * The feature id for the '<em><b>Medium String Extensions</b></em>' feature.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int RESULT__MEDIUM_STRING_EXTENSIONS = 14;

    /**
     * The feature id for the '<em><b>Big Decimal Extensions</b></em>' feature.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int RESULT__BIG_DECIMAL_EXTENSIONS = 15;

    /**
     * The feature id for the '<em><b>Predecessor</b></em>' feature.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int RESULT__PREDECESSOR = 16;

    /**
     * The feature id for the '<em><b>Uri</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int RESULT__URI = 17;

    /**
     * The feature id for the '<em><b>Stream ID</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int RESULT__STREAM_ID = 18;

    /**
     * The feature id for the '<em><b>Location</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int RESULT__LOCATION = 19;

    /**
     * The feature id for the '<em><b>Project</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int RESULT__PROJECT = 20;

    /**
     * The feature id for the '<em><b>Package</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int RESULT__PACKAGE = 21;

    /**
     * The feature id for the '<em><b>Name</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int RESULT__NAME = 22;

    /**
     * The feature id for the '<em><b>Type</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int RESULT__TYPE = 23;

    /**
     * The feature id for the '<em><b>Label</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int RESULT__LABEL = 24;

    /**
     * The number of structural features of the '<em>Result</em>' class.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int RESULT_FEATURE_COUNT = 25;

    /**
     * The meta object id for the '{@link com.ibm.teampdp.rdf.result.common.mdl.impl.ResultHandleImpl <em>Handle</em>}' class.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see com.ibm.teampdp.rdf.result.common.mdl.impl.ResultHandleImpl
     * @see com.ibm.teampdp.rdf.result.common.mdl.impl.ResultPackageImpl#getResultHandle()
     * @generated
     */
    int RESULT_HANDLE = 1;

    /**
     * The feature id for the '<em><b>State Id</b></em>' feature.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int RESULT_HANDLE__STATE_ID = 0;

    /**
     * The feature id for the '<em><b>Item Id</b></em>' feature.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int RESULT_HANDLE__ITEM_ID = 1;

    /**
     * The feature id for the '<em><b>Origin</b></em>' feature.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int RESULT_HANDLE__ORIGIN = 2;

    /**
     * The feature id for the '<em><b>Immutable</b></em>' feature.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int RESULT_HANDLE__IMMUTABLE = 3;

    /**
     * The number of structural features of the '<em>Handle</em>' class.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int RESULT_HANDLE_FEATURE_COUNT = 4;

    /**
     * Returns the meta object for class '{@link com.ibm.teampdp.rdf.result.common.mdl.Result <em>Result</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for class '<em>Result</em>'.
     * @see com.ibm.teampdp.rdf.result.common.mdl.Result
     * @generated
     */
    EClass getResult();

    /**
     * Returns the meta object for the attribute '{@link com.ibm.teampdp.rdf.result.common.mdl.Result#getUri <em>Uri</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for the attribute '<em>Uri</em>'.
     * @see com.ibm.teampdp.rdf.result.common.mdl.Result#getUri()
     * @see #getResult()
     * @generated
     */
    EAttribute getResult_Uri();

    /**
     * Returns the meta object for the attribute '{@link com.ibm.teampdp.rdf.result.common.mdl.Result#getStreamID <em>Stream ID</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for the attribute '<em>Stream ID</em>'.
     * @see com.ibm.teampdp.rdf.result.common.mdl.Result#getStreamID()
     * @see #getResult()
     * @generated
     */
    EAttribute getResult_StreamID();

    /**
     * Returns the meta object for the attribute '{@link com.ibm.teampdp.rdf.result.common.mdl.Result#getLocation <em>Location</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for the attribute '<em>Location</em>'.
     * @see com.ibm.teampdp.rdf.result.common.mdl.Result#getLocation()
     * @see #getResult()
     * @generated
     */
    EAttribute getResult_Location();

    /**
     * Returns the meta object for the attribute '{@link com.ibm.teampdp.rdf.result.common.mdl.Result#getProject <em>Project</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for the attribute '<em>Project</em>'.
     * @see com.ibm.teampdp.rdf.result.common.mdl.Result#getProject()
     * @see #getResult()
     * @generated
     */
    EAttribute getResult_Project();

    /**
     * Returns the meta object for the attribute '{@link com.ibm.teampdp.rdf.result.common.mdl.Result#getPackage <em>Package</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for the attribute '<em>Package</em>'.
     * @see com.ibm.teampdp.rdf.result.common.mdl.Result#getPackage()
     * @see #getResult()
     * @generated
     */
    EAttribute getResult_Package();

    /**
     * Returns the meta object for the attribute '{@link com.ibm.teampdp.rdf.result.common.mdl.Result#getName <em>Name</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for the attribute '<em>Name</em>'.
     * @see com.ibm.teampdp.rdf.result.common.mdl.Result#getName()
     * @see #getResult()
     * @generated
     */
    EAttribute getResult_Name();

    /**
     * Returns the meta object for the attribute '{@link com.ibm.teampdp.rdf.result.common.mdl.Result#getType <em>Type</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for the attribute '<em>Type</em>'.
     * @see com.ibm.teampdp.rdf.result.common.mdl.Result#getType()
     * @see #getResult()
     * @generated
     */
    EAttribute getResult_Type();

    /**
     * Returns the meta object for the attribute '{@link com.ibm.teampdp.rdf.result.common.mdl.Result#getLabel <em>Label</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for the attribute '<em>Label</em>'.
     * @see com.ibm.teampdp.rdf.result.common.mdl.Result#getLabel()
     * @see #getResult()
     * @generated
     */
    EAttribute getResult_Label();

    /**
     * Returns the meta object for class '{@link com.ibm.teampdp.rdf.result.common.mdl.ResultHandle <em>Handle</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for class '<em>Handle</em>'.
     * @see com.ibm.teampdp.rdf.result.common.mdl.ResultHandle
     * @generated
     */
    EClass getResultHandle();

    /**
     * Returns the factory that creates the instances of the model.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the factory that creates the instances of the model.
     * @generated
     */
    ResultFactory getResultFactory();

    /**
     * <!-- begin-user-doc -->
     * Defines literals for the meta objects that represent
     * <ul>
     *   <li>each class,</li>
     *   <li>each feature of each class,</li>
     *   <li>each operation of each class,</li>
     *   <li>each enum,</li>
     *   <li>and each data type</li>
     * </ul>
     * <!-- end-user-doc -->
     * @generated
     */
    interface Literals {
        /**
         * The meta object literal for the '{@link com.ibm.teampdp.rdf.result.common.mdl.impl.ResultImpl <em>Result</em>}' class.
         * <!-- begin-user-doc -->
         * <!-- end-user-doc -->
         * @see com.ibm.teampdp.rdf.result.common.mdl.impl.ResultImpl
         * @see com.ibm.teampdp.rdf.result.common.mdl.impl.ResultPackageImpl#getResult()
         * @generated
         */
        EClass RESULT = eINSTANCE.getResult();

        /**
         * The meta object literal for the '<em><b>Uri</b></em>' attribute feature.
         * <!-- begin-user-doc -->
         * <!-- end-user-doc -->
         * @generated
         */
        EAttribute RESULT__URI = eINSTANCE.getResult_Uri();

        /**
         * The meta object literal for the '<em><b>Stream ID</b></em>' attribute feature.
         * <!-- begin-user-doc -->
         * <!-- end-user-doc -->
         * @generated
         */
        EAttribute RESULT__STREAM_ID = eINSTANCE.getResult_StreamID();

        /**
         * The meta object literal for the '<em><b>Location</b></em>' attribute feature.
         * <!-- begin-user-doc -->
         * <!-- end-user-doc -->
         * @generated
         */
        EAttribute RESULT__LOCATION = eINSTANCE.getResult_Location();

        /**
         * The meta object literal for the '<em><b>Project</b></em>' attribute feature.
         * <!-- begin-user-doc -->
         * <!-- end-user-doc -->
         * @generated
         */
        EAttribute RESULT__PROJECT = eINSTANCE.getResult_Project();

        /**
         * The meta object literal for the '<em><b>Package</b></em>' attribute feature.
         * <!-- begin-user-doc -->
         * <!-- end-user-doc -->
         * @generated
         */
        EAttribute RESULT__PACKAGE = eINSTANCE.getResult_Package();

        /**
         * The meta object literal for the '<em><b>Name</b></em>' attribute feature.
         * <!-- begin-user-doc -->
         * <!-- end-user-doc -->
         * @generated
         */
        EAttribute RESULT__NAME = eINSTANCE.getResult_Name();

        /**
         * The meta object literal for the '<em><b>Type</b></em>' attribute feature.
         * <!-- begin-user-doc -->
         * <!-- end-user-doc -->
         * @generated
         */
        EAttribute RESULT__TYPE = eINSTANCE.getResult_Type();

        /**
         * The meta object literal for the '<em><b>Label</b></em>' attribute feature.
         * <!-- begin-user-doc -->
         * <!-- end-user-doc -->
         * @generated
         */
        EAttribute RESULT__LABEL = eINSTANCE.getResult_Label();

        /**
         * The meta object literal for the '{@link com.ibm.teampdp.rdf.result.common.mdl.impl.ResultHandleImpl <em>Handle</em>}' class.
         * <!-- begin-user-doc -->
         * <!-- end-user-doc -->
         * @see com.ibm.teampdp.rdf.result.common.mdl.impl.ResultHandleImpl
         * @see com.ibm.teampdp.rdf.result.common.mdl.impl.ResultPackageImpl#getResultHandle()
         * @generated
         */
        EClass RESULT_HANDLE = eINSTANCE.getResultHandle();

    }

} //ResultPackage
