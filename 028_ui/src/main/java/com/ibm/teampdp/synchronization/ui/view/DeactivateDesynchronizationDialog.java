package com.ibm.teampdp.synchronization.ui.view;

import com.ibm.etools.webtools.flatui.SnappyTableViewer;
import com.ibm.pdp.explorer.plugin.PTExplorerPlugin;
import com.ibm.pdp.explorer.view.service.PTWidgetTool;
import com.ibm.pdp.server.repository.PTRepositoryManager;
import com.ibm.team.repository.client.ITeamRepository;
import com.ibm.team.repository.common.IItemHandle;
import com.ibm.team.repository.common.TeamRepositoryException;
import com.ibm.team.repository.common.UUID;
import com.ibm.team.scm.common.IWorkspace;
import com.ibm.team.workitem.common.model.IWorkItem;
import com.ibm.teampdp.synchronization.ui.model.DeactivateDesynchronizationDesignStateIDs;
import com.ibm.teampdp.synchronization.ui.model.DeactivateDesynchronizationItem;
import com.ibm.teampdp.synchronization.ui.model.DeactivateDesynchronizationManager;
import com.ibm.teampdp.synchronization.ui.model.DeactivateDesynchronizatonError;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.SortedSet;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.TrayDialog;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.TextCellEditor;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Cursor;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.ui.PlatformUI;

/**
 * Main dialog container
 *
 */
public class DeactivateDesynchronizationDialog extends TrayDialog{

	public static final String copyright = "Licensed Materials - Property of IBM\n5725-H03\n(C) Copyright IBM Corp. 2017.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

	/**
	 * The help plugin ID
	 */
	public static final String HELP_PLUGIN = "com.ibm.pdp.doc.cshelp"; //$NON-NLS-1$

	//=============================================================
	// Work Item and Stream Area Management
	//=============================================================
	
	/**
	 * The table that displays the deactivate desynchronization items.
	 */
	private Table _tblTable;

	
	/**
	 * The table viewer
	 */
	private SnappyTableViewer _tblViewer;

	/**
	 * The Add button
	 */
	private Button _pbAdd;

	/**
	 * The Delete button
	 */
	private Button _pbDelete;
	
	/**
	 * The Fix Deactivate Desynchronization Item button
	 */
	private Button _pbFix;
	
	/**
	 * This structure keeps all data used in this window.
	 */
	DeactivateDesynchronizationManager _ddm;

	/**
	 * True while an analysis job is running, so the OK button is kept disabled.
	 */
	private boolean _analysisRunning;

	/** Table column properties. */
	private final String _WARNING = "_WARNING"; //$NON-NLS-1$
	/**
	 * Column properties in table order: warning, work item, stream. They must stay aligned with
	 * the headers and the cell editor array.
	 */
	private final String _WORKITEM = "_WORKITEM"; //$NON-NLS-1$
	private final String _STREAM = "_STREAM"; //$NON-NLS-1$

	/**
	 * Constructor
	 * 
	 * @param shell
	 * @param ddm
	 */
	public DeactivateDesynchronizationDialog(Shell shell, DeactivateDesynchronizationManager ddm) {
		super(shell);
		// resizable dialog
		setShellStyle(getShellStyle() | SWT.RESIZE);

		_ddm = ddm;

	}

	/**
	 * Sets dialog name.
	 */
	@Override
	protected void configureShell(Shell shell) {
		super.configureShell(shell);
		shell.setText(Messages.DeactivateDesynchronizationDialog_Desynchronization_dialog); 
	}

	/**
	 * Create dialog area
	 */
	@Override
	protected Control createDialogArea(Composite Parent) {

		Composite composite = (Composite) super.createDialogArea(Parent);
		// The help context is set on the parent, not on the returned composite.
		PlatformUI.getWorkbench().getHelpSystem().setHelp(Parent, this.getContextId());

		composite.setLayout(new GridLayout(1, false));

		GridData gridData = new GridData(GridData.FILL, GridData.FILL, true, true);
		gridData.widthHint = 800;

		composite.setLayoutData(gridData);

		// generation group
		createDesactivationGroup(composite);
		
		createMessageComposite(composite);

		// Creates data
		setupData();

		return composite;
	}

