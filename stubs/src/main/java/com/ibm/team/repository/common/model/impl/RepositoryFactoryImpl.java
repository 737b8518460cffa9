// Stand-in for the team platform's repository EMF factory implementation.
package com.ibm.team.repository.common.model.impl;

import com.ibm.team.repository.common.UUID;
import com.ibm.team.repository.common.model.RepositoryFactory;
import com.ibm.team.repository.common.model.RepositoryPackage;

import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;

public class RepositoryFactoryImpl extends EFactoryImpl implements RepositoryFactory {
	public static RepositoryFactory init() {
		EPackage registered = EPackage.Registry.INSTANCE.getEPackage(RepositoryPackage.eNS_URI);
		if (registered != null && registered.getEFactoryInstance() instanceof RepositoryFactory) {
			return (RepositoryFactory) registered.getEFactoryInstance();
		}
		return new RepositoryFactoryImpl();
	}

	@Override
	public Object createFromString(EDataType eDataType, String literal) {
		if (eDataType.getInstanceClass() == UUID.class) {
			return literal == null ? null : UUID.valueOf(literal);
		}
		return super.createFromString(eDataType, literal);
	}
}
