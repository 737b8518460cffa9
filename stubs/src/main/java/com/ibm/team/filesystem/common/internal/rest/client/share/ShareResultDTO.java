// Stand-in for the team client's REST result of a share: the overlaps that stopped it, or the ids of the change sets it checked in.
package com.ibm.team.filesystem.common.internal.rest.client.share;

import java.util.List;

public class ShareResultDTO {
	private final List<ShareOverlapDTO> shareOverlaps;
	private final List<String> changeSetsCommitted;

	public ShareResultDTO(List<ShareOverlapDTO> shareOverlaps, List<String> changeSetsCommitted) {
		this.shareOverlaps = shareOverlaps;
		this.changeSetsCommitted = changeSetsCommitted;
	}

	@SuppressWarnings("rawtypes")
	public List getShareOverlaps() {
		return shareOverlaps;
	}

	@SuppressWarnings("rawtypes")
	public List getChangeSetsCommitted() {
		return changeSetsCommitted;
	}
}
