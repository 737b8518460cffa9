package com.ibm.teampdp.advisor.pac.client;

import com.ibm.pdp.explorer.model.service.PTModelService;
import com.ibm.pdp.generation.manager.PdpFileGenerationLinksParser;
import com.ibm.pdp.generation.manager.PdpFileGenerationLinksParserResult;
import com.ibm.pdp.mdl.meta.Reference;
import com.ibm.pdp.server.repository.PTRepositoryManager;
import com.ibm.team.filesystem.ide.ui.process.AbstractFileAdvisor;
import com.ibm.team.process.common.IProcessConfigurationElement;
import com.ibm.team.process.common.advice.AdvisableOperation;
import com.ibm.team.process.common.advice.IAdvisorInfo;
import com.ibm.team.process.common.advice.IAdvisorInfoCollector;
import com.ibm.team.process.common.advice.IReportInfo;
import com.ibm.team.repository.client.IItemManager;
import com.ibm.team.repository.client.ITeamRepository;
import com.ibm.team.repository.common.TeamRepositoryException;
import com.ibm.team.scm.client.IConfiguration;
import com.ibm.team.scm.client.IWorkspaceConnection;
import com.ibm.team.scm.client.IWorkspaceManager;
import com.ibm.team.scm.common.IChange;
import com.ibm.team.scm.common.IChangeSet;
import com.ibm.team.scm.common.IChangeSetHandle;
import com.ibm.team.scm.common.IComponentHandle;
import com.ibm.team.scm.common.IVersionableHandle;
import com.ibm.team.scm.common.IWorkspace;
import com.ibm.team.scm.common.dto.IAncestorReport;
import com.ibm.team.scm.common.process.DeliverOperationData;
import com.ibm.teampdp.advisor.client.tool.PDPClientAdvisorTool;
import com.ibm.teampdp.advisor.common.tool.PDPCommonAdvisorTool;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Advisor for ensuring that every change set containing a generated file has
 * its associated design file in the same change set (or previously delivered).
 */
