/*
 * Holds the localized message texts used by the command-line subcommands as public static strings.
 * When the class first loads, its static initializer passes the bundle name and this class to
 * Eclipse NLS. NLS reads the matching properties file and assigns each public static String field
 * the text stored under the key equal to the field's name. Callers then read the fields directly,
 * or pass them to NLS.bind to fill in {0}-style placeholders, as the status command does for a
 * missing argument. All access goes through the static fields.
 */
package com.ibm.teampdp.cli.internal.nls;

import org.eclipse.osgi.util.NLS;

public class Messages {
	public static final String copyright = "Licensed Materials - Property of Example Corp.\n(C) Copyright Example Corp.   All rights reserved.";
	
	/**
	 * Base name of the properties resource: a messages.properties file in this package on the
	 * class path, with locale-specific variants chosen by NLS for the default locale. Changing
	 * this value sends every lookup to a different file.
	 */
	private static final String BUNDLE_NAME = "com.ibm.teampdp.cli.internal.nls.messages"; //$NON-NLS-1$
	/**
	 * Each field below is filled by name, so its spelling must match a key in the properties file
	 * exactly; renaming a field without renaming its key leaves it without its text. The fields
	 * cannot be final because NLS assigns them after class loading. This first one is passed to
	 * NLS.bind with the option name as its only argument, so its text uses {0}.
	 */
	public static String RPPCliCommand_MISSING_REQUIRED_ARGUMENT;
	public static String RPPCliCommand_SANBOX_NOT_FOUND;
	public static String RPPCliCommand_MAPPING_FILE_NOT_FOUND;
	public static String RPPCliCommand_WRONG_SYNTAXE;
	public static String RPPCliCommand_SHAREABLE_NOT_FOUND;
	public static String RPPCliCommand_COMPONENT_NOT_FOUND;
	public static String RPPCliCommand_LANGDEF_NOT_FOUND;
	public static String RPPCliCommand_DATASET_NOT_FOUND;
	public static String RPPCliCommand_LANGDEF_ASSOCIATION_ERROR;
	public static String RPPCliCommand_DATASET_ASSOCIATION_ERROR;
	public static String RPPCliCommand_FAILURE;
	public static String RPPCliCommandOpts_OPTION_HELP_MAPPING_FILE;
	public static String RPPCliCommandOpts_OPTION_CHEKING;

	public static String RPPCliCommand_SHARING_ERROR;
	public static String RPPCliCommand_WORKSPACE_NOT_FOUND;
	public static String RPPCliCommand_MULTIPLE_WORKSPACES_FOUND;
	public static String RPPCliCommandOpts_OPTION_HELP_SANDBOX;
	public static String RPPCliCommandOpts_OPTION_HELP_WORKSPACE;
	public static String RPPCliCommandOpts_OPTION_HELP_LOCATION;
	public static String RPPCliCommandOpts_OPTION_HELP_OPT_PROJECT_AREA;
	public static String RPPCliCommandOpts_OPTION_HELP_OPT_STREAM;
	public static String RPPCliCommandOpts_OPTION_HELP_OPT_COMMENT;
	/**
	 * Help text the status command's option list shows for its status file option.
	 */
	public static String RPPCliCommandOpts_OPTION_HELP_OPT_STATUS_FILE;
	public static String RPPCliCommandOpts_OPTION_HELP_OPT_NO_REFRESH;
	public static String RPPCliCommandOpts_OPTION_HELP_OPT_STRATEGY;
	public static String RPPCliCommandOpts_OPTION_HELP_OPT_SEPARATE_COB_COMP;
	public static String RPPUploadSandoxCommand_CHECKIN_ALL_END;
	public static String RPPUploadSandoxCommand_CHECKIN_ALL_START;
	public static String RPPUploadSandoxCommand_CHECKIN_COMPONENT;
	public static String RPPUploadSandoxCommand_CHECKIN_ERROR_COMPONENT;
	public static String RPPUploadSandoxCommand_CHECKIN_ERROR_COMPONENT_NOT_FOUND;
	public static String RPPUploadSandoxCommand_CHECKIN_FOLDER;
	public static String RPPUploadSandoxCommand_CHECKIN_NEW_FOLDER;
	public static String RPPUploadSandoxCommand_CS_CREATE;
	public static String RPPUploadSandoxCommand_CS_BY_AFFINITY_CREATE;
	public static String RPPUploadSandoxCommand_CS_CREATE_FAILED;
	public static String RPPUploadSandoxCommand_DELIVER_COMPONENT;
	public static String RPPUploadSandoxCommand_DELIVER_END;
	public static String RPPUploadSandoxCommand_DELIVER_ERROR;
	public static String RPPUploadSandoxCommand_DELIVER_NEW_COMPONENT;
	public static String RPPUploadSandoxCommand_DELIVER_START;
	public static String RPPUploadSandoxCommand_INTO_COMPONENT;
	public static String RPPUploadSandoxCommand_REFRESH_ALL_END;
	public static String RPPUploadSandoxCommand_REFRESH_ALL_START;
	public static String RPPUploadSandoxCommand_SHARE_ERROR_OVERLAPING;
	public static String RPPUploadSandoxCommand_SHARE_FOLDER;
	/**
	 * The status command appends the file path directly onto this text, so any separator between
	 * the two must come from the stored text.
	 */
	public static String RPPUploadSandoxCommand_STATUS_READ_ERROR;
	public static String RPPUploadSandoxCommand_CHECKIN_ALL_ERROR;
	public static String RPPUploadSandoxCommand_CHEKIN_FOLDER_ERROR;
	public static String RPPUploadSandoxCommand_COMP_CREATION;
	public static String RPPUploadSandoxCommand_CS_CREATION;
	public static String RPPUploadSandoxCommand_CS_CREATION_ERROR;
	public static String RPPUploadSandoxCommand_ERROR_COMP_CREATION;
	public static String RPPUploadSandoxCommand_ERROR_DELIVER;
	public static String RPPUploadSandoxCommand_ERROR_PA_NOT_FOUND;
	public static String RPPUploadSandoxCommand_ERROR_PWS_NOT_FOUND;
	public static String RPPUploadSandoxCommand_ERROR_STREAM_NOT_FOUND;
	public static String RPPUploadSandoxCommand_REPO_TIMEOUT;
	public static String RPPUploadSandoxCommand_SHARE_ERROR;
	public static String RPPUploadSandoxCommand_UPLOAD_END;
	public static String RPPUploadSandoxCommand_UPLOAD_START;
	public static String RPPUploadSandoxCommand_NO_CONFIG_FOLDER;
	public static String RPPUploadSandoxCommand_NO_MAGIC_PROPERTIES;
	public static String RPPUploadSandoxCommand_REPO_TIMEOUT_RECO;
	public static String RPPUploadSandoxCommand_SHARE_FOLDER_ACCEPT_COMPONENT;
	public static String RPPUploadSandoxCommand_LINK_WORKITEM_CS_ERROR;
	public static String RPPCliCommandOpts_OPTION_OPT_WORKITEM;
	public static String RPPUploadSandoxCommand_LINK_WI_CHANGESET_START;
	public static String RPPUploadSandoxCommand_LINK_WI_CHANGESET_END;
	/**
	 * These keys work like all the others, so their numeric suffixes must stay exactly as written
	 * to keep matching the properties file.
	 */
	public static String RepoUtil_9;
	public static String RepoUtil_10;
	public static String RepoUtil_11;

	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
		new Messages();
	}

	/**
	 * Private, so no other class can create instances; the class only carries the static fields.
	 */
	private Messages() {
	}
}
