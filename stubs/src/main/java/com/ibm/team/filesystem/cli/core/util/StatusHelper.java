// Stand-in for the scm command line's error builders.
package com.ibm.team.filesystem.cli.core.util;

import com.ibm.team.filesystem.client.FileSystemException;
import com.ibm.team.repository.common.TeamRepositoryException;
import com.ibm.team.rtc.cli.infrastructure.internal.core.CLIClientException;
import com.ibm.team.rtc.cli.infrastructure.internal.util.IndentingPrintStream;

public class StatusHelper {
	public static FileSystemException argSyntax(String message) {
		return new FileSystemException(message);
	}

	public static CLIClientException toCLIClientException(FileSystemException e) {
		return new CLIClientException(e);
	}

	public static CLIFileSystemClientException ambiguousSelector(String message) {
		return new CLIFileSystemClientException(message, null);
	}

	/** The message, followed by the cause's message when there is one. */
	public static CLIFileSystemClientException failure(String message, Throwable cause) {
		return new CLIFileSystemClientException(cause == null || cause.getMessage() == null ? message : message + ": " + cause.getMessage(), cause);
	}

	/** Prints the cause's message indented on the error stream and returns the failure. */
	public static CLIFileSystemClientException wrap(String message, TeamRepositoryException cause, IndentingPrintStream err) {
		err.indent().println(cause.getMessage());
		return failure(message, cause);
	}

	public static CLIFileSystemClientException wrap(String message, TeamRepositoryException cause, IndentingPrintStream err, String repositoryUri) {
		return wrap(message + " (" + repositoryUri + ")", cause, err);
	}
}
