package com.ibm.teampdp.rdf.result.common.mdl.impl;

import com.ibm.team.repository.common.model.RepositoryPackage;
import com.ibm.teampdp.rdf.result.common.mdl.Result;
import com.ibm.teampdp.rdf.result.common.mdl.ResultFactory;
import com.ibm.teampdp.rdf.result.common.mdl.ResultHandle;
import com.ibm.teampdp.rdf.result.common.mdl.ResultPackage;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model <b>Package</b>.
 * <!-- end-user-doc -->
 * @generated
 */
public class ResultPackageImpl extends EPackageImpl implements ResultPackage {
	/**
	 * @generated
	 */
	private EClass resultEClass = null;


	/**
	 * @generated
	 */
    private EClass resultHandleEClass = null;


	/**
     * Creates an instance of the model <b>Package</b>, registered with
     * {@link org.eclipse.emf.ecore.EPackage.Registry EPackage.Registry} by the package
     * package URI value.
     * <p>Note: the correct way to create the package is via the static
     * factory method {@link #init init()}, which also performs
     * initialization of the package, or returns the registered package,
     * if one already exists.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see org.eclipse.emf.ecore.EPackage.Registry
     * @see #init()
     * @generated
     */
    private ResultPackageImpl() {
        super("result", ResultFactory.eINSTANCE);
    }

	/**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
	private static boolean isInited = false;

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public static ResultPackage init() {
        if (isInited) return (ResultPackage)EPackage.Registry.INSTANCE.getEPackage("result");

        // Obtain or create and register package
        ResultPackageImpl theResultPackage = (ResultPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("result") instanceof ResultPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("result") : new ResultPackageImpl());

        isInited = true;

        // Initialize simple dependencies
        RepositoryPackage.eINSTANCE.eClass();

        // Create package meta-data objects
        theResultPackage.createPackageContents();

        // Initialize created meta-data
        theResultPackage.initializePackageContents();

        // Mark meta-data to indicate it can't be changed
        theResultPackage.freeze();

        return theResultPackage;
	}


	/**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
	public EClass getResult() {
        return resultEClass;
    }


	/**
	 * @generated
	 */
	public EAttribute getResult_Uri() {
		return (EAttribute)resultEClass.getEStructuralFeatures().get(0);
	}


	/**
	 * @generated
	 */
	public EAttribute getResult_StreamID() {
		return (EAttribute)resultEClass.getEStructuralFeatures().get(1);
	}


	/**
	 * @generated
	 */
	public EAttribute getResult_Location() {
		return (EAttribute)resultEClass.getEStructuralFeatures().get(2);
	}


	/**
	 * @generated
	 */
	public EAttribute getResult_Project() {
		return (EAttribute)resultEClass.getEStructuralFeatures().get(3);
	}


	/**
	 * @generated
	 */
	public EAttribute getResult_Package() {
		return (EAttribute)resultEClass.getEStructuralFeatures().get(4);
	}


	/**
	 * @generated
	 */
	public EAttribute getResult_Name() {
		return (EAttribute)resultEClass.getEStructuralFeatures().get(5);
	}


	/**
	 * @generated
	 */
	public EAttribute getResult_Type() {
		return (EAttribute)resultEClass.getEStructuralFeatures().get(6);
	}


	/**
	 * @generated
	 */
	public EAttribute getResult_Label() {
		return (EAttribute)resultEClass.getEStructuralFeatures().get(7);
	}


	/**
	 * @generated
	 */
	public EClass getResultHandle() {
		return resultHandleEClass;
	}


	/**
	 * @generated
	 */
	public ResultFactory getResultFactory() {
		return (ResultFactory)getEFactoryInstance();
	}


	/**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
	 */
	private boolean isCreated = false;


	/**
     * Creates the meta-model objects for the package.  This method is
     * guarded to have no affect on any invocation but its first.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
	public void createPackageContents() {
		if (isCreated) return;
		isCreated = true;
		// Result class and its eight attributes (feature ids 17 to 24)
		resultEClass = createEClass(0);
		createEAttribute(resultEClass, 17);
		createEAttribute(resultEClass, 18);
		createEAttribute(resultEClass, 19);
		createEAttribute(resultEClass, 20);
		createEAttribute(resultEClass, 21);
		createEAttribute(resultEClass, 22);
		createEAttribute(resultEClass, 23);
		createEAttribute(resultEClass, 24);
		// ResultHandle class
		resultHandleEClass = createEClass(1);
	}


	/**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
	 */
	private boolean isInitialized = false;


