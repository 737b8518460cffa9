// Stand-in for the scm command line's exit status constants.
package com.ibm.team.filesystem.cli.core;

public class Constants {
	public static final int STATUS_OK = 0;
}
