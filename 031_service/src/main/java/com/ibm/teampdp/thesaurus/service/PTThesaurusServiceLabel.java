package com.ibm.teampdp.thesaurus.service;

import org.eclipse.osgi.util.NLS;

public class PTThesaurusServiceLabel
{
	/**
	 * Filled by NLS from the message bundle, with each field matched to the key of the same name.
	 */
	public static String _READ_RESOURCE_FAILED;

	private static final String _BUNDLE_NAME = "com.ibm.teampdp.thesaurus.service.PTThesaurusService";

	static
	{
		// Loads the bundle into the public static fields the first time the class is used.
		NLS.initializeMessages(_BUNDLE_NAME, PTThesaurusServiceLabel.class);
	}

	static public String getString(String key)
	{
		// The key itself is formatted as a message with no arguments; nothing is looked up in the
		// bundle.
		return NLS.bind(key, (Object[]) null);
	}
}
