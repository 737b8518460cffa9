/*
 * Binds the message strings in this package to a resource bundle with Eclipse NLS: the class
 * initializer fills every public static String field from the properties bundle named by
 * BUNDLE_NAME, matching field names to keys. Advisors then pass one of those loaded strings to
 * getString, which substitutes numbered placeholders with the given values.
 */
package com.ibm.teampdp.advisor.client;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
	public static final String copyright = "Licensed Materials - Property of Example Corp\n"
			+ "5725-H03\n"
			+ "(C) Copyright Example Corp. 2018.   All rights reserved.\n"
			+ "US Government Users Restricted Rights - "
			+ "Use, duplication or disclosure restricted by GSA ADP Schedule "
			+ "Contract with Example Corp.";

	/**
	 * Base name of the properties bundle: NLS finds the file from this dotted name, so moving or
	 * renaming the file means changing this string.
	 */
	private static final String BUNDLE_NAME = "com.ibm.teampdp.advisor.client.messages"; //$NON-NLS-1$

	/**
	 * Each public static String field is filled by NLS from the key with the exact same name, so
	 * renaming a field without renaming its key breaks that message.
	 */
	public static String PDPClientDeliverAdvisorDetailProvider_0;
	public static String PDPClientDeliverAdvisorDetailProvider_1;
	public static String PDPClientDeliverAdvisorDetailProvider_2;
	public static String PDPClientDeliverAdvisorDetailProvider_3;

	public static String PDPClientDeliverAdvisor_1;
	public static String PDPClientDeliverAdvisor_2;

	public static String PDPFileAdvisorDetailProvider_0;
	public static String PDPFileAdvisorDetailProvider_3;

	/**
	 * Most problem kinds below have a summary, description, detail and view text, so adding a new
	 * kind means adding all of these fields and matching keys.
	 */
	public static String GeneratedPairSummary;
	public static String GeneratedPairDescription;
	public static String GeneratedPairDetail;
	public static String GeneratedPairFilesView;

	public static String GeneratedFileSyncSummary;
	public static String GeneratedFileSyncDescription;
	public static String GeneratedFileSyncDetail;
	public static String GeneratedFileSyncFilesView;

	public static String GeneratedFileReadOnlyPatternSummary;
	public static String GeneratedFileReadOnlyPatternDescription;
	public static String GeneratedFileReadOnlyPatternDetail;
	public static String GeneratedFileReadOnlyPatternFilesView;

	public static String ReconciliationWarningSummary;
	public static String ReconciliationWarningDescription;
	public static String ReconciliationWarningDetail;
	public static String ReconciliationWarningFilesView;

	public static String DesignFileIncomingSummary;
	public static String DesignFileIncomingDescription;
	public static String DesignFileIncomingDetail;
	public static String DesignFileIncomingView;

	public static String DesignFileOutgoingSummary;
	public static String DesignFileOutgoingDescription;
	public static String DesignFileOutgoingDetail;
	public static String DesignFileOutgoingView;

	public static String UnresolvedLinksSummary;
	public static String UnresolvedLinksDescription;
	public static String UnresolvedLinksUpdatedFilesDetail;
	public static String UnresolvedLinksDeletedFilesDetail;
	public static String UnresolvedLinksUpdatedFilesView;
	public static String UnresolvedLinksDeletedFilesView;

	public static String ProjectDiagramSummary;
	public static String ProjectDiagramDescription;
	public static String ProjectDiagramAddedFilesDetail;
	public static String ProjectDiagramUpdatedFilesDetail;
	public static String ProjectDiagramDeletedFilesDetail;
	public static String ProjectDiagramAddedFilesView;
	public static String ProjectDiagramUpdatedFilesView;
	public static String ProjectDiagramDeletedFilesView;

	public static String MoreDetail;

	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	/**
	 * Private so the class is used only through its static fields and helpers.
	 */
	private Messages() {
	}

	/**
	 * The argument is the already loaded message text, not a bundle key: it is used as the pattern
	 * for NLS.bind, here with no bindings.
	 */
	public static String getString(String key) {
		return NLS.bind(key, null);
	}

	/**
	 * Replaces {0}, {1} and so on in the pattern with the entries of parameters, so a pattern such
	 * as "{0} files" with {"3"} gives "3 files".
	 */
	public static String getString(String key, Object[] parameters) {
		return NLS.bind(key, parameters);
	}

}
