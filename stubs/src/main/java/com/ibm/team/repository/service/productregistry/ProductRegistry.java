// Stand-in for the team server's product registry: the version of the application, which the host sets at start.
package com.ibm.team.repository.service.productregistry;

import org.osgi.framework.Version;

public class ProductRegistry {
	private static String applicationVersion = "0.0.0"; //$NON-NLS-1$

	public static String getApplicationVersion() {
		return applicationVersion;
	}

	public static void setApplicationVersion(String version) {
		applicationVersion = version;
	}

	/** The version "major.minor.micro[.qualifier]". */
	public static Version getVersion(String version) {
		return Version.parseVersion(version);
	}
}
