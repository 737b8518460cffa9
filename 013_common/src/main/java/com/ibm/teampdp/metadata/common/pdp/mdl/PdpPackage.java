/*
 * Declares the EMF package for the pdp model. It gives fixed integer IDs for each of the fourteen
 * classifiers and for their features, plus getters for the EClass, EAttribute and EReference
 * metadata objects. Loading the interface runs PdpPackageImpl.init() once to build the eINSTANCE
 * singleton. The nested Literals constants are all read from that singleton, so using any Literals
 * field first forces the package to load. Each ID is a position number: the classifier IDs index
 * the package's classifiers, and each feature ID is a slot in its class's feature list, as EMF
 * reflective code such as eGet and eSet expects.
 */
package com.ibm.teampdp.metadata.common.pdp.mdl;

import com.ibm.teampdp.metadata.common.pdp.mdl.impl.PdpPackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

public interface PdpPackage extends EPackage {
	String copyright =  "Licensed Materials - Property of Example Vendor\n"
		+ "5725-H03\n"
		+ "(C) Copyright Example Vendor 2017. " 
	    + "  All rights reserved.\n"
		+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

	/**
	 * Package name as seen by EMF; it matches eNS_PREFIX.
	 */
	String eNAME = "pdp";

	/**
	 * Namespace URI that identifies this package to EMF and to models serialized against it.
	 */
	String eNS_URI = "com.ibm.teampdp.metadata";

	String eNS_PREFIX = "pdp";

	/**
	 * Set when the interface is first initialized. Every Literals constant and any code reading
	 * eINSTANCE depends on this one call having finished.
	 */
	PdpPackage eINSTANCE = PdpPackageImpl.init();

	/**
	 * Classifier IDs run in blocks of four per item kind: item, handle, handle facade, facade.
	 * Project uses 0–3, artifact 4–7 and dependency 8–11. The helper and its facade take 12 and
	 * 13.
	 */
	int PROJECT_ITEM = 0;

	/**
	 * Feature IDs 0 through 3 (state id, item id, origin, immutable) are the same four that each
	 * *_HANDLE class counts. IDs 4 through 15 have the same names and numbers in all three item
	 * kinds.
	 */
	int PROJECT_ITEM__STATE_ID = 0;

	int PROJECT_ITEM__ITEM_ID = 1;

	int PROJECT_ITEM__ORIGIN = 2;

	int PROJECT_ITEM__IMMUTABLE = 3;

	int PROJECT_ITEM__CONTEXT_ID = 4;

	int PROJECT_ITEM__MODIFIED = 5;

	int PROJECT_ITEM__MODIFIED_BY = 6;

	int PROJECT_ITEM__WORKING_COPY = 7;

	int PROJECT_ITEM__STRING_EXTENSIONS = 8;

	int PROJECT_ITEM__INT_EXTENSIONS = 9;

	int PROJECT_ITEM__BOOLEAN_EXTENSIONS = 10;

	int PROJECT_ITEM__TIMESTAMP_EXTENSIONS = 11;

	int PROJECT_ITEM__LONG_EXTENSIONS = 12;

	int PROJECT_ITEM__LARGE_STRING_EXTENSIONS = 13;

	int PROJECT_ITEM__MEDIUM_STRING_EXTENSIONS = 14;

	int PROJECT_ITEM__BIG_DECIMAL_EXTENSIONS = 15;

	/**
	 * Numbering goes from 15 straight to 17 here and in the artifact and dependency blocks. Index
	 * 16 has no named constant in this interface.
	 */
	int PROJECT_ITEM__PREDECESSOR = 17;

	int PROJECT_ITEM__LOCATION = 18;

	int PROJECT_ITEM__NAME = 19;

	int PROJECT_ITEM__ORGANIZATION = 20;

	int PROJECT_ITEM__REQUIRES = 21;

	int PROJECT_ITEM__LAYER = 22;

	int PROJECT_ITEM__LEVEL = 23;

	int PROJECT_ITEM__DOMAINS = 24;

	int PROJECT_ITEM__PATH_MODE = 25;

	/**
	 * The count is one past the highest index. With PATH_MODE at 25, the value is 26, which covers
	 * every slot from 0 to 25, including 16.
	 */
	int PROJECT_ITEM_FEATURE_COUNT = 26;

