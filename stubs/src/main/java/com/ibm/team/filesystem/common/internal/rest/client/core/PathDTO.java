// Stand-in for the team client's REST path: its segments.
package com.ibm.team.filesystem.common.internal.rest.client.core;

import java.util.Arrays;
import java.util.List;

public class PathDTO {
	private final List<String> segments;

	public PathDTO(String... segments) {
		this.segments = Arrays.asList(segments);
	}

	public List<String> getSegments() {
		return segments;
	}
}
