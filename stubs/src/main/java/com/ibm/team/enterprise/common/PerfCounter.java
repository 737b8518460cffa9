// Stand-in for the platform's performance counter: logs the time between start and stop of a tag at debug level.
package com.ibm.team.enterprise.common;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.logging.Log;

public class PerfCounter {
	private final Log logger;
	private final String name;
	private final Map<String, Long> started = new HashMap<String, Long>();

	public PerfCounter(Log logger, String name) {
		this.logger = logger;
		this.name = name;
	}

	public void start(String tag) {
		started.put(tag, System.nanoTime());
	}

	public void stop(String tag) {
		Long start = started.remove(tag);
		if (start != null) {
			logger.debug(name + " [" + tag + "] " + (System.nanoTime() - start) / 1000000 + " ms");
		}
	}
}
