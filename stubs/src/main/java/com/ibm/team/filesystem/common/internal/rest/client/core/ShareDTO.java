// Stand-in for the team client's REST description of a share: the shared folder's path in its sandbox.
package com.ibm.team.filesystem.common.internal.rest.client.core;

public class ShareDTO {
	private final PathDTO path;

	public ShareDTO(PathDTO path) {
		this.path = path;
	}

	public PathDTO getPath() {
		return path;
	}
}
