/*
 * Checks deliver operations for generated files whose source files have incoming changes. run lets
 * the base file advisor do its per-file pass, which reports nothing here, then calls checkDeliver.
 * checkDeliver first gathers the after paths of all incoming changes in the source workspace, then
 * for each added or modified generated file in the delivered change sets derives the paths of its
 * contributing files from the generation link. The contributor paths that are also incoming are
 * put into a single PDPDesignFileIncomingProblem, which is reported with its count.
 */
package com.ibm.teampdp.advisor.client;

import com.ibm.pdp.framework.ControllerFactory;
import com.ibm.pdp.framework.interfaces.IController;
import com.ibm.pdp.framework.interfaces.IReference;
import com.ibm.pdp.pdppath.service.PdpPathService;
import com.ibm.pdp.server.repository.PTRepositoryManager;
import com.ibm.team.filesystem.ide.ui.process.AbstractFileAdvisor;
import com.ibm.team.filesystem.rcp.core.internal.FileSystemResourcesPlugin;
import com.ibm.team.filesystem.rcp.core.internal.changes.model.IComponentSyncContext;
import com.ibm.team.filesystem.rcp.core.internal.changes.model.IComponentSyncModel;
import com.ibm.team.filesystem.rcp.core.internal.changes.model.IIncomingActivityFolder;
import com.ibm.team.filesystem.rcp.core.internal.changes.model.IIncomingActivitySource;
import com.ibm.team.filesystem.rcp.core.internal.changes.model.IIncomingRemoteActivity;
import com.ibm.team.filesystem.rcp.core.internal.changes.model.IIncomingRemoteChangeSummary;
import com.ibm.team.filesystem.rcp.core.internal.changes.model.IOutgoingActivitySource;
import com.ibm.team.filesystem.rcp.core.internal.changes.model.ISuspendedActivitySource;
import com.ibm.team.filesystem.rcp.core.internal.changes.model.IWorkspaceSyncContext;
import com.ibm.team.filesystem.ui.changes.configuration.LocalConfiguration;
import com.ibm.team.process.common.IProcessConfigurationElement;
import com.ibm.team.process.common.advice.AdvisableOperation;
import com.ibm.team.process.common.advice.IAdvisorInfo;
import com.ibm.team.process.common.advice.IAdvisorInfoCollector;
import com.ibm.team.process.common.advice.IReportInfo;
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
import com.ibm.teampdp.advisor.client.problem.PDPDesignFileIncomingProblem;
import com.ibm.teampdp.advisor.client.tool.PDPClientAdvisorTool;
import com.ibm.teampdp.advisor.common.tool.PDPCommonAdvisorTool;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.Path;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * advisor run on deliver operations - reports incoming changes on the
 * contributors of delivered generated files
 */
public class PDPDesignFileIncomingAdvisor extends AbstractFileAdvisor {

	public static final String copyright = "Licensed Materials - Property of Example Corp\n"
			+ "5725-H03\n"
			+ "(C) Copyright Example Corp. 2015, 2017.   All rights reserved.\n"
			+ "US Government Users Restricted Rights - "
			+ "Use, duplication or disclosure restricted by GSA ADP Schedule "
			+ "Contract with Example Corp.";

    /**
     * Path separator used when building contributor paths in collectGeneratedFileContributors.
     */
    private static final String _SLASH = "/"; //$NON-NLS-1$
    /**
     * Joins the element name with its optional meta type and with its type in a contributor path.
     */
    public static final String _DOT = "."; //$NON-NLS-1$

	@Override
	public final void run(AdvisableOperation advisedOperation,
			IProcessConfigurationElement descriptor,
			IAdvisorInfoCollector infoCollector, IProgressMonitor monitor)
			throws TeamRepositoryException {
		// The base pass runs first; since getProblem returns null, it adds no problems, and all
		// reporting comes from checkDeliver.
		super.run(advisedOperation, descriptor, infoCollector, monitor);
		try {
			checkDeliver(advisedOperation, descriptor, infoCollector, monitor);
		} catch (Exception e) {
			// Any exception from checkDeliver is wrapped in a new TeamRepositoryException,
			// including one that already is of that type.
			throw new TeamRepositoryException(e);
		}
	}

	/**
	 * the method is not used
	 * 
	 * @param fileAfter
	 * @param infoCollector
	 * @param monitor
	 * @return
	 */
	@Override
	protected final IReportInfo getProblem(IFile fileAfter,
			IAdvisorInfoCollector infoCollector, IProgressMonitor monitor) {
		// Returning null keeps the per-file pass of the base advisor silent.
		return null;
	}

	/**
	 * this method is not used
	 * 
	 * @param parentNode
	 * @param problemObject
	 * @param xmlDocument
	 */
	@Override
	protected final void appendToProblemData(Element parentNode,
			Object problemObject, Document xmlDocument) {
	}

