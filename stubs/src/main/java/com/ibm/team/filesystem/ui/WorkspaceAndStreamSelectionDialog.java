// Stand-in for the team client UI's workspace and stream picker: a list dialog of the repository's workspaces and/or streams.
package com.ibm.team.filesystem.ui;

import com.ibm.team.filesystem.ui.wrapper.AbstractPlaceWrapper;
import com.ibm.team.repository.client.ITeamRepository;
import com.ibm.team.repository.common.TeamRepositoryException;
import com.ibm.team.scm.client.IWorkspaceManager;
import com.ibm.team.scm.common.IWorkspace;
import com.ibm.team.scm.common.IWorkspaceHandle;
import com.ibm.team.scm.common.dto.IWorkspaceSearchCriteria;

import java.util.List;

import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.dialogs.ListDialog;

public class WorkspaceAndStreamSelectionDialog {
	/** The workspace or stream the user picks, or null when cancelled. */
	public static AbstractPlaceWrapper getWorkspaceOrStream(Shell shell, final ITeamRepository repository, WorkspaceAndStreamSelectionDialogOptions options) {
		WORKSPACES_OR_STREAMS show = options.getShowWorkspaces();
		int kind = show == WORKSPACES_OR_STREAMS.STREAMS ? 1 : show == WORKSPACES_OR_STREAMS.WORKSPACES ? 2 : 3;
		List<IWorkspaceHandle> found;
		try {
			found = ((IWorkspaceManager) repository.getClientLibrary(IWorkspaceManager.class))
					.findWorkspaces(IWorkspaceSearchCriteria.FACTORY.newInstance().setKind(kind), Integer.MAX_VALUE, null);
		} catch (TeamRepositoryException e) {
			throw new IllegalStateException(e);
		}
		ListDialog dialog = new ListDialog(shell);
		dialog.setTitle(kind == 1 ? "Select a Stream" : kind == 2 ? "Select a Repository Workspace" : "Select a Repository Workspace or Stream"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		dialog.setContentProvider(ArrayContentProvider.getInstance());
		dialog.setLabelProvider(new LabelProvider() {
			@Override
			public String getText(Object element) {
				return ((IWorkspace) element).getName();
			}
		});
		dialog.setInput(found);
		if (dialog.open() != Window.OK || dialog.getResult().length == 0) {
			return null;
		}
		final IWorkspace picked = (IWorkspace) dialog.getResult()[0];
		return new AbstractPlaceWrapper() {
			public ITeamRepository getRepository() {
				return repository;
			}

			public IWorkspace getWorkspace() {
				return picked;
			}
		};
	}
}
