// Stand-in for the design tool explorer's model labels.
package com.ibm.pdp.explorer.model;

import org.eclipse.osgi.util.NLS;

public class PTModelLabel {
	public static final String _UNKNOWN = "Unknown"; //$NON-NLS-1$

	public static String getString(String key) {
		return NLS.bind(key, null);
	}
}