	/**
	 * check if contributors of delivered generated files have incoming changes
	 * 
	 * @param advisedOperation
	 * @param descriptor
	 * @param infoCollector
	 * @param monitor
	 * @throws TeamRepositoryException
	 */
	private void checkDeliver(AdvisableOperation advisedOperation,
			IProcessConfigurationElement descriptor,
			IAdvisorInfoCollector infoCollector, IProgressMonitor monitor) throws TeamRepositoryException {

		// Only deliver operations carry the source workspace and change sets needed here; any
		// other operation leaves this advisor with nothing to report.
		if (!(advisedOperation.getOperationData() instanceof DeliverOperationData))
			return;

		DeliverOperationData deliverOperationData = (DeliverOperationData) advisedOperation
				.getOperationData();

		IWorkspace sourceWorkspace = deliverOperationData.getSourceWorkspace();
		List<IChangeSetHandle> changeSetHandles = deliverOperationData
				.getChangeSetHandles();

		// The repository is taken from PTRepositoryManager rather than from the advised operation.
		ITeamRepository repo = PTRepositoryManager.getTeamRepository();

		IWorkspaceManager workspaceManager = (IWorkspaceManager) repo
				.getClientLibrary(IWorkspaceManager.class);

		// The connection to the source workspace supplies both the incoming changes and the
		// per-component configurations used to resolve paths.
		IWorkspaceConnection workspaceConnection = workspaceManager
				.getWorkspaceConnection(sourceWorkspace, null);

		// Incoming paths are collected once, before the change sets are walked, so each
		// contributor path below is checked against the same set.
		Set<IPath> incomingPaths = collectIncomingPaths(workspaceConnection);
		Set<IPath> contributorPaths = new HashSet<IPath>();

		// Loads the full change sets for all delivered handles in a single call, because the
		// handles alone do not expose their components or changes.
		List<IChangeSet> changeSets = repo.itemManager()
				.fetchCompleteItems(changeSetHandles,
						0, null);

		for (IChangeSet cs : changeSets) {
			// Paths are resolved in the configuration of the change set's own component.
			IComponentHandle componentHandle = cs.getComponent();
			IConfiguration configuration = workspaceConnection
					.configuration(componentHandle);
			Iterator<?> iterator = cs.changes().iterator();
			while (iterator.hasNext()) {
				IChange change = (IChange) iterator.next();
				// 1: added, 2: modified
				if (change.kind() == IChange.ADD
						|| change.kind() == IChange.MODIFY) {
					// change not deleted
					List<IVersionableHandle> changeAfterItems = new ArrayList<IVersionableHandle>();
					// Delete changes are skipped because they have no after state to resolve. For
					// an add or modify, the ancestors of the after state give the full path of the
					// delivered file.
					changeAfterItems.add(change.afterState());
					List<?> afterAncestors = configuration
							.determineAncestorsInHistory(changeAfterItems,
									monitor);

					// PDPCommonAdvisorTool.getFullPath joins the ancestor reports into one
					// workspace path, which then decides whether the file is generated.
					IPath afterPath = PDPCommonAdvisorTool.getFullPath(afterAncestors
							.toArray(new IAncestorReport[afterAncestors.size()]));

					// check if generated file
					boolean isGeneratedFile = PDPClientAdvisorTool.isGenFilePath(afterPath);

					if (isGeneratedFile) {
						// Collecting into a set means a source file shared by several generated
						// files is reported only once.
						contributorPaths.addAll(collectGeneratedFileContributors(afterPath));
					}
				}
			}
		}

		// Only contributor paths found among the incoming paths are kept, so the problem lists
		// exactly the intersection of the two sets.
		PDPDesignFileIncomingProblem problem = new PDPDesignFileIncomingProblem();
		for (IPath p : contributorPaths) {
			// IPath equality compares segments, so both sets must use the same layout, with a
			// leading slash and the project as the first segment, for a match to be found.
			if (incomingPaths.contains(p)) {
				problem.getIncomingPaths().add(p);
			}
		}

		if (problem.getIncomingPaths().size() > 0) {
			// The match count is the only placeholder value; with 2 matching files, {0} in the
			// summary and description becomes "2".
			String[] parameters = { Integer.toString(problem.getIncomingPaths().size()) };
			String problemSummary = Messages
					.getString(Messages.DesignFileIncomingSummary,
							parameters);
			String problemDescription = Messages.getString(
					Messages.DesignFileIncomingDescription,
					parameters);
			// One problem is raised for the whole deliver, with the problem object holding every
			// matching path.
			IAdvisorInfo info = infoCollector.createProblemInfo(
					problemSummary, problemDescription,
					"com.ibm.teampdp.advisor.client.operationDeliverAdvisorProblem"); //$NON-NLS-1$
			info.setProblemObject(problem);
			infoCollector.addInfo(info);
		}
	}
	
