/*
 * The advisor inspects a deliver operation, gathers the paths of items added or modified by the
 * delivered change sets, keeps those recognised as generated files, and asks each one's controller
 * whether its text processor reports a reconcile problem. run hands off to checkDeliver, which
 * builds a map from change set to path set, filters it, and calls checkReconciliationWarning for
 * each generated file path. Flagged paths go into one problem object. When at least one path is
 * flagged, a single problem info with the count is added to the collector.
 */
package com.ibm.teampdp.advisor.client;

import com.ibm.pdp.engine.IProblem;
import com.ibm.pdp.engine.turbo.reconcile.ReconcileProblem;
import com.ibm.pdp.framework.ControllerFactory;
import com.ibm.pdp.framework.interfaces.IController;
import com.ibm.pdp.server.repository.PTRepositoryManager;
import com.ibm.team.filesystem.ide.ui.process.AbstractFileAdvisor;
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
import com.ibm.teampdp.advisor.client.problem.PDPReconciliationWarningProblem;
import com.ibm.teampdp.advisor.client.tool.PDPClientAdvisorTool;
import com.ibm.teampdp.advisor.common.tool.PDPCommonAdvisorTool;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Listen to a deliver and check if the genFile is well reconcile 
 */
public class PDPReconciliationWarningAdvisor extends AbstractFileAdvisor {
	
	/**
	 * Copyright
	 */
	public static final String copyright = "Licensed Materials - Property of Example Vendor\n5725-H03\n(C) Copyright Example Vendor 2018.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

	@Override
	public final void run(final AdvisableOperation operation, final IProcessConfigurationElement advisorConfiguration, final IAdvisorInfoCollector collector, final IProgressMonitor monitor) throws TeamRepositoryException {
		// The superclass run goes first, then the deliver check; anything checkDeliver throws,
		// runtime exceptions included, is wrapped so callers only see TeamRepositoryException.
		super.run(operation, advisorConfiguration, collector, monitor);
		try {
			checkDeliver(operation, advisorConfiguration, collector, monitor);
		} catch (Exception cause) {
			throw new TeamRepositoryException(cause);
		}
	}

	/**
	 * Returning null means the per-file path of the base class reports nothing; all reporting
	 * happens in checkDeliver.
	 */
	protected final IReportInfo getProblem(final IFile file, final IAdvisorInfoCollector collector, final IProgressMonitor monitor) {
		return null;
	}

	protected final void appendToProblemData(final Element dataElement, final Object custom, final Document doc) {}
	
