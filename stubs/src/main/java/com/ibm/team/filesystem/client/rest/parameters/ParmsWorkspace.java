// Stand-in for the team client's REST parameter naming a workspace of a repository.
package com.ibm.team.filesystem.client.rest.parameters;

public class ParmsWorkspace {
	public String repositoryUrl;
	public String workspaceItemId;

	public ParmsWorkspace() {
	}

	public ParmsWorkspace(String repositoryUrl, String workspaceItemId) {
		this.repositoryUrl = repositoryUrl;
		this.workspaceItemId = workspaceItemId;
	}
}
