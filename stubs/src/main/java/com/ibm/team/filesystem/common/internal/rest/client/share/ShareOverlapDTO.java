// Stand-in for the team client's REST report of a share overlapping existing shares.
package com.ibm.team.filesystem.common.internal.rest.client.share;

import java.util.List;

import com.ibm.team.filesystem.common.internal.rest.client.core.ShareDTO;

public class ShareOverlapDTO {
	private final List<ShareDTO> overlappingShares;

	public ShareOverlapDTO(List<ShareDTO> overlappingShares) {
		this.overlappingShares = overlappingShares;
	}

	@SuppressWarnings("rawtypes")
	public List getOverlappingShares() {
		return overlappingShares;
	}
}
