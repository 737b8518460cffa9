/*
 * Builds one deactivate-desynchronization item from three wizard pages. The first page picks a
 * work item and a stream. The second page analyzes them for modified designs. The third page lists
 * the generated files found by that analysis. On finish, createItem reads the first two pages, the
 * manager passed to the constructor receives the item, and getNewItem returns it afterwards.
 */
package com.ibm.teampdp.synchronization.ui.view;

import com.ibm.team.scm.common.IWorkspace;
import com.ibm.team.workitem.common.model.IWorkItem;
import com.ibm.teampdp.synchronization.ui.model.DeactivateDesynchronizationDesignStateIDs;
import com.ibm.teampdp.synchronization.ui.model.DeactivateDesynchronizationItem;
import com.ibm.teampdp.synchronization.ui.model.DeactivateDesynchronizationManager;
import com.ibm.teampdp.synchronization.ui.model.DeactivateDesynchronizatonError;

import java.util.List;

import org.eclipse.jface.wizard.Wizard;

public class DeactivateDesynchronizationWizard extends Wizard
{

	public static final String copyright = "Licensed Materials - Property of Example Vendor\n" + //$NON-NLS-1$
			"5725-H03\n" + //$NON-NLS-1$
			"(C) Copyright Example Vendor 2017.   All rights reserved.\n" + //$NON-NLS-1$
			"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$

	private DeactivateDesynchronizationWizardPage workItemPage;
	private DeactivateDesynchronizationWizardPageModifiedDesigns modifiedDesignsPage;
	private DeactivateDesynchronizationWizardPageGenSuperRefs genSuperRefsPage;
	
	private DeactivateDesynchronizationManager _ddm = null;
	/**
	 * Set only in performFinish, so it is still null after a cancelled wizard.
	 */
	private DeactivateDesynchronizationItem newItem;
	public DeactivateDesynchronizationItem getNewItem(){
		return newItem;
	}

	public DeactivateDesynchronizationWizard(DeactivateDesynchronizationManager mgr)
	{
		setWindowTitle(Messages.DeactivateDesynchronizationWizard_New_desynchronization_item);
		this._ddm = mgr;
	}

	@Override
	public boolean performFinish()
	{
		DeactivateDesynchronizationItem ddi = createItem();

		_ddm.addNewItem(ddi);
		
		newItem = ddi;

		return true;
	}

	public void addPages()
	{
		// The order is required: the pages cast getNextPage and getPreviousPage to each other's
		// types, so this work item page must be first, the modified designs page second and the
		// generated files page last.
		workItemPage = new DeactivateDesynchronizationWizardPage("deactivateDesynchronizationPage", _ddm); //$NON-NLS-1$
		addPage(workItemPage);
		modifiedDesignsPage = new DeactivateDesynchronizationWizardPageModifiedDesigns("modifiedDesignsPage"); //$NON-NLS-1$
		addPage(modifiedDesignsPage);
		genSuperRefsPage = new DeactivateDesynchronizationWizardPageGenSuperRefs("generatedFileSuperRef");
		addPage(genSuperRefsPage);
	}

	/**
	 * The first page's completeness check also calls this, to detect duplicates before any
	 * analysis has run, so the analysis lists can still be null here.
	 */
	DeactivateDesynchronizationItem createItem()
	{
		IWorkItem workItem = workItemPage.getWorkItem();
		int workItemNumber = workItem.getId();
		String workItemSummary = workItem.getHTMLSummary().getPlainText();
		String workItemUUID = workItem.getItemId().getUuidValue();

		IWorkspace stream = workItemPage.getStream();
		String streamTitle = stream.getName();
		String streamUUID = stream.getItemId().getUuidValue();

		List<DeactivateDesynchronizationDesignStateIDs> dddStateIDs = modifiedDesignsPage.getAllDesignStateIds();
		List<String> changesetUUIDs = modifiedDesignsPage.getChangesetsUUIDs();
		List<DeactivateDesynchronizatonError> errors = modifiedDesignsPage.getErrors();

		// create item
		DeactivateDesynchronizationItem ddItem = new DeactivateDesynchronizationItem(workItemNumber, workItemSummary, workItemUUID, streamTitle, streamUUID);
		// A null design-state list means the analysis has produced nothing yet, and the item is
		// then only marked complete. Otherwise the item's change set UUIDs are replaced by the
		// analyzed ones. Only the first error is kept: errors [e1, e2] set e1. The design state
		// IDs are appended.
		if (dddStateIDs != null)
		{
			ddItem.getChangeSetUUIDs().clear();
			for (String uuid : changesetUUIDs)
				ddItem.getChangeSetUUIDs().add(uuid);
			if(errors != null && errors.size() != 0)
				ddItem.setError(errors.get(0));

			ddItem.getDesignStateIDs().addAll(dddStateIDs);
		}
		else {
			ddItem.setToComplete(true);
		}
		
		return ddItem ;
	}
}