	/**
	 * Handles expose only the first four shared features, so HANDLE_FEATURE_COUNT is 4 for every
	 * item kind.
	 */
	int PROJECT_ITEM_HANDLE = 1;

	int PROJECT_ITEM_HANDLE__STATE_ID = 0;

	int PROJECT_ITEM_HANDLE__ITEM_ID = 1;

	int PROJECT_ITEM_HANDLE__ORIGIN = 2;

	int PROJECT_ITEM_HANDLE__IMMUTABLE = 3;

	int PROJECT_ITEM_HANDLE_FEATURE_COUNT = 4;

	/**
	 * Both facade classifiers declare a feature count of 0, so they carry no structural features
	 * of their own.
	 */
	int PROJECT_ITEM_HANDLE_FACADE = 2;

	int PROJECT_ITEM_HANDLE_FACADE_FEATURE_COUNT = 0;

	int PROJECT_ITEM_FACADE = 3;

	int PROJECT_ITEM_FACADE_FEATURE_COUNT = 0;

	/**
	 * Artifact features from 18 onward (context through more) are specific to artifacts. Several
	 * of them, such as PROJECT at 19, reuse numbers that mean different features in the project
	 * block.
	 */
	int ARTIFACT_ITEM = 4;

	int ARTIFACT_ITEM__STATE_ID = 0;

	int ARTIFACT_ITEM__ITEM_ID = 1;

	int ARTIFACT_ITEM__ORIGIN = 2;

	int ARTIFACT_ITEM__IMMUTABLE = 3;

	int ARTIFACT_ITEM__CONTEXT_ID = 4;

	int ARTIFACT_ITEM__MODIFIED = 5;

	int ARTIFACT_ITEM__MODIFIED_BY = 6;

	int ARTIFACT_ITEM__WORKING_COPY = 7;

	int ARTIFACT_ITEM__STRING_EXTENSIONS = 8;

	int ARTIFACT_ITEM__INT_EXTENSIONS = 9;

	int ARTIFACT_ITEM__BOOLEAN_EXTENSIONS = 10;

	int ARTIFACT_ITEM__TIMESTAMP_EXTENSIONS = 11;

	int ARTIFACT_ITEM__LONG_EXTENSIONS = 12;

	int ARTIFACT_ITEM__LARGE_STRING_EXTENSIONS = 13;

	int ARTIFACT_ITEM__MEDIUM_STRING_EXTENSIONS = 14;

	int ARTIFACT_ITEM__BIG_DECIMAL_EXTENSIONS = 15;

	int ARTIFACT_ITEM__PREDECESSOR = 17;

	int ARTIFACT_ITEM__CONTEXT = 18;

	int ARTIFACT_ITEM__PROJECT = 19;

	int ARTIFACT_ITEM__PKG = 20;

	int ARTIFACT_ITEM__NAME = 21;

	int ARTIFACT_ITEM__META_TYPE = 22;

	int ARTIFACT_ITEM__TYPE = 23;

	int ARTIFACT_ITEM__LABEL = 24;

	int ARTIFACT_ITEM__KEYWORDS = 25;

	int ARTIFACT_ITEM__MORE = 26;

	/**
	 * For example, MORE is the highest index at 26, which gives a count of 27.
	 */
	int ARTIFACT_ITEM_FEATURE_COUNT = 27;

	int ARTIFACT_ITEM_HANDLE = 5;

	int ARTIFACT_ITEM_HANDLE__STATE_ID = 0;

	int ARTIFACT_ITEM_HANDLE__ITEM_ID = 1;

	int ARTIFACT_ITEM_HANDLE__ORIGIN = 2;

	int ARTIFACT_ITEM_HANDLE__IMMUTABLE = 3;

	int ARTIFACT_ITEM_HANDLE_FEATURE_COUNT = 4;

	int ARTIFACT_ITEM_HANDLE_FACADE = 6;

	int ARTIFACT_ITEM_HANDLE_FACADE_FEATURE_COUNT = 0;

	int ARTIFACT_ITEM_FACADE = 7;

	int ARTIFACT_ITEM_FACADE_FEATURE_COUNT = 0;

	/**
	 * Dependency items end at CARDINALITY, index 22, so their count is 23. This is the smallest of
	 * the three item kinds.
	 */
	int DEPENDENCY_ITEM = 8;

