/*
 * Specializes the shared override advisor for meta entities, supplying as its checked type the
 * lowercase name of the MetaEntity class from the kernel model's EMF metadata.
 */
package com.ibm.teampdp.advisor.pac.client;

import com.ibm.pdp.mdl.kernel.KernelPackage;

/**
 * Problem that finds MetaEntities down streams.
 */
public class PacOverrideMetaEntityAdvisor extends PacAbstractOverrideAdvisor {

	/**
	 * The copyright string
	 */
	public static final String copyright = "Licensed Materials - Property of Examplesoft\n5725-H03\n(C) Copyright Examplesoft 2014, 2015.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Examplesoft.";

	/**
	 * @see com.ibm.teampdp.advisor.pac.client.PacAbstractOverrideAdvisor#getCheckedType()
	 */
	@Override
	protected String getCheckedType() {
		// Same derivation as the data element advisor, with getMetaEntity in place of
		// getDataElement; the name is lowercased on every call.
		return KernelPackage.eINSTANCE.getMetaEntity().getName().toLowerCase();
	}
}
