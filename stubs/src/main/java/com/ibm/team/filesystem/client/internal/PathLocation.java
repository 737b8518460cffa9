// Stand-in for the team client's absolute location on the local disk, over java.nio paths.
package com.ibm.team.filesystem.client.internal;

import java.nio.file.Path;
import java.nio.file.Paths;

import com.ibm.team.filesystem.client.ILocation;
import com.ibm.team.filesystem.client.IRelativeLocation;

public class PathLocation implements ILocation {
	private final Path path;

	public PathLocation(String path) {
		this.path = path == null ? null : Paths.get(path).toAbsolutePath().normalize();
	}

	public String toOSString() {
		return path == null ? "" : path.toString();
	}

	public ILocation getParent() {
		return new PathLocation(path == null || path.getParent() == null ? null : path.getParent().toString());
	}

	public boolean isEmpty() {
		return path == null;
	}

	public IRelativeLocation getLocationRelativeTo(ILocation base) {
		Path relative = Paths.get(base.toOSString()).relativize(path);
		return new RelativeLocation(relative.toString().isEmpty() ? new String[0] : relative.toString().split("[/\\\\]"));
	}

	public ILocation append(String child) {
		return new PathLocation(path.resolve(child).toString());
	}

	@Override
	public boolean equals(Object other) {
		return other instanceof ILocation && toOSString().equals(((ILocation) other).toOSString());
	}

	@Override
	public int hashCode() {
		return toOSString().hashCode();
	}

	@Override
	public String toString() {
		return toOSString();
	}
}
