// Stand-in for the team platform's workspace refresh result: the current state of the workspace.
package com.ibm.team.scm.common.internal.dto;

import com.ibm.team.scm.common.IWorkspace;

public class WorkspaceRefreshResult {
	private final IWorkspace workspace;

	public WorkspaceRefreshResult(IWorkspace workspace) {
		this.workspace = workspace;
	}

	public IWorkspace getWorkspace() {
		return workspace;
	}
}
