// Stand-in for the scm command line's string helpers.
package com.ibm.team.rtc.cli.infrastructure.internal.util;

public class StringUtil {
	/** "/" followed by the segments joined with "/". */
	public static String createPathString(String[] segments) {
		return "/" + String.join("/", segments);
	}
}
