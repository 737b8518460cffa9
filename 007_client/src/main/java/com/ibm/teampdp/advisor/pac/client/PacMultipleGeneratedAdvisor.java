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
 * Deliver advisor that flags change sets whose added or modified files look like more than one
 * generated output for a single instance. Only a screen file paired with a COBOL file is accepted
 * as two files.
 */
public class PacMultipleGeneratedAdvisor extends AbstractFileAdvisor {

	/**
	 * The copyright string
	 */
	public static final String copyright = "Licensed Materials - Property of Examplesoft\n5725-H03\n(C) Copyright Examplesoft 2015, 2017.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Examplesoft.";

	/**
	 * Generates problem details for the multiple generated files advisor.
	 * 
	 * @param operation
	 *            The operation with all the files
	 * @param advisorConfiguration
	 *            The advisor configuration
	 * @param collector
	 *            Where we put our problem infos
	 * @param monitor
	 *            A progress monitor
	 * @see com.ibm.team.process.common.advice.IAdvisorFactory
	 * @see com.ibm.team.filesystem.ide.ui.process.AbstractFileAdvisor#run(com.ibm.team.process.common.advice.AdvisableOperation,
	 *      com.ibm.team.process.common.IProcessConfigurationElement,
	 *      com.ibm.team.process.common.advice.IAdvisorInfoCollector,
	 *      org.eclipse.core.runtime.IProgressMonitor)
	 */
	@Override
	public final void run(AdvisableOperation operation,
			IProcessConfigurationElement advisorConfiguration,
			IAdvisorInfoCollector collector, IProgressMonitor monitor)
			throws TeamRepositoryException {
		// The base run is called first, and the deliver check is added on top of it.
		super.run(operation, advisorConfiguration, collector, monitor);
		try {

			// investigate generated files in DELIVER operations:
			checkDeliver(operation, advisorConfiguration, collector, monitor);
			
		} catch (Exception e) {
			// Any failure in the check, including runtime exceptions, is wrapped so that callers
			// only ever see TeamRepositoryException.
			throw new TeamRepositoryException(e);
		}
	}

	/**
	 * Method declared on AbstractFileAdvisor ; unused
	 * @param changedFile Changed file
	 * @param collector IAdvisorInfoCollector
	 * @param monitor IProgressMonitor
	 * @return {@link IReportInfo}
	 */
	@Override
	protected final IReportInfo getProblem(IFile changedFile,
			IAdvisorInfoCollector collector, IProgressMonitor monitor) {
		// This advisor works per change set, not per file, so the per-file hook never reports a
		// problem.
		return null;
	}

	/**
	 * Method declared on AbstractFileAdvisor ; unused
	 * @param problemElement DOM element for problem
	 * @param problemData Problem object
	 * @param document DOM document
	 */
	@Override
	protected final void appendToProblemData(Element problemElement,
			Object problemData, Document document) {
	}