	/**
	 * Returns the dialog context help id
	 * 
	 * @return the dialog context help id
	 */
	private String getContextId() {
		return HELP_PLUGIN + ".desactivation"; //$NON-NLS-1$
	}

	/**
	 * Creates the Desynchronization component
	 * 
	 * @param parent
	 *            the parent dialog component
	 */
	private void createDesactivationGroup(Composite parent) {
		String grpLabel = Messages.DeactivateDesynchronizationDialog_WorkItem_and_scope; 
		Group group = PTWidgetTool.createGroup(parent, 2, 1, grpLabel);
		GridData gridData = new GridData(GridData.FILL, GridData.FILL, true, true);
		group.setLayoutData(gridData);

		// table
		_tblTable = PTWidgetTool.createTable(group, SWT.MULTI | SWT.FULL_SELECTION | SWT.BORDER);
		
		String[] headers = new String[3];
		// The leading space in each header is shown as text in the column.
		headers[0] = " "+Messages.DeactivateDesynchronizationDialog_Error_warning; //$NON-NLS-1$
		headers[1] = " "+Messages.DeactivateDesynchronizationDialog_Work_item; //$NON-NLS-1$
		headers[2] = " "+Messages.DeactivateDesynchronizationDialog_Stream; //$NON-NLS-1$

		for (int i = 0; i < headers.length; i++) {

			TableColumn column = new TableColumn(_tblTable, SWT.NONE);
			column.setText(headers[i]);
			
			// Widths by position: 100 for the error column, 200 for the work item, 400 for the
			// stream.
			if (i == 0) {
				column.setWidth(100);
			}
			else if (i == 1) {
				column.setWidth(200);
			}
			else {
				column.setWidth(400);
			}

		}

		gridData = new GridData(GridData.FILL, GridData.FILL, true, true);
		gridData.heightHint = 300;
		_tblTable.setLayoutData(gridData);

		// table viewer
		_tblViewer = new SnappyTableViewer(_tblTable);

		String[] columnProperties = new String[] { _WARNING, _WORKITEM, _STREAM };
		_tblViewer.setColumnProperties(columnProperties);

		_tblViewer.setContentProvider(new ArrayContentProvider());
		_tblViewer.setLabelProvider(new DeactivateDesynchronizationItemLabelProvider());
		
		_tblTable.addKeyListener(new KeyAdapter() {
			@Override
			public void keyPressed(KeyEvent e) {
				if (e.keyCode == SWT.DEL) {
					// The Delete key does the same as the delete button.
					deleteDesactivationSynch();
				}
			}
		});


		// Adds necessary listeners
		_tblViewer.addSelectionChangedListener(new ISelectionChangedListener() {
			public void selectionChanged(SelectionChangedEvent event) {
				// Cell editors are rebuilt on every selection change.
				setCellEditor();
				refreshButtons();
			}
		});


		createRightButtonsComposite(group);

	}

	/**
	 * Creates the right buttons composite
	 * 
	 * @param parent the parent dialog component.
	 */
	private void createRightButtonsComposite(Composite parent) {

		Composite composite = PTWidgetTool.createComposite(parent, 1, 1, false);
		GridData gridData = new GridData(GridData.FILL, SWT.TOP, false, true);
		composite.setLayoutData(gridData);

		// add button
		_pbAdd = createButton(composite, "list_add", Messages.DeactivateDesynchronizationDialog_Add); //$NON-NLS-1$

		// delete button
		_pbDelete = createButton(composite, "list_delete", Messages.DeactivateDesynchronizationDialog_Delete); //$NON-NLS-1$
		
		// fix button
		_pbFix = new Button(composite, SWT.NONE);
		_pbFix.setToolTipText(Messages.DeactivateDesynchronizationDialog_Update);
		_pbFix.setImage(PTExplorerPlugin.getDefault().getImage("refresh")); //$NON-NLS-1$
		addSelectionListener(_pbFix);


	}