	int DEPENDENCY_ITEM__STATE_ID = 0;

	int DEPENDENCY_ITEM__ITEM_ID = 1;

	int DEPENDENCY_ITEM__ORIGIN = 2;

	int DEPENDENCY_ITEM__IMMUTABLE = 3;

	int DEPENDENCY_ITEM__CONTEXT_ID = 4;

	int DEPENDENCY_ITEM__MODIFIED = 5;

	int DEPENDENCY_ITEM__MODIFIED_BY = 6;

	int DEPENDENCY_ITEM__WORKING_COPY = 7;

	int DEPENDENCY_ITEM__STRING_EXTENSIONS = 8;

	int DEPENDENCY_ITEM__INT_EXTENSIONS = 9;

	int DEPENDENCY_ITEM__BOOLEAN_EXTENSIONS = 10;

	int DEPENDENCY_ITEM__TIMESTAMP_EXTENSIONS = 11;

	int DEPENDENCY_ITEM__LONG_EXTENSIONS = 12;

	int DEPENDENCY_ITEM__LARGE_STRING_EXTENSIONS = 13;

	int DEPENDENCY_ITEM__MEDIUM_STRING_EXTENSIONS = 14;

	int DEPENDENCY_ITEM__BIG_DECIMAL_EXTENSIONS = 15;

	int DEPENDENCY_ITEM__PREDECESSOR = 17;

	int DEPENDENCY_ITEM__PROJECT = 18;

	int DEPENDENCY_ITEM__PKG = 19;

	int DEPENDENCY_ITEM__META_TYPE = 20;

	int DEPENDENCY_ITEM__RELATION_TYPE = 21;

	int DEPENDENCY_ITEM__CARDINALITY = 22;

	int DEPENDENCY_ITEM_FEATURE_COUNT = 23;

	int DEPENDENCY_ITEM_HANDLE = 9;

	int DEPENDENCY_ITEM_HANDLE__STATE_ID = 0;

	int DEPENDENCY_ITEM_HANDLE__ITEM_ID = 1;

	int DEPENDENCY_ITEM_HANDLE__ORIGIN = 2;

	int DEPENDENCY_ITEM_HANDLE__IMMUTABLE = 3;

	int DEPENDENCY_ITEM_HANDLE_FEATURE_COUNT = 4;

	int DEPENDENCY_ITEM_HANDLE_FACADE = 10;

	int DEPENDENCY_ITEM_HANDLE_FACADE_FEATURE_COUNT = 0;

	int DEPENDENCY_ITEM_FACADE = 11;

	int DEPENDENCY_ITEM_FACADE_FEATURE_COUNT = 0;

	/**
	 * The helper uses its own small numbering: INTERNAL_ID at 0 and STRING_ARRAY_ITEM at 1. This
	 * gives a count of 2, with nothing shared with the item features.
	 */
	int STRING_ARRAY_HELPER = 12;

	int STRING_ARRAY_HELPER__INTERNAL_ID = 0;

	int STRING_ARRAY_HELPER__STRING_ARRAY_ITEM = 1;

	int STRING_ARRAY_HELPER_FEATURE_COUNT = 2;

	int STRING_ARRAY_HELPER_FACADE = 13;

	int STRING_ARRAY_HELPER_FACADE_FEATURE_COUNT = 0;

	/**
	 * These getters return the live metadata objects from the initialized package. The Literals
	 * constants below are cached results of these calls.
	 */
	EClass getProjectItem();

	EAttribute getProjectItem_Location();

	EAttribute getProjectItem_Name();

	EAttribute getProjectItem_Organization();

	EAttribute getProjectItem_Requires();

	EAttribute getProjectItem_Layer();

	EAttribute getProjectItem_Level();

	EAttribute getProjectItem_Domains();

	EAttribute getProjectItem_PathMode();

	EClass getProjectItemHandle();

	EClass getProjectItemHandleFacade();

	EClass getProjectItemFacade();

	EClass getArtifactItem();

	EAttribute getArtifactItem_Context();
	
	EAttribute getArtifactItem_Project();

	EAttribute getArtifactItem_Pkg();

	EAttribute getArtifactItem_Name();

	EAttribute getArtifactItem_MetaType();

