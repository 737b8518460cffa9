// Stand-in for the scm command line's error builders.
package com.ibm.team.filesystem.cli.core.util;

import com.ibm.team.filesystem.client.FileSystemException;
import com.ibm.team.rtc.cli.infrastructure.internal.core.CLIClientException;

public class StatusHelper {
	public static FileSystemException argSyntax(String message) {
		return new FileSystemException(message);
	}

	public static CLIClientException toCLIClientException(FileSystemException e) {
		return new CLIClientException(e);
	}
}
