package com.ibm.teampdp.metadata.scanner.tool;

import java.util.Map;

import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;

/**
 * Utility methods for Metadata Scanners
 */
public class PTScannerTool {

	public static final String copyright =
		"Licensed Materials - Property of Example Vendor" +			//$NON-NLS-1$
		"\n5725-H03" +										//$NON-NLS-1$
		"\n(C) Copyright Example Vendor Ltd. 2016.   All rights reserved." + //$NON-NLS-1$
		"\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor Ltd."; //$NON-NLS-1$

	/**
	 * Get the project name from the given properties
	 * @param properties scanner properties holding the scanned file path
	 * @return the first segment of the scanned file path
	 */
	public static String getProject(Map<String,String> properties){
		// A missing key gives null here, and the Path constructor below fails on it.
		String filePath = properties.get("scanned.file.path");
		IPath path = new Path(filePath);
		// Leading separators and a device prefix are not segments, so "/Proj/src/a.txt" gives
		// "Proj"; an empty path gives null.
		return path.segment(0);
		
	}

}
