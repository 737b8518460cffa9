// Stand-in for the scm command line's subcommand failure.
package com.ibm.team.rtc.cli.infrastructure.internal.core;

public class CLIClientException extends Exception {
	private static final long serialVersionUID = 1L;

	public CLIClientException(String message) {
		super(message);
	}

	public CLIClientException(Throwable cause) {
		super(cause.getMessage(), cause);
	}
}
