// Stand-in for the team client's REST description of a component in a workspace.
package com.ibm.team.filesystem.common.internal.rest.client.core;

public class ConfigurationDescriptorDTO {
	private final String componentItemId;

	public ConfigurationDescriptorDTO(String componentItemId) {
		this.componentItemId = componentItemId;
	}

	public String getComponentItemId() {
		return componentItemId;
	}
}
