/*
 * Derives a project name from the path stored under the scanned-file property.
 */
package com.ibm.teampdp.metadata.scanner.internal;

import java.util.Map;

import org.eclipse.core.runtime.Path;

public class PTScannerTool {
	
	public static final String copyright = "Licensed Materials - Property of Acme Holdings\n5724-T07\n(C) Copyright Acme Holdings 2010, 2011.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Holdings."; //$NON-NLS-1$

	public static String getProject(Map<String, String> properties) {
		String filePath = properties.get("scanned.file.path"); //$NON-NLS-1$
		// The first path segment is taken as the project; for example "MyProj/src/a.pacmacro"
		// gives "MyProj".
		return new Path(filePath).segment(0);
	}
	
	
}