	/**
	 * Test if there are multiple generated files paired with one unique
	 * instance.
	 * 
	 * @param operation
	 *            The operation with all the files
	 * @param advisorConfiguration
	 *            The advisor configuration
	 * @param collector
	 *            Where we put our problem infos
	 * @param monitor
	 *            A progress monitor
	 */
	private void checkDeliver(AdvisableOperation operation,
			IProcessConfigurationElement advisorConfiguration,
			IAdvisorInfoCollector collector, IProgressMonitor monitor)
			throws TeamRepositoryException {
		// Non-deliver operations are ignored without reporting anything.
		if (!(operation.getOperationData() instanceof DeliverOperationData))
			return;

		// Retrieve all the changes in the workspace	        
		// the changeSet(s) to be delivered
		DeliverOperationData operationData = (DeliverOperationData) operation
				.getOperationData();
		// the source Workspace
		IWorkspace sourceWorkspace = operationData.getSourceWorkspace();
		List<IChangeSetHandle> changeSetHandles = operationData
				.getChangeSetHandles();

		// The repository comes from PTRepositoryManager, not from the operation itself.
		ITeamRepository teamRepository = PTRepositoryManager.getTeamRepository();
		IWorkspaceManager workspaceManager = (IWorkspaceManager) teamRepository
				.getClientLibrary(IWorkspaceManager.class);
		// the source Workspace connection
		IWorkspaceConnection sourceWorkspaceConnection = workspaceManager
				.getWorkspaceConnection(sourceWorkspace, null);
		
		Map<IChangeSet, Set<IPath>> changeSet2FullPaths = new HashMap<IChangeSet, Set<IPath>>();

		// All change sets are fetched in one call. A change set whose component does not resolve
		// to an IComponent is skipped entirely.
		List<IChangeSet> changeSets = teamRepository.itemManager()
				.fetchCompleteItems(changeSetHandles,
						IItemManager.DEFAULT, null);
		for (IChangeSet changeSet : changeSets) {
			// get the component
			IComponentHandle componentHandle = changeSet.getComponent();
			IItem componentItem = teamRepository.itemManager()
					.fetchCompleteItem(componentHandle, IItemManager.DEFAULT,
							null);
			if (componentItem instanceof IComponent) {
				IConfiguration sourceConfiguration = sourceWorkspaceConnection
						.configuration(componentHandle);

				// Retrieve all the changes in the component
				// keep track of all changes in this changeSet
				for (Object changeObject : changeSet.changes()) {
					// Only ADD and MODIFY changes are considered, so deletes and moves never count
					// toward the limit.
					IChange change = (IChange) changeObject;
					// analyze only added and modified files
					if (change.kind() == IChange.ADD
							|| change.kind() == IChange.MODIFY) {

						List<IVersionableHandle> list = new ArrayList<IVersionableHandle>();
						list.add(change.afterState());
						// The after state's ancestor chain in the source workspace is resolved to
						// build the full path of the file.
						List<?> fromAncestors = sourceConfiguration
								.determineAncestorsInHistory(list, monitor);
						IPath fullPath = PacAdvisorTool.getFullPath(fromAncestors);

						Set<IPath> fullPaths = changeSet2FullPaths.get(changeSet);
						if (fullPaths == null) {
							fullPaths = new HashSet<IPath>();
							changeSet2FullPaths.put(changeSet, fullPaths);
						}
						// A set is used, so several changes to the same path in one change set
						// count once.
						fullPaths.add(fullPath);
					}
				}
			}
		}
		PacMultipleGeneratedProblem multipleGeneratedProblem = new PacMultipleGeneratedProblem();
		// This set is filled but never read afterwards.
		Set<IPath> allGenFilePaths = new HashSet<IPath>();
		
		for (Map.Entry<IChangeSet, Set<IPath>> entry : changeSet2FullPaths.entrySet()) {
			IChangeSet changeSet = entry.getKey();
			Set<IPath> paths = entry.getValue();
			
			// Generated files and pdp files are counted separately, and each change set is judged
			// on its own. Paths that are neither kind are ignored.
			Set<IPath> changeSetGenFilePaths = new HashSet<IPath>();
			Set<IPath> changeSetPdpFilePaths = new HashSet<IPath>();
			for (IPath filePath : paths) {
				if (PDPClientAdvisorTool.isGenFilePath(filePath)) {
					allGenFilePaths.add(filePath);
					changeSetGenFilePaths.add(filePath);
				} else if (PDPClientAdvisorTool.isPdpFilePath(filePath)) {
					changeSetPdpFilePaths.add(filePath);
				}
			}
			if (!checkGeneratedFileUnicity(changeSetGenFilePaths, changeSetPdpFilePaths)) {
				multipleGeneratedProblem.getChangeSets().add(changeSet);
			}
		}

		// One problem info covers every offending change set. The message argument is their count,
		// for example "3".
		if (multipleGeneratedProblem.getChangeSets().size() > 0) {
			String[] countArguments = { Integer.toString(multipleGeneratedProblem
					.getChangeSets().size()) };
			String summary = Messages.getString(
					Messages.MultipleGeneratedSummary, countArguments);
			String description = Messages.getString(
					Messages.MultipleGeneratedDescription, countArguments);
			IAdvisorInfo problem = collector.createProblemInfo(summary,
					description,
					"com.ibm.teampdp.advisor.pac.client.operationDeliverAdvisorProblem");
			problem.setProblemObject(multipleGeneratedProblem);
			collector.addInfo(problem);
		}
	}

	/**
	 * Test if there are multiple generated files paired with one unique
	 * instance. Two files are only accepted as a screen file and a COBOL file.
	 * 
	 * @param genFilePaths
	 * @param pdpFilePaths
	 */
	private boolean checkGeneratedFileUnicity(Set<IPath> genFilePaths, Set<IPath> pdpFilePaths) {
		// The rules apply to each set independently. Zero or one file always passes, and three or
		// more always fail. Two files pass only if at least one name ends with bms, map or mfs and
		// at least one ends with cbl, compared in lower case. For example, a.cbl and a.bms pass,
		// while a.cbl and b.cbl fail.
		if (genFilePaths.size() > 2 || pdpFilePaths.size() > 2) {
			return false;
		} else if (genFilePaths.size() == 2) {
			boolean foundScreenFile = false;
			boolean foundCobolFile = false;
			for (IPath genFilePath : genFilePaths) {
				String segment = genFilePath.lastSegment().toLowerCase();
				foundScreenFile = foundScreenFile || segment.endsWith("bms") || segment.endsWith("map") || segment.endsWith("mfs");
				foundCobolFile = foundCobolFile || segment.endsWith("cbl");
			}
			if (!foundScreenFile || !foundCobolFile) {
				return false;
			}
		}
		if (pdpFilePaths.size() == 2) {
			boolean foundScreenFile = false;
			boolean foundCobolFile = false;
			for (IPath pdpFilePath : pdpFilePaths) {
				String segment = pdpFilePath.lastSegment().toLowerCase();
				// This strips the last three characters, assuming a pdp path ends with "pdp", so
				// that "x.cblpdp" is tested as "x.cbl". It throws if the name is shorter than
				// three characters.
				segment = segment.substring(0, segment.length() - "pdp".length());
				foundScreenFile = foundScreenFile || segment.endsWith("bms") || segment.endsWith("map") || segment.endsWith("mfs");
				foundCobolFile = foundCobolFile || segment.endsWith("cbl");
			}
			if (!foundScreenFile || !foundCobolFile) {
				return false;
			}
		}
		return true;
	}
}
