/*
 * Specializes the shared override advisor for designs, but both hooks it defines return null, so
 * it names no checked type and no checked object.
 */
package com.ibm.teampdp.advisor.pac.client;

import org.eclipse.emf.ecore.EObject;

/**
 * Problem that finds Designs down streams.
 */
public class PacOverrideDesignAdvisor extends PacAbstractOverrideAdvisor {
	
	/**
	 * The copyright string
	 */
	public static final String copyright = "Licensed Materials - Property of Examplesoft\n5725-H03\n(C) Copyright Examplesoft 2015.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Examplesoft.";

	/**
	 * @see com.ibm.teampdp.advisor.pac.client.PacAbstractOverrideAdvisor#getCheckedType()
	 */
	@Override
	protected String getCheckedType() {
		// Null rather than a type name, unlike the data element and meta entity advisors.
		return null;
	}

	protected EObject getCheckedObject() {
		return null;
	}

	
}
