// Stand-in for the team platform's repository EMF factory (reads UUID literals).
package com.ibm.team.repository.common.model;

import com.ibm.team.repository.common.model.impl.RepositoryFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

public interface RepositoryFactory extends EFactory {
	RepositoryFactory eINSTANCE = RepositoryFactoryImpl.init();
}
