/*
 * Provides the middle wizard page, which analyzes the chosen work item and stream for modified
 * designs when it is first shown. It shows them in a list. The analysis runs in a background job
 * and fills the design, change set, error and generated file collections that the wizard and the
 * last page read. A flag, cleared by the first page on each new choice, decides whether showing
 * the page starts a new analysis. The job's results reach the list on the UI thread, which also
 * refreshes the last page if it is already open.
 */
package com.ibm.teampdp.synchronization.ui.view;

import com.ibm.pdp.explorer.view.service.PTWidgetTool;
import com.ibm.pdp.server.repository.PTRepositoryManager;
import com.ibm.team.repository.client.ITeamRepository;
import com.ibm.team.repository.common.TeamRepositoryException;
import com.ibm.team.scm.common.IWorkspace;
import com.ibm.team.workitem.common.model.IWorkItem;
import com.ibm.teampdp.synchronization.ui.model.DeactivateDesynchronizationDesignStateIDs;
import com.ibm.teampdp.synchronization.ui.model.DeactivateDesynchronizationManager;
import com.ibm.teampdp.synchronization.ui.model.DeactivateDesynchronizatonError;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.ListViewer;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;

public class DeactivateDesynchronizationWizardPageModifiedDesigns extends WizardPage
{
	public static final String copyright = "Licensed Materials - Property of Example Vendor\n" + //$NON-NLS-1$
			"5725-H03\n" + //$NON-NLS-1$
			"(C) Copyright Example Vendor 2017.   All rights reserved.\n" + //$NON-NLS-1$
			"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$

	private ListViewer _listViewer = null;
	/**
	 * Stays true until the first page resets it, so going back and forth without a new choice does
	 * not analyze again.
	 */
	private boolean areDataInitialized = false;
	private List<DeactivateDesynchronizationDesignStateIDs> allDesignStateIds;
	private List<String> changesetsUUIDs = null;
	private List<DeactivateDesynchronizatonError> errors = null;

	public void setDataInitialized(boolean areDataInitialized)
	{
		this.areDataInitialized = areDataInitialized;
	}

	public TreeSet<String> getGenSuperRefs()
	{
		return genSuperRefs;
	}

	protected DeactivateDesynchronizationWizardPageModifiedDesigns(String pageName)
	{
		super(pageName);
		setTitle(Messages.DeactivateDesynchronizationWizardPageModifiedDesigns_modified_designs);
		setDescription(Messages.DeactivateDesynchronizationWizardPageModifiedDesigns_List_of_modified);
	}

	public void createControl(Composite parent)
	{
		// create ui
		Composite composite = PTWidgetTool.createComposite(parent, 1, false);
		_listViewer = new ListViewer(composite, SWT.H_SCROLL | SWT.V_SCROLL | SWT.BORDER);
		GridData gd_ListViewer = new GridData(SWT.FILL, SWT.FILL, true, true);
		_listViewer.getList().setLayoutData(gd_ListViewer);
		setControl(composite);
		_listViewer.setContentProvider(new ArrayContentProvider());
	}

	@Override
	public void setVisible(boolean visible)
	{
		super.setVisible(visible);

		if (visible && !areDataInitialized)
		{
			// The flag is set before the job starts, so a quick hide and show does not schedule a
			// second analysis.
			areDataInitialized = true;
			DeactivateDesynchronizationWizardPage prevPage = (DeactivateDesynchronizationWizardPage) getPreviousPage();
			IWorkItem workItem = prevPage.getWorkItem();
			IWorkspace stream = prevPage.getStream();
			updateModifiedDesigns(workItem, stream);
		}
	}

	private TreeSet<String> modifiedDesigns = null;
	private TreeSet<String> genSuperRefs = null;

	private void updateModifiedDesigns(final IWorkItem workItem, final IWorkspace stream)
	{
		// Fresh collections are made for each run, so results from an earlier choice do not mix
		// in.
		modifiedDesigns = new TreeSet<String>();
		genSuperRefs = new TreeSet<String>();
		changesetsUUIDs = new ArrayList<String>();
		errors = new ArrayList<DeactivateDesynchronizatonError>();

		ITeamRepository repo = PTRepositoryManager.getTeamRepository();
		// Without a repository connection the page throws at once, and no job is scheduled.
		if (repo == null)
		{
			throw new RuntimeException(Messages.DeactivateDesynchronizationWizardPageModifiedDesigns_Sever_connection_lost);
		}

		// The job fills its own set of generated files; the UI thread takes them in once it is done.
		final TreeSet<String> superRefs = genSuperRefs;
		// The job writes into its own set. The results are copied into superRefs on the UI thread
		// only, and superRefs is the set captured when this call began. A later call replaces
		// genSuperRefs with a new set, so a late earlier job cannot feed the new set.
		final TreeSet<String> analyzedSuperRefs = new TreeSet<String>();

		// analyze the work item in the background
		final Job newJob = new Job("Analyzing work item.") //$NON-NLS-1$
		{
			@Override
			protected IStatus run(IProgressMonitor monitor)
			{
				// allDesignStateIds stays null until the analysis returns. Until then, the
				// wizard's createItem takes the branch that marks the item complete.
				try
				{
					// analyze work item
					allDesignStateIds = DeactivateDesynchronizationManager.analyze(workItem, stream, modifiedDesigns, analyzedSuperRefs, monitor, true, changesetsUUIDs, null, errors);

					// error or cannot find any designs
					if (allDesignStateIds == null || allDesignStateIds.size() == 0) {
						// A null or empty result gets an extra error, so the wizard's item carries
						// a reason.
						DeactivateDesynchronizatonError error = new DeactivateDesynchronizatonError(true, Messages.DeactivateDesynchronizationWizardPageModifiedDesigns_Modified_design_not_found);
						errors.add(error);
					}
				}
				catch (TeamRepositoryException e1)
				{
					e1.printStackTrace();
					// A repository failure is recorded as an error, with the flag set to false.
					// The list is still refreshed below.
					errors.add(new DeactivateDesynchronizatonError(false, e1.toString()));
				}

				// Refresh the list of modified designs
				Display.getDefault().asyncExec(new Runnable()
				{
					public void run()
					{
						// Runs later on the UI thread, because widgets cannot be touched from the
						// job.
						_listViewer.setInput(modifiedDesigns);
						_listViewer.refresh();
						// hand on the generated files; the last page, when shown already, rereads them
						superRefs.addAll(analyzedSuperRefs);
						// If the user has already moved on to the generated files page, that page
						// is shown again so that it rereads the now filled set.
						if (getContainer().getCurrentPage() == getNextPage())
						{
							getNextPage().setVisible(true);
						}
					}
				});
				return Status.OK_STATUS;
			}
		};

		newJob.setUser(true);
		newJob.schedule();
	}

	public List<DeactivateDesynchronizationDesignStateIDs> getAllDesignStateIds()
	{
		return allDesignStateIds;
	}

	public List<String> getChangesetsUUIDs()
	{
		return changesetsUUIDs;
	}

	public List<DeactivateDesynchronizatonError> getErrors()
	{
		return this.errors;
	}
}
