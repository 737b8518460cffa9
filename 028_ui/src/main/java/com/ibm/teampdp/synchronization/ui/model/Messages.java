/*
 * Holds localized strings for the deactivate-desynchronization model: the static block loads the
 * bundle named by BUNDLE_NAME, and NLS fills each public static String field whose name matches a
 * key in it.
 */
package com.ibm.teampdp.synchronization.ui.model;

import org.eclipse.osgi.util.NLS;

/**
 * Messages management.
 */
public class Messages extends NLS {

	public static final String copyright = "Licensed Materials - Property of IBM\n5725-H03\n(C) Copyright IBM Corp. 2017.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

	/**
	 * The name of the Bundle from where to get messages.
	 */
	private static final String BUNDLE_NAME = "com.ibm.teampdp.synchronization.ui.model.messages"; //$NON-NLS-1$

	/**
	 * Initialization
	 */
	static {
		// NLS matches keys to fields by name through reflection, so renaming a field also needs
		// the same rename of its key in the bundle's properties file.
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	/**
	 * Constructor
	 */
	private Messages() {
		// Is Empty
	}


	// Messages of the deactivate desynchronization manager

	public static String DeactivateDesynchronizationManager_added;
	/**
	 * These fields must stay public, static and non-final so NLS can assign them when the class
	 * loads.
	 */
	public static String DeactivateDesynchronizationManager_No_change_set_in_stream;
	public static String DeactivateDesynchronizationManager_No_mergeable;
	public static String DeactivateDesynchronizationManager_removed;
	public static String DeactivateDesynchronizationManager_Server_connection_lost;
	public static String DeactivateDesynchronizationManager_some_changeset_added_removed;
	public static String DeactivateDesynchronizationManager_Stream_not_found;
	public static String DeactivateDesynchronizationManager_Work_item_not_found;

}
