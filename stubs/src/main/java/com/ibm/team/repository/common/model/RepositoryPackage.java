// Stand-in for the team platform's repository EMF package: the item, handle and helper bases that generated item models extend.
package com.ibm.team.repository.common.model;

import com.ibm.team.repository.common.model.impl.RepositoryPackageImpl;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EPackage;

public interface RepositoryPackage extends EPackage {
	String eNAME = "repository";

	String eNS_URI = "com.ibm.team.repository";

	String eNS_PREFIX = "repository";

	RepositoryPackage eINSTANCE = RepositoryPackageImpl.init();

	/** 17 features: the handle's 4, the item's 4, the managed item's 8 extensions, predecessor. */
	EClass getSimpleItem();

	/** 4 features: stateId, itemId, origin, immutable. */
	EClass getSimpleItemHandle();

	/** 1 feature: internalId. */
	EClass getHelper();

	EDataType getUUID();
}
