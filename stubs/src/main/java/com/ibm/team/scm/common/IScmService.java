// Stand-in for the team server's scm service: versionable states, workspace properties and component configurations.
package com.ibm.team.scm.common;

import com.ibm.team.repository.common.TeamRepositoryException;
import com.ibm.team.scm.common.dto.IAncestorReport;
import com.ibm.team.scm.common.dto.IChangeHistorySyncReport;
import com.ibm.team.scm.common.internal.dto.FolderEntryReport;
import com.ibm.team.scm.common.internal.dto.ServiceConfigurationProvider;
import com.ibm.team.scm.common.internal.dto.WorkspaceRefreshParameter;
import com.ibm.team.scm.common.internal.dto.WorkspaceRefreshResult;

import org.eclipse.core.runtime.IProgressMonitor;

public interface IScmService {
	/** Fetch every property of the versionables. */
	String[] COMPLETE = new String[0];

	/** The state the handle names (it must carry a state id). */
	IVersionable fetchState(IVersionableHandle handle, String[] properties, IProgressMonitor monitor) throws TeamRepositoryException;

	/** The versionables' states in the configuration; null for one it does not hold. */
	IVersionable[] configurationFetch(ServiceConfigurationProvider provider, IVersionableHandle[] handles, String[] properties,
			Object unused, IProgressMonitor monitor) throws TeamRepositoryException;

	/** For each versionable, its ancestors in the configuration from the root folder (name "") down to it; empty if absent. */
	IAncestorReport[] configurationLocateAncestors(ServiceConfigurationProvider provider, IVersionableHandle[] handles,
			Object unused, IProgressMonitor monitor) throws TeamRepositoryException;

	/** As configurationLocateAncestors, also for a versionable the configuration no longer holds (in the state its handle names). */
	IAncestorReport[] configurationDetermineAncestorsInHistory(ServiceConfigurationProvider provider, IVersionableHandle[] handles,
			Object unused, IProgressMonitor monitor) throws TeamRepositoryException;

	FolderEntryReport[] configurationChildEntriesMultiple(ServiceConfigurationProvider provider, IFolderHandle[] folders,
			Object unused, IProgressMonitor monitor) throws TeamRepositoryException;

	FolderEntryReport configurationChildEntriesForRoot(ServiceConfigurationProvider provider, Object unused, IProgressMonitor monitor)
			throws TeamRepositoryException;

	WorkspaceRefreshResult[] refreshWorkspaces(WorkspaceRefreshParameter[] parameters, IProgressMonitor monitor) throws TeamRepositoryException;

	/** The change sets the first workspace holds and the second lacks, in the components given (all when none is). */
	IChangeHistorySyncReport compareWorkspaces(IWorkspaceHandle workspace, IWorkspaceHandle other, Object unused, int flags,
			IComponentHandle[] components, Object unused2, IProgressMonitor monitor) throws TeamRepositoryException;

	/** Sets (or with a null value removes) a workspace property; returns the new workspace state. */
	IWorkspace setWorkspaceProperty(IWorkspaceHandle workspace, String key, String value, Object unused, IProgressMonitor monitor)
			throws TeamRepositoryException;
}
