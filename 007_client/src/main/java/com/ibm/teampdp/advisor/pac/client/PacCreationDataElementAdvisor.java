package com.ibm.teampdp.advisor.pac.client;

import com.ibm.pdp.mdl.kernel.KernelPackage;

/**
 * Definition of advisor creation on deliver for data elements.
 */
public class PacCreationDataElementAdvisor extends PacAbstractCreationAdvisor
{

	/**
	 * Constant for copyright
	 */
	public static final String copyright = "Licensed Materials - Property of Acme\n5725-H03\n(C) Copyright Acme Ltd. 2017.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Ltd.";

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected String getCheckedType ()
	{
		// The checked type is the data element class name in lower case, taken from the kernel
		// model so that it follows any rename of that class.
		return KernelPackage.eINSTANCE.getDataElement ().getName ().toLowerCase ();
	}

}
