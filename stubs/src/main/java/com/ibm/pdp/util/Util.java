// Stand-in for the design tool's utility class: only the rethrow helper.
package com.ibm.pdp.util;

public class Util {
	/**
	 * Throws the given throwable unchecked: runtime exceptions and errors as they are, others
	 * wrapped. Declared to return so that callers may write <code>throw Util.rethrow(e)</code>.
	 */
	public static RuntimeException rethrow(Throwable t) {
		if (t instanceof RuntimeException) {
			throw (RuntimeException) t;
		}
		if (t instanceof Error) {
			throw (Error) t;
		}
		throw new RuntimeException(t);
	}
}