	EAttribute getArtifactItem_Type();
	
	EAttribute getArtifactItem_Label();

	/**
	 * Keywords is the one feature typed as an EReference rather than an EAttribute. Code that
	 * switches on the feature kind must treat it separately.
	 */
	EReference getArtifactItem_Keywords();

	EAttribute getArtifactItem_More();

	EClass getArtifactItemHandle();

	EClass getArtifactItemHandleFacade();

	EClass getArtifactItemFacade();
	
	EClass getDependencyItem();

	EAttribute getDependencyItem_Project();
	
	EAttribute getDependencyItem_Pkg();

	EAttribute getDependencyItem_MetaType();

	EAttribute getDependencyItem_RelationType();

	EAttribute getDependencyItem_Cardinality();

	EClass getDependencyItemHandle();

	EClass getDependencyItemHandleFacade();

	EClass getDependencyItemFacade();
	
	EClass getStringArrayHelper();

	EAttribute getStringArrayHelper_StringArrayItem();

	EClass getStringArrayHelperFacade();

	/**
	 * Returns the factory paired with this package, used to create instances of its classes.
	 */
	PdpFactory getPdpFactory();

	/**
	 * Each constant is evaluated once, when Literals is first used, by calling the matching getter
	 * on eINSTANCE. The values are therefore only as complete as the package was at that moment.
	 */
	public interface Literals {
		EClass PROJECT_ITEM = com.ibm.teampdp.metadata.common.pdp.mdl.PdpPackage.eINSTANCE.getProjectItem();

		EAttribute PROJECT_ITEM__LOCATION = com.ibm.teampdp.metadata.common.pdp.mdl.PdpPackage.eINSTANCE.getProjectItem_Location();

		EAttribute PROJECT_ITEM__NAME = com.ibm.teampdp.metadata.common.pdp.mdl.PdpPackage.eINSTANCE.getProjectItem_Name();

		EAttribute PROJECT_ITEM__ORGANIZATION = com.ibm.teampdp.metadata.common.pdp.mdl.PdpPackage.eINSTANCE.getProjectItem_Organization();

		EAttribute PROJECT_ITEM__REQUIRES = com.ibm.teampdp.metadata.common.pdp.mdl.PdpPackage.eINSTANCE.getProjectItem_Requires();

		EAttribute PROJECT_ITEM__LAYER = com.ibm.teampdp.metadata.common.pdp.mdl.PdpPackage.eINSTANCE.getProjectItem_Layer();

		EAttribute PROJECT_ITEM__LEVEL = com.ibm.teampdp.metadata.common.pdp.mdl.PdpPackage.eINSTANCE.getProjectItem_Level();

		EAttribute PROJECT_ITEM__DOMAINS = com.ibm.teampdp.metadata.common.pdp.mdl.PdpPackage.eINSTANCE.getProjectItem_Domains();

		EAttribute PROJECT_ITEM__PATH_MODE = com.ibm.teampdp.metadata.common.pdp.mdl.PdpPackage.eINSTANCE.getProjectItem_PathMode();

		EClass PROJECT_ITEM_HANDLE = com.ibm.teampdp.metadata.common.pdp.mdl.PdpPackage.eINSTANCE.getProjectItemHandle();

		EClass PROJECT_ITEM_HANDLE_FACADE = com.ibm.teampdp.metadata.common.pdp.mdl.PdpPackage.eINSTANCE.getProjectItemHandleFacade();

		EClass PROJECT_ITEM_FACADE = com.ibm.teampdp.metadata.common.pdp.mdl.PdpPackage.eINSTANCE.getProjectItemFacade();

		EClass ARTIFACT_ITEM = com.ibm.teampdp.metadata.common.pdp.mdl.PdpPackage.eINSTANCE.getArtifactItem();

		EAttribute ARTIFACT_ITEM__CONTEXT = com.ibm.teampdp.metadata.common.pdp.mdl.PdpPackage.eINSTANCE.getArtifactItem_Context();

		EAttribute ARTIFACT_ITEM__PROJECT = com.ibm.teampdp.metadata.common.pdp.mdl.PdpPackage.eINSTANCE.getArtifactItem_Project();

