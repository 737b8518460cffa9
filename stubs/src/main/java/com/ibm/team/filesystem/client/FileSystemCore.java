// Stand-in for the team client's file system entry point.
package com.ibm.team.filesystem.client;

import com.ibm.team.filesystem.client.internal.SharingManager;

public class FileSystemCore {
	public static SharingManager getSharingManager() {
		return SharingManager.getInstance();
	}
}
