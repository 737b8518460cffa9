// Stand-in for the team client's REST result of a workspace change: the components added.
package com.ibm.team.filesystem.common.internal.rest.client.workspace;

import java.util.List;

import com.ibm.team.filesystem.common.internal.rest.client.core.ConfigurationDescriptorDTO;

public class PutWorkspaceResultDTO {
	private final List<ConfigurationDescriptorDTO> componentsAdded;

	public PutWorkspaceResultDTO(List<ConfigurationDescriptorDTO> componentsAdded) {
		this.componentsAdded = componentsAdded;
	}

	public boolean isSetComponentsAdded() {
		return !componentsAdded.isEmpty();
	}

	@SuppressWarnings("rawtypes")
	public List getComponentsAdded() {
		return componentsAdded;
	}
}
