package com.ibm.teampdp.advisor.server.ui;

import org.eclipse.osgi.util.NLS;

/**
 * Labels of the deviation aspect editor and dialog
 */
public class PDPDialogLabel extends NLS {

	/**
	 * Each field is filled at class load from the bundle key of the same name, so field names must
	 * match the bundle keys.
	 */
	public static String ConfigurationDetails;
	public static String Column_SourceStream;
	public static String Column_TargetStream;
	public static String Column_WorkitemTag;
	public static String Add;
	public static String Remove;
	public static String DEVIATION_DIALOG_TITLE;
	public static String SourceStream;
	public static String TargetStream;
	public static String WorkitemTag;
	public static String ERROR_DIALOG_TITLE;
	public static String ERROR_RETRIEVE_STREAMS;
	public static String ERROR_MISSING_STREAM;
	public static String ERROR_MISSING_WI_TAG;

	//---------------------------------------------------------
	private static final String BUNDLE_NAME = "com.ibm.teampdp.advisor.server.ui.PDPDialog"; //$NON-NLS-1$

	/**
	 * Constructor
	 */
	private PDPDialogLabel()
	{}

	/**
	 * Return the label: the key is the loaded label itself
	 * @param key String
	 * @return a formated label
	 */
	public static String getString(String key)
	{
		// The key is used as the message pattern itself, so pass the loaded label, not a key name.
		return NLS.bind(key, null);
	}

	/**
	 * Return the label with its {0}, {1}... replaced by the objects
	 * @param key String
	 * @return a formated label
	 */
	public static String getString(String key, Object[] objects)
	{
		return NLS.bind(key, objects);
	}

	/**
	 * Runs once, when the class is first used, before any field is read.
	 */
	static
	{
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, PDPDialogLabel.class);
	}
}
