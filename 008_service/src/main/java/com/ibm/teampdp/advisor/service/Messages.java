package com.ibm.teampdp.advisor.service;

import org.eclipse.osgi.util.NLS;

/**
 * Messages : the language texts.
 */
@SuppressWarnings("nls")
public class Messages extends NLS {

	public static final String copyright = "Licensed Materials - Property of Example Corp\n5725-H03\n(C) Copyright Example Corp. 2017, 2018.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
	
	/**
	 * These fields are filled from the messages bundle by the static initializer.
	 */
	public static String OperationFailure;
	public static String DesignFileOutgoingSummary;
	public static String DesignFileOutgoingDescription;
	public static String UnresolvedLinksSummary;
	public static String UnresolvedLinksDescription;

	/**
	 * BUNDLE_NAME : the resource bundle holding the message texts
	 */
	private static final String BUNDLE_NAME = "com.ibm.teampdp.advisor.service.messages"; //$NON-NLS-1$

	static {
		// initialize the NLS
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	/**
	 * The class only exposes static texts and is never instantiated.
	 */
	private Messages() {
	}

	/**
	 * getString : format the given message without arguments
	 * @param key the message
	 * @return the formatted message string
	 */
	public static String getString(String key) {
		// Passing the key itself to NLS.bind means the key is treated as the message text; with
		// null bindings the text comes back with no substitution.
		return NLS.bind(key, null);
	}

	/**
	 * getString : format the given message with the arguments
	 * @param key the message
	 * @param values the values = arguments for parameter replacement
	 * @return the formatted message string
	 */
	public static String getString(
			String key,
			Object[] values) {
		// The key is used as the message pattern, and each {n} placeholder is filled from
		// values[n].
		return NLS.bind(key, values);
	}

}
