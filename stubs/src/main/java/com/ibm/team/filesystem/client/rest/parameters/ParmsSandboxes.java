// Stand-in for the team client's REST parameter naming sandboxes.
package com.ibm.team.filesystem.client.rest.parameters;

public class ParmsSandboxes {
	public String[] sandboxPaths;

	public ParmsSandboxes(String[] sandboxPaths) {
		this.sandboxPaths = sandboxPaths;
	}
}
