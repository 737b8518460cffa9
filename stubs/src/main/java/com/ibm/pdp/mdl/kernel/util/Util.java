// Stand-in for the design tool's model utilities: the load options design files are read with.
package com.ibm.pdp.mdl.kernel.util;

import java.util.Map;

import org.eclipse.emf.ecore.xmi.XMLResource;

public class Util {
	/** Design files written by other versions of the tool may hold features this model lacks: they are kept aside, not refused. */
	public static void addRppSpecificEmfOptions(Map<Object, Object> options) {
		options.put(XMLResource.OPTION_RECORD_UNKNOWN_FEATURE, Boolean.TRUE);
	}
}