	/**
	 * Check deliver operation
	 * 
	 * @param operation
	 *                The advisable operation
	 * @param advisorConfiguration
	 *                The advisor configuration
	 * @param collector
	 *                The information collector
	 * @param monitor
	 *                A progress monitor, or null if progress reporting is not
	 *                desired. By providing a progress monitor, the GUI can be
	 *                responsive to cancel. Clients should pass this monitor
	 *                along to any repository API that takes a monitor
	 * @throws TeamRepositoryException 
	 */
	private void checkDeliver(final AdvisableOperation operation, final IProcessConfigurationElement advisorConfiguration, final IAdvisorInfoCollector collector, final IProgressMonitor monitor) throws TeamRepositoryException {
		// Operations other than a deliver are ignored and report nothing.
		if (!(operation.getOperationData() instanceof DeliverOperationData)) {
			return;
		}
		DeliverOperationData operationData = (DeliverOperationData) operation.getOperationData();
		IWorkspace sourceWorkspace = operationData.getSourceWorkspace();	
		List<IChangeSetHandle> changesets = operationData.getChangeSetHandles();
		// get Server
		ITeamRepository teamRepository = PTRepositoryManager.getTeamRepository();
		IWorkspaceManager wsManager = (IWorkspaceManager) teamRepository.getClientLibrary(IWorkspaceManager.class);
		IWorkspaceConnection sourceWorkspaceConnection = wsManager.getWorkspaceConnection(sourceWorkspace, null);
		// create map (CS, set of paths)
		Map<IChangeSet, Set<IPath>> byChangeSetPaths = new HashMap<IChangeSet, Set<IPath>>();
		// get change set
		List<IChangeSet> csInfos = teamRepository.itemManager().fetchCompleteItems(changesets, 0, null);
		// loop change set
		for (IChangeSet csInfo : csInfos) {
			IComponentHandle component = csInfo.getComponent();
			// A change set belongs to one component, so the configuration used to resolve paths is
			// taken per change set from the source workspace connection.
			IConfiguration configuration = sourceWorkspaceConnection.configuration(component);
			// get changes
			for (Object o : csInfo.changes()) {
				IChange change = (IChange) o;
				// change added or modified
				if (change.kind() == IChange.ADD || change.kind() == IChange.MODIFY) {
					List<IVersionableHandle> itemHandles = new ArrayList<IVersionableHandle>();
					itemHandles.add(change.afterState());
					List<?> ancestorReports = configuration.determineAncestorsInHistory(itemHandles, monitor);
					// The ancestor reports for the single after-state handle are turned into the
					// item's full path by the shared tool.
					IPath fullPath = PDPCommonAdvisorTool.getFullPath(ancestorReports.toArray(new IAncestorReport[ancestorReports.size()]));
					Set<IPath> listPath;
					// Add objects to current CS
					if (byChangeSetPaths.get(csInfo) == null) {
						listPath = new HashSet<IPath>();
						byChangeSetPaths.put(csInfo, listPath);
					} else {
						listPath = byChangeSetPaths.get(csInfo);
					}
					listPath.add(fullPath);
				}
			}
		}
		PDPReconciliationWarningProblem reconciliationWarningProblem = new PDPReconciliationWarningProblem();
		Set<IPath> allGenFilePaths = new HashSet<IPath>();
		// allGenFilePaths is declared outside this loop and keeps growing, so each pass checks
		// every generated path gathered so far. With change set A holding p and B holding q, the
		// pass for A checks p and the pass for B checks p and q, if A is visited first.
		for (Map.Entry<IChangeSet, Set<IPath>> entry : byChangeSetPaths.entrySet()) {
			@SuppressWarnings("unused")
			IChangeSet key = entry.getKey();
			Set<IPath> paths = entry.getValue();
			// Keep GenFile
			for (IPath filePath : paths) {
				// Only paths the client tool recognises as generated files are checked; other
				// delivered files are ignored.
				if (PDPClientAdvisorTool.isGenFilePath(filePath)) {
					allGenFilePaths.add(filePath);
				}
			}			
			for (IPath allGenFilePath : allGenFilePaths) {
				Set<IPath> warningPaths = checkReconciliationWarning(allGenFilePath);
				reconciliationWarningProblem.getReconciliationWarningPaths().addAll(warningPaths);
			}
		}
		// create info problems
		if (reconciliationWarningProblem.getReconciliationWarningPaths().size() > 0) {
			// The same single parameter, the number of flagged paths, fills both the summary and
			// the description messages.
			String[] param = new String[]{Integer.toString(reconciliationWarningProblem.getReconciliationWarningPaths().size())};
			String summary = Messages.getString(Messages.ReconciliationWarningSummary, param);
			String message = Messages.getString(Messages.ReconciliationWarningDescription, param);
			// The string is the problem type identifier under which this info is reported.
			IAdvisorInfo info = collector.createProblemInfo(summary, message, "com.ibm.teampdp.advisor.client.operationDeliverAdvisorProblem");
			info.setProblemObject(reconciliationWarningProblem);
			collector.addInfo(info);
		}
	}
	
	/**
	 * Check if the generated file has a reconciliation problem
	 * 
	 * @param filePath
	 *                The generated file path
	 * @return a set containing the path if it has a reconciliation problem
	 */
	private Set<IPath> checkReconciliationWarning(final IPath filePath) {
		Set<IPath> reconciliationWarningPaths = new HashSet<IPath>();
		// Normalize file Name
		String fileName = PDPClientAdvisorTool.normalizeFileName(filePath.toPortableString());
		IController controller = PDPClientAdvisorTool.getController(fileName);
		// Nothing to check without a controller and its generated info
		if ((controller == null) || (controller.getTextProcessor() == null) || (controller.getTextProcessor().getGeneratedInfo() == null)) {
			return reconciliationWarningPaths;
		}
		Iterator<IProblem> problems = controller.getTextProcessor().problems();
		while (problems.hasNext()) {
			IProblem problem = problems.next();
			// The scan stops at the first ReconcileProblem, so the result holds at most one path:
			// the one passed in.
			if (problem instanceof ReconcileProblem) {
				reconciliationWarningPaths.add(filePath);
				break;
			}
		}
		// The controller is released through the factory once its problems have been scanned.
		ControllerFactory.getInstance().dispose(controller);
		return reconciliationWarningPaths;
	}

}
