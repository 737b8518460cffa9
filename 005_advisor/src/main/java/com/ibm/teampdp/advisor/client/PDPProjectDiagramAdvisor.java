package com.ibm.teampdp.advisor.client;

import com.ibm.pdp.explorer.designpath.PTDesignPath;
import com.ibm.pdp.explorer.designpath.PTProjectPropsParser;
import com.ibm.pdp.explorer.model.PTMessageManager;
import com.ibm.pdp.server.repository.PTRepositoryManager;
import com.ibm.pdp.util.Util;
import com.ibm.team.filesystem.client.FileSystemCore;
import com.ibm.team.filesystem.common.IFileItem;
import com.ibm.team.filesystem.ide.ui.process.AbstractFileAdvisor;
import com.ibm.team.process.common.IProcessConfigurationElement;
import com.ibm.team.process.common.advice.AdvisableOperation;
import com.ibm.team.process.common.advice.IAdvisorInfo;
import com.ibm.team.process.common.advice.IAdvisorInfoCollector;
import com.ibm.team.process.common.advice.IReportInfo;
import com.ibm.team.process.common.advice.runtime.IOperationAdvisor;
import com.ibm.team.repository.client.ITeamRepository;
import com.ibm.team.repository.common.TeamRepositoryException;
import com.ibm.team.scm.client.IConfiguration;
import com.ibm.team.scm.client.IVersionableManager;
import com.ibm.team.scm.client.IWorkspaceConnection;
import com.ibm.team.scm.client.IWorkspaceManager;
import com.ibm.team.scm.common.IChange;
import com.ibm.team.scm.common.IChangeSet;
import com.ibm.team.scm.common.IChangeSetHandle;
import com.ibm.team.scm.common.IComponentHandle;
import com.ibm.team.scm.common.IVersionable;
import com.ibm.team.scm.common.IVersionableHandle;
import com.ibm.team.scm.common.IWorkspace;
import com.ibm.team.scm.common.dto.IAncestorReport;
import com.ibm.team.scm.common.process.DeliverOperationData;
import com.ibm.teampdp.advisor.client.problem.PDPProjectDiagramProblem;
import com.ibm.teampdp.advisor.common.tool.PDPCommonAdvisorTool;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Listen to a deliver and check if we add, update or delete a project diagram through a designpath
 */
public class PDPProjectDiagramAdvisor extends AbstractFileAdvisor implements IOperationAdvisor {
	
	/**
	 * Copyright
	 */
	public static final String copyright = "Licensed Materials - Property of Example Vendor\n5725-H03\n(C) Copyright Example Vendor 2017.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";
	
	/** List of added project diagrams */
	Set<IPath> _addedPaths = null;
	/** List of updated project diagrams */
	Set<IPath> _updatedPaths = null;
	/** List of deleted project diagrams */
	Set<IPath> _deletedPaths = null;

	/**
	 * Runs the base file advisor first, then the deliver check. Any exception from the deliver
	 * check, including runtime ones, is wrapped in a TeamRepositoryException so the operation
	 * framework sees a single failure type.
	 */
	@Override
	public final void run(final AdvisableOperation operation, final IProcessConfigurationElement advisorConfiguration, final IAdvisorInfoCollector collector, final IProgressMonitor monitor) throws TeamRepositoryException {
		super.run(operation, advisorConfiguration, collector, monitor);
		try {
			checkDeliver(operation, advisorConfiguration, collector, monitor);
		} catch (Exception cause) {
			throw new TeamRepositoryException(cause);
		}
	}

	/**
	 * Always null: this advisor reports per deliver through checkDeliver, not per local file.
	 */
	protected final IReportInfo getProblem(final IFile file, final IAdvisorInfoCollector collector, final IProgressMonitor monitor) {
		return null;
	}