	/**
	 * Walks the sync model of the workspace connection through each visible component, its
	 * incoming activity sources, their remote activities, their folders and their change
	 * summaries, adding the after path of every change summary. Outgoing and suspended sources are
	 * ignored, and objects of any other type at each level are skipped.
	 */
	private Set<IPath> collectIncomingPaths(IWorkspaceConnection workspaceConnection) {
		Set<IPath> incomingPaths = new HashSet<IPath>();

		IComponentSyncModel model = FileSystemResourcesPlugin
				.getComponentSyncModel();
		IWorkspaceSyncContext wc = model
				.getWorkspaceSyncContext(workspaceConnection);

		for (IComponentSyncContext csc : LocalConfiguration
				.getVisibleComponentSyncContexts(wc)) {
            List<?> activitySources = csc.getActivitySources();
            // A component with no activity sources adds nothing.
            if(activitySources != null ) {
                for(Object activitySource : activitySources) {
                    if(activitySource instanceof IIncomingActivitySource) {
                        IIncomingActivitySource incomingSource = (IIncomingActivitySource) activitySource;
                        List<?> activities = incomingSource.getActivities();
                        for(Object activityObj : activities) {
                            if(activityObj instanceof IIncomingRemoteActivity) {
                                IIncomingRemoteActivity incomingActivity = (IIncomingRemoteActivity) activityObj;
                                List<?> folders = incomingActivity.getFolders();
                                for(Object folderObj : folders) {
                                    if(folderObj instanceof IIncomingActivityFolder) {
                                        IIncomingActivityFolder folder = (IIncomingActivityFolder) folderObj;
                                        // Changes are read through the folder's activity, scoped
                                        // to that folder.
                                        List<?> changes = folder.getActivity().getChanges(folder);
                                        for(Object changeObj : changes) {
                                            if(changeObj instanceof IIncomingRemoteChangeSummary) {
                                                IIncomingRemoteChangeSummary changeSummary = (IIncomingRemoteChangeSummary) changeObj;
                                                IPath location = new Path(changeSummary.getAfterPath());
                                                incomingPaths.add(location);
                                            }
                                        }
                                        
                                    }
                                }
                            }
                        }
                    } else if (activitySource instanceof IOutgoingActivitySource) {
                    } else if (activitySource instanceof ISuspendedActivitySource) {
                    }
                }
            }
		}
		
		return incomingPaths;
	}

	/**
	 * Maps a generated file to the files that contributed to it, using the controller's generation
	 * link. Each sub-reference becomes "/project/rootFolder/package/name.metaType.type", where the
	 * root folder, package and meta type are left out when empty. For example, project P with no
	 * root folder, package a.b, name X, no meta type and type t gives "/P/a/b/X.t", and meta type
	 * m gives "/P/a/b/X.m.t".
	 */
	private Set<IPath> collectGeneratedFileContributors(IPath generatedFilePath) {
		Set<IPath> contributorPaths = new HashSet<IPath>();
		String sourceFileName = PDPClientAdvisorTool
				.normalizeFileName(generatedFilePath.toPortableString());

		IController controller = PDPClientAdvisorTool
				.getController(sourceFileName);
		// No controller means the generated file cannot be traced, so it contributes no paths.
		if (controller == null) {
			return contributorPaths;
		}

		IReference reference = controller.getGenerationLink();
		Iterator<IReference> it = reference.getSubReferences();
		while (it.hasNext()) {
			IReference subReference = it.next();

			StringBuilder contributorLocation = new StringBuilder(_SLASH); //$NON-NLS-1$

			contributorLocation.append(subReference.getProject()).append(_SLASH);
			// The root folder comes from the project's path settings rather than from the
			// reference, so it is looked up per sub-reference project.
			String rppRootFolder = PdpPathService.getRppRootFolder(subReference
					.getProject());
			if (rppRootFolder != null && rppRootFolder.length() > 0)
				contributorLocation.append(rppRootFolder).append(_SLASH);
			if (subReference.getPackage() != null
					&& subReference.getPackage().length() > 0)
				contributorLocation.append(
						subReference.getPackage().replace('.', '/')).append(
						_SLASH);
			contributorLocation.append(subReference.getName());
			if (subReference.getMetaType() != null
					&& subReference.getMetaType().length() > 0)
				contributorLocation.append(_DOT)
						.append(subReference.getMetaType());
			contributorLocation.append(_DOT).append(subReference.getType());

			IPath contributorPath = new Path(contributorLocation.toString());

			contributorPaths.add(contributorPath);

		}
		// The controller is disposed through the factory once its references have been read.
		ControllerFactory.getInstance().dispose(controller);
		return contributorPaths;
	}



}
