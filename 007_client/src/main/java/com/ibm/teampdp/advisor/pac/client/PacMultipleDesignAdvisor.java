package com.ibm.teampdp.advisor.pac.client;

import com.ibm.pdp.server.repository.PTRepositoryManager;
import com.ibm.team.filesystem.ide.ui.process.AbstractFileAdvisor;
import com.ibm.team.process.common.IProcessConfigurationElement;
import com.ibm.team.process.common.advice.AdvisableOperation;
import com.ibm.team.process.common.advice.IAdvisorInfo;
import com.ibm.team.process.common.advice.IAdvisorInfoCollector;
import com.ibm.team.process.common.advice.IReportInfo;
import com.ibm.team.repository.client.IItemManager;
import com.ibm.team.repository.client.ITeamRepository;
import com.ibm.team.repository.common.IItem;
import com.ibm.team.repository.common.TeamRepositoryException;
import com.ibm.team.scm.client.IConfiguration;
import com.ibm.team.scm.client.IWorkspaceConnection;
import com.ibm.team.scm.client.IWorkspaceManager;
import com.ibm.team.scm.common.IChange;
import com.ibm.team.scm.common.IChangeSet;
import com.ibm.team.scm.common.IChangeSetHandle;
import com.ibm.team.scm.common.IComponent;
import com.ibm.team.scm.common.IComponentHandle;
import com.ibm.team.scm.common.IVersionableHandle;
import com.ibm.team.scm.common.IWorkspace;
import com.ibm.team.scm.common.process.DeliverOperationData;
import com.ibm.teampdp.advisor.client.tool.PDPClientAdvisorTool;
import com.ibm.teampdp.advisor.pac.client.tool.PacAdvisorTool;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Advisor for ensuring that a change set does not modify more than one design file.
 */
public class PacMultipleDesignAdvisor extends AbstractFileAdvisor {

	/**
	 * Constant for copyright
	 */
	public static final String copyright = "Licensed Materials - Property of Acme\n"
		+ "5725-H03\n"
		+ "(C) Copyright Acme Ltd. 2015, 2017.   All rights reserved.\n"
		+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Ltd.";

	/**
	 * {@inheritDoc}
	 */
	@Override
	public final void run (AdvisableOperation operation,
		IProcessConfigurationElement advisorConfiguration,
		IAdvisorInfoCollector collector,
		IProgressMonitor monitor) throws TeamRepositoryException
	{
		// The base file advisor runs first. The deliver check below then adds its own problem on
		// top of it.
		super.run (operation, advisorConfiguration, collector, monitor);

		// Checks if operation is a deliver operation
		try
		{
			checkDeliver (operation, advisorConfiguration, collector, monitor);
		}
		catch (Exception cause)
		{
			// Any failure, including runtime ones, is wrapped so the caller only ever sees a
			// TeamRepositoryException.
			throw new TeamRepositoryException (cause);
		}
	}

	/**
	 * {@inheritDoc}
	 */
	protected final IReportInfo getProblem (IFile file, IAdvisorInfoCollector collector,
		IProgressMonitor monitor)
	{
		// Problems are reported per change set in checkDeliver, so no per-file problem is ever
		// built.
		return null;
	}

	/**
	 * {@inheritDoc}
	 */
	protected final void appendToProblemData (Element dataElement, Object custom, Document doc)
	{
	}

