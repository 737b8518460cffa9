/*
 * Builds the lifecycle manager for this item family by wrapping the given service object in a new
 * PTServiceLifecycleAdapter.
 */
package com.ibm.teampdp.metadata.scanner.service.adapter;

import com.ibm.team.enterprise.metadata.scanner.IExtendedItemLifecycleManager;
import com.ibm.team.enterprise.metadata.scanner.IExtendedItemLifecycleManagerFactory;
import com.ibm.teampdp.metadata.scanner.common.IMetadataScannerService;

public class PTServiceLifecycleAdapterFactory implements IExtendedItemLifecycleManagerFactory {

	// ==============================================================================
	// CONSTANTS
	// ==============================================================================

	// Set of constants
	public static final String copyright = "Licensed Materials - Property of Example Vendor\n"
			+ //$NON-NLS-1$
			"5725-H03\n" + //$NON-NLS-1$
			"(C) Copyright Example Vendor 2016.   All rights reserved.\n"
			+ //$NON-NLS-1$
			"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$

	/**
	 * A new adapter is created on each call and nothing is cached. Any object that is not an
	 * IMetadataScannerService, null included, is rejected with an IllegalArgumentException whose
	 * message shows that object.
	 */
	public IExtendedItemLifecycleManager 	getExtendedItemLifecycleManager(Object service) {
		if (service instanceof IMetadataScannerService) {
			return new PTServiceLifecycleAdapter((IMetadataScannerService)service);
		}
		throw new IllegalArgumentException("Was expecting IMetadataScannerService, got " + service); //$NON-NLS-1$

	}

}
