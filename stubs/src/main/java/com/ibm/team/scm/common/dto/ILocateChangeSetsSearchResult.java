// Stand-in for the team platform's result of a change set location search: the workspaces holding one change set.
package com.ibm.team.scm.common.dto;

import com.ibm.team.scm.common.IChangeSetHandle;
import com.ibm.team.scm.common.IWorkspaceHandle;

import java.util.List;

public interface ILocateChangeSetsSearchResult {
	IChangeSetHandle getChangeSet();

	/** The searched workspaces that hold the change set. */
	List<IWorkspaceHandle> getWorkspaces();
}
