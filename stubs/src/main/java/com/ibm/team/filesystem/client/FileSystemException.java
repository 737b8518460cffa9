// Stand-in for the team client's file system error.
package com.ibm.team.filesystem.client;

import com.ibm.team.repository.common.TeamRepositoryException;

public class FileSystemException extends TeamRepositoryException {
	private static final long serialVersionUID = 1L;

	public FileSystemException(String message) {
		super(message);
	}

	public FileSystemException(String message, Throwable cause) {
		super(message, cause);
	}
}
