// Stand-in for the team client's workspace manager: finds and creates workspaces, streams and components.
package com.ibm.team.scm.client;

import java.util.List;
import java.util.Set;

import org.eclipse.core.runtime.IProgressMonitor;

import com.ibm.team.process.common.IProjectAreaHandle;
import com.ibm.team.repository.common.IContributorHandle;
import com.ibm.team.repository.common.TeamRepositoryException;
import com.ibm.team.scm.common.IComponentHandle;
import com.ibm.team.scm.common.IWorkspaceHandle;
import com.ibm.team.scm.common.dto.IComponentSearchCriteria;
import com.ibm.team.scm.common.dto.ILocateChangeSetsSearchCriteria;
import com.ibm.team.scm.common.dto.ILocateChangeSetsSearchResult;
import com.ibm.team.scm.common.dto.IWorkspaceSearchCriteria;

public interface IWorkspaceManager {
	IVersionableManager versionableManager();

	/** For each change set of the criteria, the criteria's workspaces that hold it. */
	List<ILocateChangeSetsSearchResult> locateChangeSets(ILocateChangeSetsSearchCriteria criteria, IProgressMonitor monitor) throws TeamRepositoryException;

	List<IWorkspaceHandle> findWorkspaces(IWorkspaceSearchCriteria criteria, int maxResults, IProgressMonitor monitor) throws TeamRepositoryException;

	IWorkspaceConnection getWorkspaceConnection(IWorkspaceHandle workspace, IProgressMonitor monitor) throws TeamRepositoryException;

	IWorkspaceConnection createStream(IProjectAreaHandle owner, String name, String description, IProgressMonitor monitor) throws TeamRepositoryException;

	/** A new workspace holding the components of the seed, or of the flow target when no seed is given. */
	IWorkspaceConnection createWorkspace(IContributorHandle owner, String name, String description, IWorkspaceConnection flowTarget,
			IWorkspaceConnection seed, IProgressMonitor monitor) throws TeamRepositoryException;

	Set<String> findAllComponentNames(IProgressMonitor monitor) throws TeamRepositoryException;

	List<IComponentHandle> findComponents(IComponentSearchCriteria criteria, int maxResults, IProgressMonitor monitor) throws TeamRepositoryException;
}
