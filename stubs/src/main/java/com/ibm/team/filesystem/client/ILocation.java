// Stand-in for the team client's absolute location on the local disk.
package com.ibm.team.filesystem.client;

public interface ILocation {
	String toOSString();

	ILocation getParent();

	boolean isEmpty();

	IRelativeLocation getLocationRelativeTo(ILocation base);

	ILocation append(String path);
}
