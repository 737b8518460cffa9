/*
 * Holds the localized texts for the advisor messages as public static String fields, which the
 * static initializer fills from the bundle in this package by matching each field name to a
 * property key. The two getString methods then pass one of those texts, not a property name, to
 * NLS.bind to substitute {0}, {1}… placeholders.
 */
package com.ibm.teampdp.advisor.pac.client;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {

	/**
	 * Base name of the properties bundle; NLS looks up messages.properties, plus any locale
	 * variants, in this package.
	 */
	private static final String BUNDLE_NAME = "com.ibm.teampdp.advisor.pac.client.messages"; //$NON-NLS-1$

	public static final String copyright = "Licensed Materials - Property of Exampleco\n"
        + "5725-H03\n"
        + "(C) Copyright Exampleco 2014, 2018.   All rights reserved.\n"
        + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Exampleco."; //$NON-NLS-1$

	/**
	 * Each field gets the bundle value whose key equals the field name, so renaming a field also
	 * means renaming its property key.
	 */
	public static String OverrideSummary;
	public static String OverrideDescription;
	public static String OverrideDesignArtifacts;

	public static String OverrideDetail;

	public static String MoreDetail;
	public static String OverrideFilesView;
	public static String ExistInUpper;
	public static String ExistInLower;

	public static String CreationSummary;
	public static String CreationDescription;
	public static String CreationDesignArtifacts;
	public static String CreationDetail;
	public static String CreationFilesView;

	public static String MultipleDesignSummary;
	public static String MultipleDesignDescription;
	public static String MultipleDesignDetail;

	public static String MultipleGeneratedSummary;
	public static String MultipleGeneratedDescription;
	public static String MultipleGeneratedDetail;

	public static String GeneratedAssociationSummary;
	public static String GeneratedAssociationDescription;
	public static String GeneratedAssociationDetail;
	public static String GeneratedAssociationFilesView;

	public static String ObsoleteGenerationSummary;
	public static String ObsoleteGenerationDescription;
	public static String ObsoleteGenerationDetail;
	public static String ObsoleteGenerationFilesView;

	public static String UnresolvedLinksSummary;
	public static String UnresolvedLinksDescription;
	public static String UnresolvedLinksUpdatedFilesDetail;
	public static String UnresolvedLinksDeletedFilesDetail;
	public static String UnresolvedLinksUpdatedFilesView;
	public static String UnresolvedLinksDeletedFilesView;

	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	/**
	 * Private so the class is only used through its static fields and methods.
	 */
	private Messages() {
	}

	/**
	 * Callers pass the loaded text itself, such as Messages.CreationSummary, as key, so the result
	 * is that text run through NLS.bind with no arguments.
	 */
	public static String getString(String key) {
		return NLS.bind(key, null);
	}
	
	/**
	 * Substitutes arguments[i] for each {i} in the text; for example a text with {0} and {1} given
	 * {"3", label} puts "3" at {0} and the label at {1}.
	 */
	public static String getString(String key, Object[] arguments) {
		return NLS.bind(key, arguments);
	}
}
