// Stand-in for the team client's REST result of a change set creation.
package com.ibm.team.filesystem.common.internal.rest.client.changeset;

public class CreateResultDTO {
	private final String changeSetItemId;

	public CreateResultDTO(String changeSetItemId) {
		this.changeSetItemId = changeSetItemId;
	}

	public String getChangeSetItemId() {
		return changeSetItemId;
	}
}
