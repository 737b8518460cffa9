// Stand-in for the scm command line's file system error carrying the message shown to the user.
package com.ibm.team.filesystem.cli.core.util;

import com.ibm.team.filesystem.client.FileSystemException;

public class CLIFileSystemClientException extends FileSystemException {
	private static final long serialVersionUID = 1L;

	public CLIFileSystemClientException(String message, Throwable cause) {
		super(message, cause);
	}
}
