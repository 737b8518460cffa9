// Stand-in for the team client's links between change sets and work items.
package com.ibm.team.filesystem.client.workitems;

import org.eclipse.core.runtime.IProgressMonitor;

import com.ibm.team.repository.common.TeamRepositoryException;
import com.ibm.team.scm.common.IChangeSetHandle;
import com.ibm.team.scm.common.IWorkspaceHandle;
import com.ibm.team.workitem.common.model.IWorkItemHandle;

public interface IFileSystemWorkItemManager {
	void createLink(IWorkspaceHandle workspace, IChangeSetHandle changeSet, IWorkItemHandle[] workItems, IProgressMonitor monitor) throws TeamRepositoryException;
}
