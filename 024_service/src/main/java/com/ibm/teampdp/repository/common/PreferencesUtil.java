package com.ibm.teampdp.repository.common;

/**
 * Names of the preferences in the server configuration.
 */
public class PreferencesUtil {

	/**
	 * @return the configuration key of a facet's preference: "facet.pref"
	 */
	public static String getPreferenceKey(String facetName, String prefName) {
		// For facet "scan" and preference "depth" the key is "scan.depth"; dots inside either name
		// are not escaped.
		return facetName + "." + prefName;
	}
}
