// Stand-in for the team client's view of one component's configuration in a workspace.
package com.ibm.team.scm.client;

import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.IProgressMonitor;

import com.ibm.team.repository.common.TeamRepositoryException;
import com.ibm.team.scm.common.IComponentHandle;
import com.ibm.team.scm.common.IFolderHandle;
import com.ibm.team.scm.common.IVersionable;
import com.ibm.team.scm.common.IVersionableHandle;
import com.ibm.team.scm.common.dto.IAncestorReport;

public interface IConfiguration {
	IComponentHandle component();

	/** The states held directly in the component's root folder, by name. */
	Map<String, IVersionableHandle> childEntriesForRoot(IProgressMonitor monitor) throws TeamRepositoryException;

	/** The states held directly in the folder, by name. */
	Map<String, IVersionableHandle> childEntries(IFolderHandle folder, IProgressMonitor monitor) throws TeamRepositoryException;

	List<IVersionable> fetchCompleteItems(List<IVersionableHandle> handles, IProgressMonitor monitor) throws TeamRepositoryException;

	/** For each versionable, its ancestors from the component's root folder down to it, also when no longer in the configuration. */
	List<IAncestorReport> determineAncestorsInHistory(List<IVersionableHandle> handles, IProgressMonitor monitor) throws TeamRepositoryException;
}
