/*
 * Opens the desynchronization deactivation dialog from a view action. When a server repository is
 * available, it shows a wait cursor and loads the items through the shared manager singleton. It
 * builds the manager's equivalence cache from them and appends them to the manager's item list
 * before opening the dialog. On OK it commits through the manager and rebuilds the cache from the
 * manager's current items. The cursor is reset in a finally block, and init must run before run
 * because run reads the stored view.
 */
package com.ibm.teampdp.synchronization.ui.view;

import com.ibm.pdp.server.repository.PTRepositoryManager;
import com.ibm.team.repository.client.ITeamRepository;
import com.ibm.teampdp.synchronization.ui.model.DeactivateDesynchronizationItem;
import com.ibm.teampdp.synchronization.ui.model.DeactivateDesynchronizationManager;

import java.util.List;

import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Cursor;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IViewActionDelegate;
import org.eclipse.ui.IViewPart;

/*
 * Will open the deactivation dialog
 */
public class OpenDeactivationDialogAction extends Action implements IViewActionDelegate {

	public static final String copyright = "Licensed Materials - Property of Acme\n" + //$NON-NLS-1$
			"5725-H03\n" + //$NON-NLS-1$
			"(C) Copyright Acme Corp. 2017.   All rights reserved.\n" + //$NON-NLS-1$
			"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Corp."; //$NON-NLS-1$

	/**
	 * Set by init; run dereferences it to reach the shell, so it must not still be null when run
	 * is called.
	 */
	private IViewPart _view;

	@Override
	public void run(IAction action) {

		ITeamRepository repository = PTRepositoryManager.getTeamRepository();
		Shell shell = _view.getSite().getShell();
		if (repository == null) {
			// Without a repository the action stops here, before any loading or cursor change.
			MessageDialog.openError(shell, "Error", "No server connection");
			return;
		}
		// The wait cursor covers both the load and the time the dialog stays open.
		shell.setCursor(new Cursor(shell.getDisplay(), SWT.CURSOR_WAIT));
		DeactivateDesynchronizationDialog dialog = new DeactivateDesynchronizationDialog(shell,
				DeactivateDesynchronizationManager.getManager());
		try {
			// NullProgressMonitor means the load reports no progress and cannot be cancelled by
			// the user.
			List<DeactivateDesynchronizationItem> list = DeactivateDesynchronizationManager.getManager()
					.load(new NullProgressMonitor());
			DeactivateDesynchronizationManager.getManager().buildEquivalentCache(list.iterator());
			// addAll appends to the list returned by getItems, so the dialog sees these items only
			// if that list is the manager's live list.
			DeactivateDesynchronizationManager.getManager().getItems().addAll(list);

			// Any other return code, such as Cancel, skips both the commit and the cache rebuild.
			if (dialog.open() == Window.OK) {
				DeactivateDesynchronizationManager.getManager().commit(new NullProgressMonitor());
				// The cache is rebuilt from the manager's item list after the commit, so it
				// matches the items as left by the dialog.
				DeactivateDesynchronizationManager.getManager()
						.buildEquivalentCache(DeactivateDesynchronizationManager.getManager().getItems().iterator());
			}
		} finally {
			// Runs even when load, commit or the dialog throws; null restores the shell's default
			// cursor.
			shell.setCursor(null);
		}

	}

	@Override
	public void selectionChanged(IAction action, ISelection selection) {
		// not used
	}

	@Override
	public void init(IViewPart view) {
		this._view = view;
	}

}
