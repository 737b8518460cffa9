/*
 * Supplies, for each scanned file, a new map holding two entries taken from its descriptor: the
 * file name and the file path. No state is kept between calls.
 */
package com.ibm.teampdp.metadata.scanner.service;

import com.ibm.team.enterprise.metadata.scanner.common.IPropertyProvider;
import com.ibm.team.enterprise.metadata.scanner.common.ScanFileDesc;

import java.util.HashMap;
import java.util.Map;

public class PTDefaultPropertyProvider implements IPropertyProvider {

	// ==============================================================================
	// CONSTANTS
	// ==============================================================================

	// Set of constants
	public static final String copyright = "Licensed Materials - Property of Example Vendor\n" + //$NON-NLS-1$
	        "5725-H03\n" + //$NON-NLS-1$
	        "(C) Copyright Example Vendor 2016.   All rights reserved.\n" + //$NON-NLS-1$
	        "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$

	public PTDefaultPropertyProvider() {
	}

	/**
	 * Builds a fresh HashMap on every call, so callers may change the result freely. A null name
	 * or path from the descriptor is still stored, because HashMap accepts null values.
	 */
	public Map<String, String> getProperties(ScanFileDesc fileDesc) throws Exception {
		Map<String, String> props = new HashMap<String, String>();
		props.put("scanned.file.name", fileDesc.getFileName()); //$NON-NLS-1$
		props.put("scanned.file.path", fileDesc.getFilePath()); //$NON-NLS-1$
		return props;
	}

}
