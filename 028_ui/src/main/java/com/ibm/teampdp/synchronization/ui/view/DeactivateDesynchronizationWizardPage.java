/*
 * Provides the first wizard page, where the user picks a work item and then a stream from the same
 * repository through two selection dialogs. The full work item is fetched in a background job, and
 * the job posts the label update back to the UI thread. Each new choice tells the next page to
 * redo its analysis. The completeness check also rejects a work item and stream pair whose built
 * item the manager already holds.
 */
package com.ibm.teampdp.synchronization.ui.view;

import com.ibm.pdp.explorer.view.service.PTWidgetTool;
import com.ibm.team.filesystem.ui.WORKSPACES_OR_STREAMS;
import com.ibm.team.filesystem.ui.WorkspaceAndStreamSelectionDialog;
import com.ibm.team.filesystem.ui.WorkspaceAndStreamSelectionDialogOptions;
import com.ibm.team.filesystem.ui.wrapper.AbstractPlaceWrapper;
import com.ibm.team.repository.client.ITeamRepository;
import com.ibm.team.repository.common.TeamRepositoryException;
import com.ibm.team.scm.common.IWorkspace;
import com.ibm.team.workitem.common.model.IWorkItem;
import com.ibm.team.workitem.common.model.IWorkItemHandle;
import com.ibm.team.workitem.rcp.ui.workitempicker.WorkItemSelectionDialog;
import com.ibm.teampdp.synchronization.ui.model.DeactivateDesynchronizationItem;
import com.ibm.teampdp.synchronization.ui.model.DeactivateDesynchronizationManager;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Text;

public class DeactivateDesynchronizationWizardPage extends WizardPage
{
	public static final String copyright = "Licensed Materials - Property of Example Vendor\n" + //$NON-NLS-1$
			"5725-H03\n" + //$NON-NLS-1$
			"(C) Copyright Example Vendor 2017.   All rights reserved.\n" + //$NON-NLS-1$
			"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$

	private Button _chooseStreamButton;
	private Button _chooseWorkItemButton;
	private Text _workItemText;
	private Text _streamText;

	private IWorkItem _workItem;
	private IWorkspace _stream;
	/**
	 * This is the repository of the last chosen work item. The stream button does nothing while it
	 * is null, so a work item must be picked before a stream.
	 */
	private ITeamRepository repo;

	private DeactivateDesynchronizationManager _ddm;

	protected DeactivateDesynchronizationWizardPage(String pageName, DeactivateDesynchronizationManager ddm)
	{
		super(pageName);
		this._ddm = ddm;
		setTitle(Messages.DeactivateDesynchronizationWizardPage_Create_a_new_item);
	}

	public void createControl(Composite parent)
	{
		// create ui
		Composite composite = PTWidgetTool.createComposite(parent, 1, false);
		createBaseGroup(composite);
		setControl(composite);
	}

	/**
	 * Create group
	 * 
	 * @param parent
	 *            parent composite
	 */
	protected void createBaseGroup(Composite parent)
	{
		// The grid has three columns, so each row holds a label, a read-only text field and a
		// "..." button.
		Composite composite = PTWidgetTool.createComposite(parent, 3, false);
		GridData gd_composite = (GridData) composite.getLayoutData();
		gd_composite.grabExcessVerticalSpace = true;

		PTWidgetTool.createLabel(composite, Messages.DeactivateDesynchronizationWizardPage_Work_item);
		_workItemText = PTWidgetTool.createTextField(composite, false, true);
		_chooseWorkItemButton = PTWidgetTool.createPushButton(composite, "...", true); //$NON-NLS-1$
		addSelectionListener(_chooseWorkItemButton);

		PTWidgetTool.createLabel(composite, Messages.DeactivateDesynchronizationWizardPage_Stream);
		_streamText = PTWidgetTool.createTextField(composite, false, true);
		_chooseStreamButton = PTWidgetTool.createPushButton(composite, "...", true); //$NON-NLS-1$
		addSelectionListener(_chooseStreamButton);
	}

	protected void addSelectionListener(Button pbControl)
	{
		pbControl.addSelectionListener(new SelectionAdapter()
		{
			@Override
			public void widgetSelected(SelectionEvent e)
			{
				handleButtonSelected(e);
			}

		});
	}

