// Stand-in for the team client's location relative to a sandbox root.
package com.ibm.team.filesystem.client.internal;

import java.util.Arrays;

import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;

import com.ibm.team.filesystem.client.IRelativeLocation;

public class RelativeLocation implements IRelativeLocation {
	private final String[] segments;

	public RelativeLocation(String... segments) {
		this.segments = segments;
	}

	public String[] segments() {
		return segments.clone();
	}

	public IPath toPath() {
		return new Path("/" + toString());
	}

	public IRelativeLocation uptoSegment(int count) {
		return new RelativeLocation(Arrays.copyOf(segments, Math.min(count, segments.length)));
	}

	public IRelativeLocation removeFirstSegments(int count) {
		return new RelativeLocation(Arrays.copyOfRange(segments, Math.min(count, segments.length), segments.length));
	}

	public IRelativeLocation append(String path) {
		return append(new RelativeLocation(new Path(path).segments()));
	}

	public IRelativeLocation append(IRelativeLocation path) {
		String[] more = path.segments();
		String[] all = Arrays.copyOf(segments, segments.length + more.length);
		System.arraycopy(more, 0, all, segments.length, more.length);
		return new RelativeLocation(all);
	}

	@Override
	public boolean equals(Object other) {
		return other instanceof IRelativeLocation && Arrays.equals(segments, ((IRelativeLocation) other).segments());
	}

	@Override
	public int hashCode() {
		return Arrays.hashCode(segments);
	}

	@Override
	public String toString() {
		return String.join("/", segments);
	}
}
