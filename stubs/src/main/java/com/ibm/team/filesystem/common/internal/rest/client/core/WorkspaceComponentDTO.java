// Stand-in for the team client's REST description of a workspace component.
package com.ibm.team.filesystem.common.internal.rest.client.core;

public class WorkspaceComponentDTO {
	private final String name;
	private final String itemId;
	private final String rootFolder;

	public WorkspaceComponentDTO(String name, String itemId, String rootFolder) {
		this.name = name;
		this.itemId = itemId;
		this.rootFolder = rootFolder;
	}

	public String getName() {
		return name;
	}

	public String getItemId() {
		return itemId;
	}

	public String getRootFolder() {
		return rootFolder;
	}
}
