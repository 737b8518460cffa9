// Stand-in for the JFS HTTP error: a request answered with an error status.
package com.ibm.team.jfs.app.http;

public class JfsHttpException extends Exception {
	private static final long serialVersionUID = 1L;

	public JfsHttpException(int status, String message) {
		super(status + " " + message);
	}
}
