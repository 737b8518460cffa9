// Stand-in for the team client's REST parameters of the folders of one sandbox shared into a component.
package com.ibm.team.filesystem.client.rest.parameters;

public class ParmsShareRequest {
	public ParmsWorkspace workspace;
	public String componentItemId;
	public String parentFolderItemId;
	public String sandboxPath;
	/** Paths relative to the sandbox. */
	public String[] itemsToShare;
}