	protected void handleButtonSelected(SelectionEvent e)
	{
		if (e.widget == _chooseWorkItemButton)
		{
			IWorkItemHandle workItemHandle = WorkItemSelectionDialog.getWorkItem(Display.getDefault().getActiveShell());
			// A null handle means the dialog was closed without a choice, and the current work
			// item is kept.
			if (workItemHandle == null)
				return;

			// reset next page
			DeactivateDesynchronizationWizardPageModifiedDesigns next = (DeactivateDesynchronizationWizardPageModifiedDesigns) getNextPage();
			// Clearing the flag makes the modified designs page run its analysis again the next
			// time it is shown, so that it uses the new work item.
			next.setDataInitialized(false);

			repo = (ITeamRepository) workItemHandle.getOrigin();

			// retrieve the full work item
			final Job newJob = new Job("Retrieve work item") //$NON-NLS-1$
			{
				@Override
				public IStatus run(IProgressMonitor monitor)
				{
					ITeamRepository repo = (ITeamRepository) workItemHandle.getOrigin();
					try
					{
						// The handle alone lacks the id and the summary, so the complete item is
						// fetched here, off the UI thread.
						final IWorkItem workItem = (IWorkItem) repo.itemManager().fetchCompleteItem(workItemHandle, 1, new NullProgressMonitor());
						_workItem = workItem;
						Display.getDefault().syncExec(new Runnable()
						{
							public void run()
							{
								// This must run on the UI thread because it touches widgets. It
								// shows, for example, "[123] Fix report" for work item 123 and
								// re-evaluates completeness.
								_workItemText.setText('[' + String.valueOf(workItem.getId()) + "] " + workItem.getHTMLSummary().getPlainText()); //$NON-NLS-1$
								setPageComplete(isPageComplete());
							}
						});
						
					}
					catch (TeamRepositoryException e)
					{
						// On failure the previous _workItem and label stay unchanged, and the job
						// still reports OK.
						e.printStackTrace();
					}
					return Status.OK_STATUS;
				}
			};
			newJob.setUser(true);
			newJob.schedule();
		}

		else if (e.widget == _chooseStreamButton && repo != null)
		{
			// These options limit the dialog to streams only, with no workspace/stream radio
			// choice, and search the repository of the chosen work item.
			WorkspaceAndStreamSelectionDialogOptions options = new WorkspaceAndStreamSelectionDialogOptions();
			options.setShowWorkspaces(WORKSPACES_OR_STREAMS.STREAMS);
			options.setShowWorkspacesRadio(false);
			options.setForceRepo(false);
			options.setTarget(null);
			options.setComponents(null);
			options.setExactOwnerName(null);
			options.setFilter(null);

			IWorkspace stream = null;
			AbstractPlaceWrapper streamWrapper = WorkspaceAndStreamSelectionDialog.getWorkspaceOrStream(Display.getDefault().getActiveShell(), repo, options);

			if (streamWrapper != null)
			{
				// reset next page
				DeactivateDesynchronizationWizardPageModifiedDesigns next = (DeactivateDesynchronizationWizardPageModifiedDesigns) getNextPage();
				// The next page is reset as soon as the dialog returns a choice, even when the
				// choice is then rejected below.
				next.setDataInitialized(false);

				// select stream
				ITeamRepository streamRepository = streamWrapper.getRepository();
				stream = streamWrapper.getWorkspace();

				// Only a real stream with a known repository is taken. A workspace or an
				// incomplete wrapper leaves the previous stream in place.
				if (streamRepository != null && stream != null && stream.isStream())
				{
					_stream = stream;
					_streamText.setText(stream.getName());
					setPageComplete(isPageComplete());
				}
			}
		}
	}

	public IWorkItem getWorkItem()
	{
		return _workItem;
	}

	public IWorkspace getStream()
	{
		return _stream;
	}

	/**
	 * Besides answering, this sets the page's error message for the first failing check. The
	 * checks run in order: missing work item, missing stream, already existing item.
	 */
	public boolean isPageComplete()
	{
		if (_workItem == null)
		{
			String message = Messages.DeactivateDesynchronizationWizardPage_Missing_work_item;
			setErrorMessage(message);
			return false;
		}

		if (_stream == null)
		{
			String message = Messages.DeactivateDesynchronizationWizardPage_Missing_stream;
			setErrorMessage(message);
			return false;
		}

		// test redundancy
		DeactivateDesynchronizationItem ddi = ((DeactivateDesynchronizationWizard) getWizard()).createItem();
		// The candidate comes from the wizard's createItem with the current choices. It is
		// compared against the manager's items through their contains test.
		if (this._ddm.getItems().contains(ddi)) {
			String message = Messages.DeactivateDesynchronizationWizardPage_This_workitem_already_exist;
			setErrorMessage(message);
			return false;
		}

		// Clears any message left by an earlier failed check.
		setErrorMessage(null);
		return true;
	}
}
