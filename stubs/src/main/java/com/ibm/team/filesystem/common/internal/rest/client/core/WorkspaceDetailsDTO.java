// Stand-in for the team client's REST description of a workspace: its components.
package com.ibm.team.filesystem.common.internal.rest.client.core;

import java.util.List;

public class WorkspaceDetailsDTO {
	private final List<WorkspaceComponentDTO> components;

	public WorkspaceDetailsDTO(List<WorkspaceComponentDTO> components) {
		this.components = components;
	}

	@SuppressWarnings("rawtypes")
	public List getComponents() {
		return components;
	}
}