	/**
     * Complete the initialization of the package and its meta-model.  This
     * method is guarded to have no affect on any invocation but its first.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
	public void initializePackageContents() {
        if (isInitialized) return;
        isInitialized = true;

        // Initialize package
		setName("result");
		setNsPrefix("result");
		setNsURI("result");

		// Obtain other dependent packages
		RepositoryPackage theRepositoryPackage = (RepositoryPackage)EPackage.Registry.INSTANCE.getEPackage("com.ibm.team.repository");

		// Add supertypes to classes
        resultEClass.getESuperTypes().add(theRepositoryPackage.getSimpleItem());
		resultEClass.getESuperTypes().add(this.getResultHandle());
        resultHandleEClass.getESuperTypes().add(theRepositoryPackage.getSimpleItemHandle());

        // Initialize classes and features; add operations and parameters
		initEClass(resultEClass, Result.class, "Result", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getResult_Uri(), ecorePackage.getEString(), "uri", "", 1, 1, Result.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getResult_StreamID(), ecorePackage.getEString(), "streamID", "", 1, 1, Result.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getResult_Location(), ecorePackage.getEString(), "location", "", 1, 1, Result.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getResult_Project(), ecorePackage.getEString(), "project", "", 1, 1, Result.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getResult_Package(), ecorePackage.getEString(), "package", "", 1, 1, Result.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getResult_Name(), ecorePackage.getEString(), "name", "", 1, 1, Result.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getResult_Type(), ecorePackage.getEString(), "type", "", 1, 1, Result.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getResult_Label(), ecorePackage.getEString(), "label", "", 1, 1, Result.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEClass(resultHandleEClass, ResultHandle.class, "ResultHandle", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

        // Create resource
		createResource("result");


		// Create annotations
		// team.repository//teamPackage
		createTeamPackageAnnotations();
        // team.repository//queryableProperty
		createQueryablePropertyAnnotations();
		// team.repository//teamAttribute
		createTeamAttributeAnnotations();
    }


	/**
	 * Initializes the annotations for a teamPackage
	 * @generated NOT
	 */
	protected void createTeamPackageAnnotations() {
		String source = "teamPackage";
        addAnnotation
          (this,
           source,
           new String[] {
             "clentBasePackage", "com.ibm.teampdp.rdf.result.common",
	         "clientPackageSuffix", "com.ibm.teampdp.rdf.result.common.mdl"
           });
      }


	/**
	 * Initializes the annotations for a queryableProperty
	 * @generated NOT
	 */
    protected void createQueryablePropertyAnnotations() {
        String source = "queryableProperty";
		addAnnotation(getResult_Uri(), source, new String[]{"unique","false"});
		addAnnotation(getResult_StreamID(), source, new String[]{"unique","false"});
		addAnnotation(getResult_Location(), source, new String[]{"unique","false"});
		addAnnotation(getResult_Project(), source, new String[]{"unique","false"});
		addAnnotation(getResult_Package(), source, new String[]{"unique","false"});
		addAnnotation(getResult_Name(), source, new String[]{"unique","false"});
		addAnnotation(getResult_Type(), source, new String[]{"unique","false"});
		addAnnotation(getResult_Label(), source, new String[]{"unique","false"});
	}


	/**
	 * Initializes the annotations for a teamAttribute
	 * @generated NOT
	 */
    protected void createTeamAttributeAnnotations() {
        String source = "teamAttribute";
		addAnnotation(getResult_Uri(), source, new String[]{"dbStringSize","SMALL"});
		addAnnotation(getResult_StreamID(), source, new String[]{"dbStringSize","SMALL"});
		addAnnotation(getResult_Location(), source, new String[]{"dbStringSize","SMALL"});
		addAnnotation(getResult_Project(), source, new String[]{"dbStringSize","SMALL"});
		addAnnotation(getResult_Package(), source, new String[]{"dbStringSize","SMALL"});
		addAnnotation(getResult_Name(), source, new String[]{"dbStringSize","SMALL"});
		addAnnotation(getResult_Type(), source, new String[]{"dbStringSize","SMALL"});
		addAnnotation(getResult_Label(), source, new String[]{"dbStringSize","SMALL"});
	}

}
