// Stand-in for the team client UI's options of the workspace and stream picker; only the kind listed changes what this picker shows.
package com.ibm.team.filesystem.ui;

import com.ibm.team.scm.common.IComponentHandle;
import com.ibm.team.scm.common.IWorkspaceHandle;

import java.util.List;

public class WorkspaceAndStreamSelectionDialogOptions {
	private WORKSPACES_OR_STREAMS showWorkspaces = WORKSPACES_OR_STREAMS.BOTH;
	private boolean showWorkspacesRadio;
	private boolean forceRepo;
	private IWorkspaceHandle target;
	private List<IComponentHandle> components;
	private String exactOwnerName;
	private String filter;

	public WORKSPACES_OR_STREAMS getShowWorkspaces() {
		return showWorkspaces;
	}

	public void setShowWorkspaces(WORKSPACES_OR_STREAMS showWorkspaces) {
		this.showWorkspaces = showWorkspaces;
	}

	public void setShowWorkspacesRadio(boolean showWorkspacesRadio) {
		this.showWorkspacesRadio = showWorkspacesRadio;
	}

	public void setForceRepo(boolean forceRepo) {
		this.forceRepo = forceRepo;
	}

	public void setTarget(IWorkspaceHandle target) {
		this.target = target;
	}

	public void setComponents(List<IComponentHandle> components) {
		this.components = components;
	}

	public void setExactOwnerName(String exactOwnerName) {
		this.exactOwnerName = exactOwnerName;
	}

	public void setFilter(String filter) {
		this.filter = filter;
	}
}
