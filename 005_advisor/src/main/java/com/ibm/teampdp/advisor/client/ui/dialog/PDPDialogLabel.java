package com.ibm.teampdp.advisor.client.ui.dialog;

import org.eclipse.osgi.util.NLS;

/**
 * Dialog Labels
 */
public class PDPDialogLabel extends NLS {
	
	public static final String copyright = "Licensed Materials - Property of Example Corp" + "\n" //$NON-NLS-1$
		+ "5725-H03" + "\n" //$NON-NLS-1$
		+ "(C) Copyright Example Corp. 2017.   All rights reserved." + "\n" //$NON-NLS-1$
		+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$

	/**
	 * NLS.initializeMessages fills each public static String field whose name matches a key in the
	 * bundle, so renaming a field needs the matching key renamed too.
	 */
	public static String _UNRESOLVED_REFERENCE_DIALOG_TITLE;
	public static String _UNRESOLVED_SUB_REF_LABEL;
	public static String _UNRESOLVED_SUPER_REF_LABEL;
	public static String _PROBLEMS;
	public static String _UNRESOLVED;
	public static String _MISSING_REFERENCES;
	public static String _USAGES;

	//---------------------------------------------------------
	private static final String BUNDLE_NAME = "com.ibm.teampdp.advisor.client.ui.dialog.PDPDialog"; //$NON-NLS-1$

	
	/**
	 * Constructor
	 */
	private PDPDialogLabel() 
	{}


	/**
	 * Return the label associated with the key
	 * @param key String
	 * @return a formated label
	 */
	public static String getString(String key)
	{
		// The key passed here is already the loaded message text, not a bundle key; binding with
		// no arguments just returns it.
		return NLS.bind(key, null);
	}

	
	/**
	 * Return the label associated with the key
	 * @param key String
	 * @return a formated label
	 */
	public static String getString(String key, Object[] objects)
	{
		// Placeholders such as {0} in the message are replaced by the matching entries of objects.
		return NLS.bind(key, objects);
	}

	
	/**
	 * Must run before any label field is read, which the static initializer guarantees on first
	 * use of the class.
	 */
	static
	{
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, PDPDialogLabel.class);
	}
}