public class PacGenerateAssociationAdvisor extends AbstractFileAdvisor
{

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
			IAdvisorInfoCollector collector, IProgressMonitor monitor)
			throws TeamRepositoryException {
		// The base file advisor runs first. The deliver check below then adds its own problem on
		// top of it.
		super.run(operation, advisorConfiguration, collector, monitor);

		// Checks if operation is a deliver operation
		try {
			checkDeliver(operation, advisorConfiguration, collector, monitor);
		} catch (Exception cause) {
			// Any failure, including runtime ones, is wrapped so the caller only ever sees a
			// TeamRepositoryException.
			throw new TeamRepositoryException(cause);
		}
	}

	/**
	 * {@inheritDoc}
	 */
	protected final IReportInfo getProblem(IFile file, IAdvisorInfoCollector collector,
			IProgressMonitor monitor) {
		// Problems are reported per delivery in checkDeliver, not per file, so no per-file problem
		// is ever built.
		return null;
	}

	/**
	 * {@inheritDoc}
	 */
	protected final void appendToProblemData(Element dataElement, Object custom, Document doc) {
	}

	/**
	 * When the operation is a deliver, ensure that, for any change set that contains a
	 * generated artifact has the entry point file of this artifact in the same change set.
	 * If not, add the missing file in the problem part.
	 * The list of missing files is saved in PacGenerateAssociationProblem.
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
		DeliverOperationData operationData = (DeliverOperationData) operation
			.getOperationData ();
		IWorkspace sourceWorkspace = operationData.getSourceWorkspace ();
		List<IChangeSetHandle> changeSetHandles = operationData
			.getChangeSetHandles ();

		// Get the Eclipse workspace connection associated to the source workspace
		ITeamRepository teamRepository = PTRepositoryManager
			.getTeamRepository ();
		IWorkspaceManager workspaceManager = (IWorkspaceManager) teamRepository
			.getClientLibrary (IWorkspaceManager.class);
		IWorkspaceConnection connection = workspaceManager.getWorkspaceConnection (
			sourceWorkspace,
			null);

		// Determine for every changeset the changed files in order to determine latter
		// if there are generated files inside the delivery.
		Map<IChangeSet, Set<IPath>> byChangeSetPaths = new HashMap<IChangeSet, Set<IPath>> ();
		// Handles are resolved to complete change sets before their changes can be read.
		List<IChangeSet> changeSets = teamRepository
			.itemManager ()
			.fetchCompleteItems (changeSetHandles, IItemManager.DEFAULT, null);
		for (IChangeSet changeSet : changeSets)
		{
			// Get the workspace configuration associated to the component of the changeset.
			IComponentHandle componentHandle = changeSet.getComponent ();
			// Paths are resolved in the source workspace's configuration for the change set's
			// component. A change set whose component is absent from that workspace is not
			// filtered out here, unlike in the multiple design advisor.
			IConfiguration configuration = connection.configuration (componentHandle);
			for (Object o : changeSet.changes ())
			{
				// For every change in the changeset, get the last version of the path changed.
				// Consider only AddFile and ModifyFile
				IChange change = (IChange) o;
				// Deletes, renames and other change kinds are skipped. Only added or modified
				// files can carry generated content to check.
				switch (change.kind ())
				{
					case IChange.ADD:
					case IChange.MODIFY:
						// get the ancestor structures for the path we want to select
						List<IVersionableHandle> afterHandles = new ArrayList<IVersionableHandle> ();
						afterHandles.add (change.afterState ());
						// The ancestor chain of the after state gives the file's path as it stands
						// in the workspace history.
						List<?> afterAncestors = configuration
							.determineAncestorsInHistory (afterHandles, monitor);
						IPath afterPath = PDPCommonAdvisorTool
							.getFullPath (afterAncestors
								.toArray (new IAncestorReport[afterAncestors
									.size ()]));
						Set<IPath> paths = byChangeSetPaths.get (changeSet);
						if (paths == null)
						{
							paths = new HashSet<IPath> ();
							// The set is created on the first kept change, so a change set with no
							// add or modify never gets an entry and is never checked.
							byChangeSetPaths.put (changeSet, paths);
						}
						paths.add (afterPath);
						break;
					default:
				}
			}
		}

		// Check in every changeset if there are missing pdp associated file for generated files.
		PacGenerateAssociationProblem associationProblem = new PacGenerateAssociationProblem ();
		// Get outgoing and unresolved paths.
		Set<IPath> outgoingPaths = PDPClientAdvisorTool
			.collectOutgoingPaths (connection);
		Set<IPath> unresolvedPaths = PDPClientAdvisorTool
			.collectUnresolvedPaths (teamRepository,
				sourceWorkspace,
				connection);
		Set<IPath> allGenFilePaths = new HashSet<IPath> ();
		for (Map.Entry<IChangeSet, Set<IPath>> entry : byChangeSetPaths.entrySet ())
		{
			IChangeSet key = entry.getKey ();
			Set<IPath> paths = entry.getValue ();
			// Separate generation paths from design paths
			Set<IPath> genFilePaths = new HashSet<IPath> ();
			Set<IPath> designFilePaths = new HashSet<IPath> ();
			for (IPath filePath : paths)
			{
				// A generated file is classified as generated only and is never also tested as a
				// design file.
				if (PDPClientAdvisorTool.isGenFilePath (filePath))
				{
					// allGenFilePaths is only filled and never read afterwards.
					allGenFilePaths.add (filePath);
					genFilePaths.add (filePath);
					continue;
				}
				if (PDPClientAdvisorTool.isDesignFile (filePath))
				{
					designFilePaths.add (filePath);
				}
			}
			// Check consistency of design file paths against generated file paths
			Set<IPath> missingPaths = checkGeneratedAssociationConsistency (genFilePaths,
				designFilePaths,
				outgoingPaths,
				unresolvedPaths);
			// Missing paths from all change sets go into one sorted set, so a design file missing
			// for several change sets is counted once.
			associationProblem.getMissingPaths ().addAll (missingPaths);
		}
		// Problem info is created only when at least one path is missing. The count in the
		// messages is the number of distinct missing paths.
		if (associationProblem.getMissingPaths ().size () > 0)
		{
			// Add the information on the problem part of the operation.
			String[] array = new String[] { Integer.toString (associationProblem
				.getMissingPaths ()
				.size ()) };
			String summary = Messages
				.getString (Messages.GeneratedAssociationSummary, array);
			String description = Messages
				.getString (Messages.GeneratedAssociationDescription, array);
			IAdvisorInfo advisorInfo = collector
				.createProblemInfo (summary, 
					description, 
					"com.ibm.teampdp.advisor.pac.client.operationDeliverAdvisorProblem"); //$NON-NLS-1$
			advisorInfo.setProblemObject (associationProblem);
			collector.addInfo (advisorInfo);
		}
	}

	/**
	* Check whether the main artifacts for any modified generated resource are present in the components.
	* This check depends on the delivery status (to be delivered, previously delivered, ...).
	* 
	* @param changedGenFiles Paths of changed generated resources.
	* @param changedDesignFiles Paths of changed design resources.
	* @param outgoingLinks Outgoing paths of the workspace
	* @param unresolvedLinks Unresolved paths of the workspace
	* @return Eventual paths of missing changed resources.
	*/
	private Set<IPath> checkGeneratedAssociationConsistency (
		Set<IPath> changedGenFiles,
		Set<IPath> changedDesignFiles,
		Set<IPath> outgoingLinks,
		Set<IPath> unresolvedLinks) {
		Set<IPath> missingPaths = new HashSet<IPath> ();
		for (IPath genFilePath : changedGenFiles) {
			// Get pdp path associated to the current generation file path.
			IPath pdpFilePath = PDPClientAdvisorTool.getPdpFilePath (genFilePath);
			// Try to determine if this pdp file exists inside the component filesystem.
			// If so, does the corresponding design file is part of the change sets?
			// Deals with outgoing links and unresolved links
			IWorkspaceRoot root = ResourcesPlugin.getWorkspace ().getRoot ();
			// The pdp file is looked up in the local Eclipse workspace. If it is not a file there,
			// the entry point stays null.
			IResource resource = root.findMember (pdpFilePath);
			IPath entryPointFilePath = null;
			if (resource instanceof IFile) {
				// The file is part of the components.
				// We can now try to get data, determine the main artifact
				// and ensure that this artifact is present in the change set.
				IFile file = (IFile) resource;
				// A read failure is swallowed and leaves the entry point null. The generated file
				// is then treated as having no known design file.
				try {
					InputStream inputStream = file.getContents ();
					entryPointFilePath = collectEntryPointFile (inputStream);
				} catch (CoreException exception) {
				}
			}
			// A design file is reported only when it is absent from this change set but is still
			// outgoing or unresolved. If it was already delivered, the generated file passes. A
			// null entry point is never found in these sets, so it is not reported.
			if (!changedDesignFiles.contains (entryPointFilePath)
				&& (outgoingLinks.contains (entryPointFilePath) || unresolvedLinks.contains (entryPointFilePath))) {
				missingPaths.add (entryPointFilePath);
			}
		}
		return missingPaths;
	}

	/**
	 * Collect from the input stream the entry point file of the associated file.
	 * @param stream the input stream of the generation file.
	 * @return the path of the main file associated to the generation file.
	 */
	private IPath collectEntryPointFile (InputStream stream) {
		// Get the reference part
		PdpFileGenerationLinksParser linksParser = new PdpFileGenerationLinksParser ();
		// The true argument and the null second argument are passed through to the links parser as
		// given. The main reference's target id is resolved to a workspace path.
		PdpFileGenerationLinksParserResult parserResult = linksParser.parse (
			stream,
			null,
			true);
		Reference ref = parserResult.getMainRef ();
		return PTModelService.getPath (ref.getTargetId ());
	}

}