	/**
	 * When the operation is a deliver, verify that every change set modifies at most one design file.
	 * @param operation
	 * @param advisorConfiguration
	 * @param collector
	 * @param monitor
	 * @throws TeamRepositoryException
	 */
	private void checkDeliver (AdvisableOperation operation,
		IProcessConfigurationElement advisorConfiguration,
		IAdvisorInfoCollector collector,
		IProgressMonitor monitor) throws TeamRepositoryException
	{
		// Check if operation is a deliver
		if (!(operation.getOperationData () instanceof DeliverOperationData))
		{
			// Operations other than deliver are ignored without reporting anything.
			return;
		}

		// Get the operation deliver data
		DeliverOperationData operationData = (DeliverOperationData) operation.getOperationData ();
		IWorkspace sourceWorkspace = operationData.getSourceWorkspace ();
		List<IChangeSetHandle> changeSetHandles = operationData.getChangeSetHandles ();

		// Get the Eclipse workspace connection associated to the source workspace
		ITeamRepository teamRepository = PTRepositoryManager.getTeamRepository ();
		IWorkspaceManager workspaceManager = (IWorkspaceManager) teamRepository.getClientLibrary (IWorkspaceManager.class);
		IWorkspaceConnection connection = workspaceManager.getWorkspaceConnection (sourceWorkspace, null);

		// Determine for every changeset the changed files.
		Map<IChangeSet, Set<IPath>> byChangeSetPaths = new HashMap<IChangeSet, Set<IPath>> ();
		List<IChangeSet> changeSets = teamRepository.itemManager ().fetchCompleteItems (changeSetHandles, IItemManager.DEFAULT, null);
		for (IChangeSet changeSet : changeSets)
		{
			IComponentHandle componentHandle = changeSet.getComponent ();
			// The component is fetched on its own so that change sets whose component does not
			// resolve to an IComponent are skipped.
			IItem item = teamRepository.itemManager().fetchCompleteItem(componentHandle, IItemManager.DEFAULT, null);
			// Only consider change sets whose item is a component
			if (item instanceof IComponent)
			{
				// Get the workspace configuration associated to the component of the changeset.
				IConfiguration configuration = connection.configuration (componentHandle);
				for (Object o : changeSet.changes ())
				{
					// For every change in the changeset, get the last version of the path changed.
					// Consider only AddFile and ModifyFile
					IChange change = (IChange) o;
					switch (change.kind ())
					{
						case IChange.ADD:
						case IChange.MODIFY:
							// get the ancestor structures for the path we want to select
							List<IVersionableHandle> afterHandles = new ArrayList<IVersionableHandle> ();
							afterHandles.add (change.afterState ());
							List<?> afterAncestors = configuration.determineAncestorsInHistory (afterHandles, monitor);
							// Unlike the association advisor, this passes the raw ancestor list to
							// PacAdvisorTool.
							IPath afterPath = PacAdvisorTool.getFullPath (afterAncestors);
							Set<IPath> paths = byChangeSetPaths.get (changeSet);
							if (paths == null)
							{
								paths = new HashSet<IPath> ();
								byChangeSetPaths.put (changeSet, paths);
							}
							paths.add (afterPath);
							break;
						default:
					}
				}
			}
		}

		// Check in every changeset if there are multiple design files
		PacMultipleDesignProblem multipleDesignProblem = new PacMultipleDesignProblem ();
		// allDesignFilePaths is only filled and never read afterwards.
		Set<IPath> allDesignFilePaths = new HashSet<IPath> ();
		for (Map.Entry<IChangeSet, Set<IPath>> entry : byChangeSetPaths.entrySet ())
		{
			IChangeSet changeSet = entry.getKey ();
			Set<IPath> paths = entry.getValue ();
			// Collect design paths
			Set<IPath> designFilePaths = new HashSet<IPath> ();
			for (IPath filePath : paths)
			{
				if (PDPClientAdvisorTool.isDesignFile (filePath))
				{
					allDesignFilePaths.add (filePath);
					designFilePaths.add (filePath);
				}
			}
			
			// A changeset modifying more than one design file is reported
			if (!checkDesignFileUnicity (designFilePaths)) 
			{
				multipleDesignProblem.getChangeSets ().add (changeSet);
			}
		}
		// The count in the messages is the number of offending change sets, not the number of
		// files.
		if (multipleDesignProblem.getChangeSets ().size () > 0)
		{
			// Add the information on the problem part of the operation.
			String[] array = new String[] { Integer.toString (multipleDesignProblem.getChangeSets ().size ()) };
			String summary = Messages.getString (Messages.MultipleDesignSummary, array);
			String description = Messages.getString (Messages.MultipleDesignDescription, array);
			IAdvisorInfo advisorInfo = collector.createProblemInfo (summary,
				description,
				"com.ibm.teampdp.advisor.pac.client.operationDeliverAdvisorProblem"); //$NON-NLS-1$ 
			advisorInfo.setProblemObject (multipleDesignProblem);
			collector.addInfo (advisorInfo);
		}
	}
	
	/**
	 * Returns true for zero or one design path, and false for two or more.
	 */
	private boolean checkDesignFileUnicity(Set<IPath> designFilePaths) {
		if (designFilePaths.size ()>1) 
		{
			return false; // more than one design path
		}
		return true;
	}
}