		EAttribute ARTIFACT_ITEM__PKG = com.ibm.teampdp.metadata.common.pdp.mdl.PdpPackage.eINSTANCE.getArtifactItem_Pkg();

		EAttribute ARTIFACT_ITEM__NAME = com.ibm.teampdp.metadata.common.pdp.mdl.PdpPackage.eINSTANCE.getArtifactItem_Name();

		EAttribute ARTIFACT_ITEM__META_TYPE = com.ibm.teampdp.metadata.common.pdp.mdl.PdpPackage.eINSTANCE.getArtifactItem_MetaType();

		EAttribute ARTIFACT_ITEM__TYPE = com.ibm.teampdp.metadata.common.pdp.mdl.PdpPackage.eINSTANCE.getArtifactItem_Type();

		EAttribute ARTIFACT_ITEM__LABEL = com.ibm.teampdp.metadata.common.pdp.mdl.PdpPackage.eINSTANCE.getArtifactItem_Label();

		EReference ARTIFACT_ITEM__KEYWORDS = com.ibm.teampdp.metadata.common.pdp.mdl.PdpPackage.eINSTANCE.getArtifactItem_Keywords();

		EAttribute ARTIFACT_ITEM__MORE = com.ibm.teampdp.metadata.common.pdp.mdl.PdpPackage.eINSTANCE.getArtifactItem_More();

		EClass ARTIFACT_ITEM_HANDLE = com.ibm.teampdp.metadata.common.pdp.mdl.PdpPackage.eINSTANCE.getArtifactItemHandle();

		EClass ARTIFACT_ITEM_HANDLE_FACADE = com.ibm.teampdp.metadata.common.pdp.mdl.PdpPackage.eINSTANCE.getArtifactItemHandleFacade();

		EClass ARTIFACT_ITEM_FACADE = com.ibm.teampdp.metadata.common.pdp.mdl.PdpPackage.eINSTANCE.getArtifactItemFacade();

		EClass DEPENDENCY_ITEM = com.ibm.teampdp.metadata.common.pdp.mdl.PdpPackage.eINSTANCE.getDependencyItem();

		EAttribute DEPENDENCY_ITEM__PROJECT = com.ibm.teampdp.metadata.common.pdp.mdl.PdpPackage.eINSTANCE.getDependencyItem_Project();

		EAttribute DEPENDENCY_ITEM__PKG = com.ibm.teampdp.metadata.common.pdp.mdl.PdpPackage.eINSTANCE.getDependencyItem_Pkg();

		EAttribute DEPENDENCY_ITEM__META_TYPE = com.ibm.teampdp.metadata.common.pdp.mdl.PdpPackage.eINSTANCE.getDependencyItem_MetaType();

		EAttribute DEPENDENCY_ITEM__RELATION_TYPE = com.ibm.teampdp.metadata.common.pdp.mdl.PdpPackage.eINSTANCE.getDependencyItem_RelationType();

		EAttribute DEPENDENCY_ITEM__CARDINALITY = com.ibm.teampdp.metadata.common.pdp.mdl.PdpPackage.eINSTANCE.getDependencyItem_Cardinality();

		EClass DEPENDENCY_ITEM_HANDLE = com.ibm.teampdp.metadata.common.pdp.mdl.PdpPackage.eINSTANCE.getDependencyItemHandle();

		EClass DEPENDENCY_ITEM_HANDLE_FACADE = com.ibm.teampdp.metadata.common.pdp.mdl.PdpPackage.eINSTANCE.getDependencyItemHandleFacade();

		EClass DEPENDENCY_ITEM_FACADE = com.ibm.teampdp.metadata.common.pdp.mdl.PdpPackage.eINSTANCE.getDependencyItemFacade();
		
		EClass STRING_ARRAY_HELPER = com.ibm.teampdp.metadata.common.pdp.mdl.PdpPackage.eINSTANCE.getStringArrayHelper();

		EAttribute STRING_ARRAY_HELPER__STRING_ARRAY_ITEM = com.ibm.teampdp.metadata.common.pdp.mdl.PdpPackage.eINSTANCE.getStringArrayHelper_StringArrayItem();

		EClass STRING_ARRAY_HELPER_FACADE = com.ibm.teampdp.metadata.common.pdp.mdl.PdpPackage.eINSTANCE.getStringArrayHelperFacade();
	}

}