	/**
	 * Creates a button in composite
	 * 
	 * @param parent the parent composite. 
	 * @param imageKey the image key.
	 * @param tooltip the tooltip associated to button.
	 * @return button
	 */
	private Button createButton(Composite parent, String imageKey, String tooltip) {

		Button pbButton = new Button(parent, SWT.NONE);
		pbButton.setToolTipText(tooltip);
		pbButton.setImage(PTExplorerPlugin.getDefault().getImage(imageKey) );
		addSelectionListener(pbButton);

		return pbButton;

	}

	
	/**
	 * Creates the message composite
	 * 
	 * @param parent  the parent dialog component
	 */
	private void createMessageComposite(Composite parent) {

		Composite composite = PTWidgetTool.createComposite(parent, 2, 2, false);
		GridData gridData = new GridData(GridData.FILL, GridData.END, true, false);
		composite.setLayoutData(gridData);

	}

	// -------------------------------------------------------------------------------------
	// Listeners
	// -------------------------------------------------------------------------------------
	/**
	 * Adds selection listeners to the control.
	 * 
	 * @param pbControl
	 */
	private void addSelectionListener(Button pbControl) {

		pbControl.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// One listener serves all three buttons and tells them apart by widget identity,
				// so the button fields must be set before any click.
				if (e.widget == _pbAdd) {
					addDesactivationSynch();
				}
				else if (e.widget == _pbDelete) {
					deleteDesactivationSynch();
				}
				else if (e.widget == _pbFix) {
					fix();
				}
			}
		});

	}

	/**
	 * Add Desactivation Synch item
	 */
	private void addDesactivationSynch() {
		
		DeactivateDesynchronizationWizard wizard = new DeactivateDesynchronizationWizard(_ddm);
		WizardDialog dialog = new WizardDialog(getShell(), wizard);
	  
		dialog.open();
		// Null when the wizard closes without a new item; nothing is analysed then.
		DeactivateDesynchronizationItem ddi = wizard.getNewItem();
		if (ddi == null) {
			return;
		}

		ArrayList<DeactivateDesynchronizationItem> list = new ArrayList<DeactivateDesynchronizationItem>();
		list.add(ddi);
		
		// false: change sets of a newly added item are not checked against stored UUIDs.
		analyseDesactivateItem(list, false);
	}
	
	

	/**
	 * Runs in a background job: fills in titles and numbers, rebuilds change set UUIDs and sets
	 * each item's error; the OK button stays disabled until the job ends.
	 */
	private void analyseDesactivateItem(Collection<DeactivateDesynchronizationItem> ddiList, final boolean checkChangeSetNumber) {
		// get the repo
		final ITeamRepository repo = PTRepositoryManager.getTeamRepository();
		if (repo == null) {
			// Thrown before the OK button is disabled, so a missing connection leaves the button
			// state unchanged.
			throw new RuntimeException(Messages.DeactivateDesynchronizationDialog_Server_connection_lost);
		}

		// the OK button is enabled again once the analysis is done
		if (getButton(IDialogConstants.OK_ID) != null) {
			// Button 0 is OK; it can be null when called from createDialogArea before the button
			// bar exists.
			getButton(IDialogConstants.OK_ID).setEnabled(false);
		}

		class AnalysisJob extends Job {

			private boolean _checkChangeSetNumber;
			private Collection<DeactivateDesynchronizationItem> _ddiList;

			AnalysisJob(String title, Collection<DeactivateDesynchronizationItem> ddiList, boolean checkChangeSetNumber) {
				super(title);
				_ddiList = new ArrayList<DeactivateDesynchronizationItem>(ddiList);
				_checkChangeSetNumber = checkChangeSetNumber;
			}

			@Override
			protected IStatus run(IProgressMonitor monitor) {

				try {
					for (DeactivateDesynchronizationItem _ddi : _ddiList) {
						
						// change set to analyse
						String streamUUID = _ddi.getStreamUUID();
						// UUID.valueOf expects a valid UUID string in the item.
						IItemHandle streamHandle = IWorkspace.ITEM_TYPE.createItemHandle(UUID.valueOf(streamUUID), null);

						String workItemUUID = _ddi.getWorkItemUUID();
						IItemHandle workItemHandle = IWorkItem.ITEM_TYPE.createItemHandle(UUID.valueOf(workItemUUID), null);


						// Fetches with flag 1 and without the job monitor, so cancelling the job
						// does not stop these fetches.
						IWorkItem workItem = (IWorkItem) repo.itemManager().fetchCompleteItem(workItemHandle, 1, new NullProgressMonitor());
						IWorkspace wiStream = (IWorkspace) repo.itemManager().fetchCompleteItem(streamHandle, 1, new NullProgressMonitor());

						// complete the information
						_ddi.setStreamTitle(wiStream.getName());
						_ddi.setWorkItemNumber(workItem.getId());
						_ddi.setWorkItemSummary(workItem.getHTMLSummary().getPlainText());

						List<String> changeSetsUUIDs = new ArrayList<String>();
						// Stays null unless checking is asked for; analyze then gets null for the
						// change sets to control.
						List<String> changeSetsToControls = null;
						if (_checkChangeSetNumber) {
							changeSetsToControls = new ArrayList<String>();
							changeSetsToControls.addAll(_ddi.getChangeSetUUIDs());
						}
						List<DeactivateDesynchronizatonError> errors = new ArrayList<DeactivateDesynchronizatonError>();

						// Read before the call; design states are replaced only for items marked
						// to complete, and the flag is reset afterwards.
						boolean isToComplete = _ddi.isToComplete();
						List<DeactivateDesynchronizationDesignStateIDs> dddStateIds = DeactivateDesynchronizationManager.analyze(workItem, wiStream,
								null,
								null, monitor, _ddi.isToComplete(), changeSetsUUIDs, changeSetsToControls, errors);

						if (isToComplete) {
							_ddi.setToComplete(false);

							_ddi.getDesignStateIDs().clear();
							_ddi.getDesignStateIDs().addAll(dddStateIds);
						}
						// Change set UUIDs are always replaced by the analysis result, complete or
						// not.
						_ddi.getChangeSetUUIDs().clear();
						_ddi.getChangeSetUUIDs().addAll(changeSetsUUIDs);

						if (errors.size() != 0) {
							// Only the first error is kept and shown.
							_ddi.setError(errors.get(0));
						}
						else {
							// No error but no design states: a warning is shown instead.
							if (_ddi.getDesignStateIDs() == null || _ddi.getDesignStateIDs().size() == 0) {
								// no error but dd state info is void
								DeactivateDesynchronizatonError error = new DeactivateDesynchronizatonError(true, Messages.DeactivateDesynchronizationDialog_Modified_design_not_found);
								_ddi.setError(error);
							}
						}
					}
				} catch (TeamRepositoryException e) {
					// A repository failure ends the loop; later items keep their old data and the
					// job still reports OK.
					e.printStackTrace();
				}

				// UI updates must run on the display thread; this re-enables OK and redraws the
				// table even after a failure.
				Display.getDefault().asyncExec( new Runnable() {

					@Override
					public void run() {
						_analysisRunning = false;
						if (_tblTable.isDisposed()) {
							return;
						}
						if (getButton(IDialogConstants.OK_ID) != null) {
							getButton(IDialogConstants.OK_ID).setEnabled(true);
						}
						_tblViewer.refresh();
					}
				});

				return Status.OK_STATUS;
			}

		}

		AnalysisJob newJob = new AnalysisJob("Analyze work item.", ddiList, checkChangeSetNumber);
		newJob.setUser(true);
		_analysisRunning = true;
		newJob.schedule();

	}

	
	/**
	 * Delete Desactivation Synch
	 */
	private void deleteDesactivationSynch() {
		
		// Find the index of the selected item before selection changes
		// in order to update the selection after the deletion
		int beforeIndex = _tblTable.getSelectionIndex();

		int afterIndex = beforeIndex;

		// Computes the index of the selected item after deletion
		afterIndex = Math.min(_tblTable.getItemCount()
				- _tblTable.getSelectionCount() - 1, afterIndex);

		IStructuredSelection selection = (IStructuredSelection) _tblViewer.getSelection();

		if (selection.size() > 0) {

			_ddm.removeAllSyncItem(selection.toList());
		}

		_tblViewer.refresh();
		_tblTable.setSelection(afterIndex);

		refreshButtons();
		setPerformActionEnabled(isDialogComplete());

	}
	
	
	private void fix() {
		IStructuredSelection selection = (IStructuredSelection) _tblViewer.getSelection();

		if (selection.size() > 0) {

			ArrayList<DeactivateDesynchronizationItem> itemsToFix = new ArrayList<DeactivateDesynchronizationItem>();
			List<?> list = selection.toList();
			for (Object object : list) {
				if (object instanceof DeactivateDesynchronizationItem) {
					DeactivateDesynchronizationItem ddi = (DeactivateDesynchronizationItem)object;
					
					// remove any message about the work item, the analysis computes a new one
					//  if the work item can still be changed
					ddi.setError(null);
					ddi.setToComplete(true);
					ddi.setModified(true);
					itemsToFix.add(ddi);
				}
			}

			// Items are only marked to complete here; the job replaces their design states.
			analyseDesactivateItem(itemsToFix, false);

			return;
		}
	}

	
	

	/**
	 * Sets the cell editors of the table.
	 */
	private void setCellEditor() {
		CellEditor[] cellEditors = new CellEditor[3];

		cellEditors[0] = new TextCellEditor(_tblTable);
		cellEditors[1] = new TextCellEditor(_tblTable);
		cellEditors[2] = new TextCellEditor(_tblTable);
		_tblViewer.setCellEditors(cellEditors);
	}
	
	// -------------------------------------------------------------------------------------
	// Control
	// -------------------------------------------------------------------------------------

	/**
	 * Overrides <tt>Dialog.createButtonBar</tt>.
	 * 
	 * @param Parent control parent.
	 * @return button bar control
	 */
	@Override
	protected Control createButtonBar(Composite Parent) {
		Control control = super.createButtonBar(Parent);
		setPerformActionEnabled(isDialogComplete() && !_analysisRunning);
		return control;
	}

	/**
	 * Refreshes buttons depending on selected value.
	 */
	private void refreshButtons() {


	}

	/**
	 * User pressed the ok button.
	 */
	@Override
	protected void okPressed() {

		// Sets wait cursor
		Shell shell = getShell();
		// The cursor is reset at once, so the wait cursor is never seen long; the cursor created
		// here is not disposed.
		shell.setCursor(new Cursor(shell.getDisplay(), SWT.CURSOR_WAIT));

		// Resets cursor
		shell.setCursor(null);

		super.okPressed();

	}

	/**
	 * Returns <code>true</code> if the dialog is complete.
	 * 
	 * @return <code>true</code> if the dialog is complete, <code>false</code> otherwise.
	 */
	private boolean isDialogComplete() {
		return true;
	}

	/**
	 * Sets the enable status of the OK button.
	 * 
	 * @param enabled the new enabled status.
	 */
	private void setPerformActionEnabled(boolean enabled) {

		Button pbOk = getButton(OK);
		if (pbOk != null) {
			pbOk.setEnabled(enabled);
		}

	}

	/**
	 * Sets up table data.
	 */
	private void setupData() {

		// Errors are cleared first so the table does not show results of an earlier run.
		reinit(_ddm.getItems());
		
		// Analysis runs in the background; the input is set right away and the table is refreshed
		// when the job ends.
		analyseDesactivateItem(_ddm.getItems(), true);
		
		_tblViewer.setInput(_ddm.getItems());

		refreshButtons();
	}


	private void reinit(SortedSet<DeactivateDesynchronizationItem> items) {
		for (DeactivateDesynchronizationItem ddi : items) {
			ddi.setError(null);
		}
	}
	

}