	/**
	 * Intentionally empty; the problem object built in checkDeliver carries its own data.
	 */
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
		// Only deliver operations are checked; any other operation passes without a report.
		if (! (operation.getOperationData() instanceof DeliverOperationData)) {
			return;
		}
		final DeliverOperationData operationData = (DeliverOperationData) operation.getOperationData();
		final IWorkspace sourceWorkspace = operationData.getSourceWorkspace();	
		final List<IChangeSetHandle> changesets = operationData.getChangeSetHandles();
		// The three path sets are fields, so they must be reset on each run or paths from an
		// earlier deliver would be reported again.
		initialize();	
		// get Server
		final ITeamRepository teamRepository = PTRepositoryManager.getTeamRepository();
		final IWorkspaceManager wsManager = (IWorkspaceManager) teamRepository.getClientLibrary(IWorkspaceManager.class);
		final IWorkspaceConnection sourceWorkspaceConnection = wsManager.getWorkspaceConnection(sourceWorkspace, null);
		// get change set
		List<IChangeSet> csInfos = teamRepository.itemManager().fetchCompleteItems(changesets, 0, null);
		// loop change set
		for (IChangeSet csInfo : csInfos) {
			IComponentHandle component = csInfo.getComponent();
			// Ancestors are resolved in the source workspace's configuration of the change set's
			// component, so the path is the one the file has there.
			final IConfiguration configuration = sourceWorkspaceConnection.configuration(component);
			// get changes
			for (Object o : csInfo.changes()) {
				IChange change = (IChange) o;
				// change added
				if (change.kind() == IChange.ADD) {
					List<IVersionableHandle> itemHandles = new ArrayList<IVersionableHandle>();
					itemHandles.add(change.afterState());
					// Resolves the full path of the new state; the path, not the content, decides
					// whether the file is a designpath.
					List<?> ancestorReports = configuration.determineAncestorsInHistory(itemHandles, monitor);
					IPath fullPath = PDPCommonAdvisorTool.getFullPath(ancestorReports.toArray(new IAncestorReport[ancestorReports.size()]));
					// Only files ending in ".designpath" count. Because these are sets, a path
					// changed by several change sets in one deliver is counted once per kind.
					if ((fullPath.toOSString() != null) && fullPath.toOSString().endsWith(".designpath")) {
						_addedPaths.add(fullPath);
					}
				}
				// change modified
				else if (change.kind() == IChange.MODIFY) {
					List<IVersionableHandle> itemHandles = new ArrayList<IVersionableHandle>();
					// A modify is reported only when checkDesignPathUpdate returns false, meaning
					// the organization changed or the comparison gave level 2. Other edits pass
					// silently.
					itemHandles.add(change.afterState());
					List<?> ancestorReports = configuration.determineAncestorsInHistory(itemHandles, monitor);
					IPath fullPath = PDPCommonAdvisorTool.getFullPath(ancestorReports.toArray(new IAncestorReport[ancestorReports.size()]));
					if ((fullPath.toOSString() != null) && fullPath.toOSString().endsWith(".designpath")) {
						if (!checkDesignPathUpdate(teamRepository, wsManager, change)) {
							_updatedPaths.add(fullPath);
						}
					}
				}
				// change deleted
				else if (change.kind() == IChange.DELETE) {
					List<IVersionableHandle> itemHandles = new ArrayList<IVersionableHandle>();
					// A deleted item has no after state, so its path is resolved from the before
					// state.
					itemHandles.add(change.beforeState());
					List<?> ancestorReports = configuration.determineAncestorsInHistory(itemHandles, monitor);
					IPath fullPath = PDPCommonAdvisorTool.getFullPath(ancestorReports.toArray(new IAncestorReport[ancestorReports.size()]));
					if ((fullPath.toOSString() != null) && fullPath.toOSString().endsWith(".designpath")) {
						_deletedPaths.add(fullPath);
					}
				}
			}
		}
		// create info problems
		int nbErrors = _addedPaths.size() + _updatedPaths.size() + _deletedPaths.size();
		if (nbErrors > 0) {
			String summary = Messages.getString(Messages.ProjectDiagramSummary, new String[] {Integer.toString(nbErrors)});
			String message = Messages.getString(Messages.ProjectDiagramDescription, new String[] {Integer.toString(nbErrors)});
			// The problem id must match the one registered for this advisor's problem type.
			IAdvisorInfo info = collector.createProblemInfo(summary, message, "com.ibm.teampdp.advisor.server.operationDeliverAdvisorProblem");
			info.setProblemObject(new PDPProjectDiagramProblem(_addedPaths, _updatedPaths, _deletedPaths));
			collector.addInfo(info);
		}
	}
	
	/**
	 * Initialize
	 */
	private void initialize() {
		_addedPaths = new HashSet<IPath>();
		_updatedPaths = new HashSet<IPath>();
		_deletedPaths = new HashSet<IPath>();
	}
	
	/**
	 * Check if a designpath update goes too far :
	 * - if it changes the organization
	 * - if the comparison gives an impossible difference level
	 * 
	 * @param teamRepository
	 *                The ITeamRepository
	 * @param workspaceManager
	 *                The IWorkspaceManager
	 * @param change
	 *                The IChange
	 * @return false if the update goes too far, true otherwise
	 */
	private boolean checkDesignPathUpdate(final ITeamRepository teamRepository, final IWorkspaceManager workspaceManager, final IChange change) {
		// get InputStream before and after update
		InputStream beforeInputStream = getFileContent(teamRepository, workspaceManager, change.beforeState());
		// Both states are fetched in full before parsing. Each call blocks on a job; see
		// getFileContent.
		InputStream afterInputStream = getFileContent(teamRepository, workspaceManager, change.afterState());
		// read Designpath
		PTProjectPropsParser parser = new PTProjectPropsParser();
		// The parser gets an empty name and reads only from the stream. A null result from either
		// side skips both checks and counts as an allowed update.
		PTDesignPath beforeDesignPath = parser.parse("", beforeInputStream);
		PTDesignPath afterDesignPath = parser.parse("", afterInputStream);
		if ((beforeDesignPath != null) && (afterDesignPath != null)) {
			// Any change of organization rejects the update. This assumes getOrganization on the
			// before state is not null.
			if (!beforeDesignPath.getOrganization().equals(afterDesignPath.getOrganization())) {
				return false;
			}
			// 2 : impossible difference level
			if (beforeDesignPath.compare(afterDesignPath) == 2) {
				return false;
			}
		}
		// Reached when both checks pass or when either side failed to parse.
		return true;
	}
	
	/**
	 * Get the file content
	 * 
	 * @param teamRepository
	 *                The ITeamRepository
	 * @param workspaceManager
	 *                The IWorkspaceManager
	 * @param hVersionable
	 *                The IVersionableHandle
	 * @return an InputStream
	 */
	private InputStream getFileContent(final ITeamRepository teamRepository, final IWorkspaceManager workspaceManager, final IVersionableHandle hVersionable) {
		// A one-element array lets the anonymous job hand its result back, since captured locals
		// must be final.
		final ByteArrayOutputStream[] outStream = new ByteArrayOutputStream[1];
		// get File Content in a job
		Job internJob = new Job ("PDPProjectDiagramAdvisor#getFileContent Job...") {
			/*
			 * (non-Javadoc)
			 *
			 * @see
			 * org.eclipse.core.internal.jobs.InternalJob#run(org.eclipse.core.runtime
			 * .IProgressMonitor)
			 */
			@Override
			protected IStatus run(final IProgressMonitor monitor) {
				try {
					IVersionableManager versionableManager = workspaceManager.versionableManager();
					// The complete state is needed to reach the file content; a versionable that
					// is not an IFileItem leaves outStream[0] null.
					IVersionable versionable = versionableManager.fetchCompleteState(hVersionable, new NullProgressMonitor());
					if (versionable instanceof IFileItem) {
						IFileItem fileItem = (IFileItem) versionable;
						// The estimated length only sizes the buffer. A negative estimate means
						// unknown; the buffer then starts empty and grows as content is written.
						int estimatedSize = (int) fileItem.getContent().getEstimatedConvertedLength();
						if (estimatedSize < 0) {
							estimatedSize = 0;
						}
						ByteArrayOutputStream content = new ByteArrayOutputStream(estimatedSize);
						FileSystemCore.getContentManager(teamRepository).retrieveContent(fileItem, fileItem.getContent(), content, null);
						outStream[0] = content;
					}
				} catch (TeamRepositoryException e) {
					// Repository errors are logged and the job still returns OK, so a failed fetch
					// shows up only as outStream[0] staying null.
					PTMessageManager.logError(e);
				}
				return Status.OK_STATUS;
			}
		};
		// A system job, not a user job, so no progress dialog is shown for it.
		internJob.setUser(false);
		internJob.schedule();
		try {
			// join blocks until the job ends, so outStream[0] is final by the time it is read
			// below.
			internJob.join(); // wait for job completion
		} catch (InterruptedException e) {
			// An interrupt while waiting is rethrown unchecked and ends up wrapped by run into a
			// TeamRepositoryException.
			throw Util.rethrow(e);
		}
		// Throws NullPointerException when the content could not be fetched or the item was not a
		// file.
		return new ByteArrayInputStream(outStream[0].toByteArray());
	}

}
