// Stand-in for the design tool explorer's message manager: errors go to the log.
package com.ibm.pdp.explorer.model;

import org.apache.commons.logging.LogFactory;

public class PTMessageManager {
	public static void logError(Throwable throwable) {
		LogFactory.getLog(PTMessageManager.class).error(throwable.getMessage(), throwable);
	}
}
