// Stand-in for the team client's file system error.
package com.ibm.team.filesystem.client;

public class FileSystemException extends Exception {
	private static final long serialVersionUID = 1L;

	public FileSystemException(String message) {
		super(message);
	}
}
