// Stand-in for the design tool's project path read from a project's .pdppath file.
package com.ibm.pdp.pdppath.nature;

public class PDPPath {
	private final String pdpRootPath;

	PDPPath(String pdpRootPath) {
		this.pdpRootPath = pdpRootPath;
	}

	/** The project folder holding the designs; "" for the project itself. */
	public String getPdpRootPath() {
		return pdpRootPath;
	}
}
