// Stand-in for the design tool's path service: a project's design folder and a generated file's generation data file (A.cbl -> A.cblpdp).
package com.ibm.pdp.pdppath.service;

import com.ibm.pdp.explorer.designpath.PTDesignPath;

public class PdpPathService {
	private static final String PDP = "pdp"; //$NON-NLS-1$

	/** The design folder of the project; null when it has no .designpath. */
	public static String getRppRootFolder(String projectName) {
		PTDesignPath designPath = PTDesignPath.read(projectName);
		return designPath == null ? null : designPath.getFolder();
	}

	public static String computePdpFileLocationFromSourceFileLocation(String sourceFileLocation) {
		return sourceFileLocation + PDP;
	}

	public static String computeSourceFileLocationFromPdpFileLocation(String pdpFileLocation) {
		return pdpFileLocation.endsWith(PDP) ? pdpFileLocation.substring(0, pdpFileLocation.length() - PDP.length()) : pdpFileLocation;
	}
}
