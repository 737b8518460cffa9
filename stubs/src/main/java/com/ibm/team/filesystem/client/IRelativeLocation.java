// Stand-in for the team client's location relative to a sandbox root: its segments.
package com.ibm.team.filesystem.client;

import org.eclipse.core.runtime.IPath;

public interface IRelativeLocation {
	String[] segments();

	/** The segments as an absolute path: "/" + segments joined by "/". */
	IPath toPath();

	IRelativeLocation uptoSegment(int count);

	IRelativeLocation removeFirstSegments(int count);

	IRelativeLocation append(String path);

	IRelativeLocation append(IRelativeLocation path);
}
