/*
 * Defines the localized UI strings for the desynchronization dialog, its wizard pages and a cache
 * refresh action. Loading the class runs the static initializer, which has NLS fill each public
 * static String field from the properties bundle entry whose key matches the field name, so the
 * fields hold text only after class loading completes.
 */
package com.ibm.teampdp.synchronization.ui.view;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {

	/**
	 * A fixed notice text constant, kept separate from the translated strings.
	 */
	public static final String copyright = 
	"Licensed Materials - Property of Acme\n" + //$NON-NLS-1$
	"5725-H03\n" + //$NON-NLS-1$
	"(C) Copyright Acme Corp. 2017.   All rights reserved.\n" + //$NON-NLS-1$
	"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Corp." ; //$NON-NLS-1$
	
	/**
	 * Base name of the bundle, so NLS looks up messages.properties in this package and picks
	 * locale variants such as messages_fr.properties for the current locale.
	 */
	private static final String BUNDLE_NAME = "com.ibm.teampdp.synchronization.ui.view.messages"; //$NON-NLS-1$

	/**
	 * Each field name must equal its key in the bundle exactly; renaming one side alone leaves
	 * that field without its translated text.
	 */
	public static String DeactivateDesynchronizationDialog_Add;
	public static String DeactivateDesynchronizationDialog_Delete;
	public static String DeactivateDesynchronizationDialog_Desynchronization_dialog;
	public static String DeactivateDesynchronizationDialog_Error_warning;
	public static String DeactivateDesynchronizationDialog_Modified_design_not_found;
	public static String DeactivateDesynchronizationDialog_Server_connection_lost;
	public static String DeactivateDesynchronizationDialog_Stream;
	public static String DeactivateDesynchronizationDialog_Update;
	public static String DeactivateDesynchronizationDialog_Work_item;
	public static String DeactivateDesynchronizationDialog_WorkItem_and_scope;
	public static String DeactivateDesynchronizationWizard_New_desynchronization_item;
	public static String DeactivateDesynchronizationWizardPage_Create_a_new_item;
	public static String DeactivateDesynchronizationWizardPage_Missing_stream;
	public static String DeactivateDesynchronizationWizardPage_Missing_work_item;
	public static String DeactivateDesynchronizationWizardPage_Stream;
	public static String DeactivateDesynchronizationWizardPage_This_workitem_already_exist;
	public static String DeactivateDesynchronizationWizardPage_Work_item;
	public static String DeactivateDesynchronizationWizardPageGenSuperRefs_Potentially_impacted;
	public static String DeactivateDesynchronizationWizardPageGenSuperRefs_impacted_generated_file;
	public static String DeactivateDesynchronizationWizardPageModifiedDesigns_List_of_modified;
	public static String DeactivateDesynchronizationWizardPageModifiedDesigns_modified_designs;
	public static String DeactivateDesynchronizationWizardPageModifiedDesigns_Modified_design_not_found;
	public static String DeactivateDesynchronizationWizardPageModifiedDesigns_Sever_connection_lost;
	public static String GenerationCacheRefreshAction_Create_cache;

	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	/**
	 * Private so the class is never instantiated; callers read the static fields directly.
	 */
	private Messages() {
	}
}
