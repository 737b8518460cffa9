// Stand-in for the team client's connection to a repository workspace or stream.
package com.ibm.team.scm.client;

import java.util.List;

import org.eclipse.core.runtime.IProgressMonitor;

import com.ibm.team.repository.client.ITeamRepository;
import com.ibm.team.repository.common.ItemNotFoundException;
import com.ibm.team.repository.common.TeamRepositoryException;
import com.ibm.team.scm.common.ComponentNotInWorkspaceException;
import com.ibm.team.scm.common.IChangeSetHandle;
import com.ibm.team.scm.common.IComponentHandle;
import com.ibm.team.scm.common.IContextHandle;
import com.ibm.team.scm.common.IFlowTable;
import com.ibm.team.scm.common.dto.IChangeHistorySyncReport;

public interface IWorkspaceConnection {
	/** The repository the workspace is in. */
	ITeamRepository teamRepository();

	String getName();

	/** Where the workspace accepts changes from. */
	IFlowTable getFlowTable();

	IContextHandle getContextHandle();

	List<IComponentHandle> getComponents() throws TeamRepositoryException;

	IConfiguration configuration(IComponentHandle component) throws ComponentNotInWorkspaceException, ItemNotFoundException;

	/** Adds the component, holding only its root folder; fails when the workspace holds it already. */
	void addComponent(IComponentHandle component, boolean duplicate, IProgressMonitor monitor) throws TeamRepositoryException;

	IChangeSetHandle createChangeSet(IComponentHandle component, String comment, boolean current, IProgressMonitor monitor) throws TeamRepositoryException;

	/** The change sets of the workspace not completed yet. */
	List<IChangeSetHandle> activeChangeSets() throws TeamRepositoryException;

	List<IChangeSetHandle> activeChangeSets(IComponentHandle component) throws TeamRepositoryException;

	/** The change sets this workspace holds and the other lacks, by component. */
	@SuppressWarnings("rawtypes")
	IChangeHistorySyncReport compareTo(IWorkspaceConnection other, int flags, List excluded, IProgressMonitor monitor) throws TeamRepositoryException;

	/** The baseline sets of the workspace. */
	@SuppressWarnings("rawtypes")
	List getBaselineSets(IProgressMonitor monitor) throws TeamRepositoryException;

	/** Delivers the change sets the report shows outgoing to the target, which then holds their changes. */
	@SuppressWarnings("rawtypes")
	void deliver(IWorkspaceConnection target, IChangeHistorySyncReport report, List baselineSets, List changeSets, IProgressMonitor monitor) throws TeamRepositoryException;
}
