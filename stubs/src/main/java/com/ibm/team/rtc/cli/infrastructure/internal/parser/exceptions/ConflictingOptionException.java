// Stand-in for the scm command line's error on two options with one name.
package com.ibm.team.rtc.cli.infrastructure.internal.parser.exceptions;

public class ConflictingOptionException extends Exception {
	private static final long serialVersionUID = 1L;

	public ConflictingOptionException(String message) {
		super(message);
	}
}
