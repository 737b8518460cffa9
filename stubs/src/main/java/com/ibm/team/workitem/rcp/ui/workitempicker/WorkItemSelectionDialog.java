// Stand-in for the work item UI's picker: a list dialog of the work items of the connected repositories.
package com.ibm.team.workitem.rcp.ui.workitempicker;

import com.ibm.team.repository.client.ITeamRepository;
import com.ibm.team.repository.client.TeamPlatform;
import com.ibm.team.repository.client.internal.TeamRepository;
import com.ibm.team.workitem.common.model.IWorkItem;
import com.ibm.team.workitem.common.model.IWorkItemHandle;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.dialogs.ListDialog;

public class WorkItemSelectionDialog {
	/** The work item the user picks, or null when cancelled; its origin is its repository. */
	public static IWorkItemHandle getWorkItem(Shell shell) {
		List<IWorkItem> workItems = new ArrayList<IWorkItem>();
		for (ITeamRepository repository : TeamPlatform.getTeamRepositoryService().getTeamRepositories()) {
			if (repository.loggedIn() && repository instanceof TeamRepository) {
				workItems.addAll(((TeamRepository) repository).getItems(IWorkItem.class));
			}
		}
		ListDialog dialog = new ListDialog(shell);
		dialog.setTitle("Select a Work Item"); //$NON-NLS-1$
		dialog.setContentProvider(ArrayContentProvider.getInstance());
		dialog.setLabelProvider(new LabelProvider() {
			@Override
			public String getText(Object element) {
				IWorkItem workItem = (IWorkItem) element;
				return workItem.getId() + " " + workItem.getHTMLSummary().getPlainText(); //$NON-NLS-1$
			}
		});
		dialog.setInput(workItems);
		if (dialog.open() != Window.OK || dialog.getResult().length == 0) {
			return null;
		}
		return (IWorkItemHandle) dialog.getResult()[0];
	}
}
