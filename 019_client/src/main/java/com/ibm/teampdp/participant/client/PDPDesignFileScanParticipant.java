/*
 * Checks a deliver operation on the client and asks the team repository's source-code-data service
 * to rescan or drop data for the design files it touches. run only wraps checkDeliver, which
 * returns early unless the operation is a deliver whose destination workspace has a scan
 * configuration. It walks every change of every delivered change set, resolves the item's full
 * path, and sorts accepted design files into files to rescan and files deleted. The service is
 * reached by reflection in getScanWorkspace, scanFiles and deleteSourceCodeData. File contents are
 * read by a background job that is joined synchronously, then parsed into a model entity by
 * loadResource.
 */
package com.ibm.teampdp.participant.client;

import com.ibm.pdp.explorer.model.PTElement;
import com.ibm.pdp.explorer.model.PTMessageManager;
import com.ibm.pdp.explorer.model.service.PTModelService;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.server.repository.PTRepositoryManager;
import com.ibm.pdp.util.Util;
import com.ibm.team.filesystem.client.FileSystemCore;
import com.ibm.team.filesystem.common.IFileItem;
import com.ibm.team.filesystem.common.IFileItemHandle;
import com.ibm.team.process.common.IProcessConfigurationElement;
import com.ibm.team.process.common.advice.AdvisableOperation;
import com.ibm.team.process.common.advice.runtime.IOperationParticipant;
import com.ibm.team.process.common.advice.runtime.IParticipantInfoCollector;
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
import com.ibm.team.scm.common.IFolderHandle;
import com.ibm.team.scm.common.IVersionable;
import com.ibm.team.scm.common.IVersionableHandle;
import com.ibm.team.scm.common.IWorkspace;
import com.ibm.team.scm.common.IWorkspaceHandle;
import com.ibm.team.scm.common.process.DeliverOperationData;
import com.ibm.teampdp.participant.client.tool.PDPParticipantTool;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedSet;
import java.util.TreeSet;

import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;

/**
 * Keeps no instance state: each call to run builds its own lists, so one instance can serve
 * repeated deliveries.
 */
public class PDPDesignFileScanParticipant implements IOperationParticipant {

	/**
	 * The copyright.
	 */
	public static final String copyright = "Licensed Materials - Property of Example Vendor\n"
			+ "5725-H03\n" + "(C) Copyright Example Vendor Corp. 2017.   All rights reserved.\n"
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor Corp.";

	/**
	 * Message for every reflective lookup or access failure in the three helpers; only a failure
	 * raised inside the invoked service method keeps its own cause.
	 */
	private static final String _NOT_IMPLEMENTED = "This client deliver participant cannot be used on this version of RTC - Need at least RTC 6.0.2 lastest fix pack.";

	/**
	 * Default constructor.
	 */
	public PDPDesignFileScanParticipant() {
	}

	/**
	 * {@inheritDoc}
	 */
	public final void run(AdvisableOperation operation, IProcessConfigurationElement advisorConfiguration,
			IParticipantInfoCollector collector, IProgressMonitor monitor) throws TeamRepositoryException {
		// Any exception from checkDeliver, checked or runtime, is wrapped in a
		// TeamRepositoryException, the only checked type run may throw; a TeamRepositoryException
		// from checkDeliver is wrapped again rather than passed on as is.
		try {
			checkDeliver(operation, advisorConfiguration, collector, monitor);
		} catch (Exception cause) {
			throw new TeamRepositoryException(cause);
		}
	}

	private void checkDeliver(AdvisableOperation operation, IProcessConfigurationElement advisorConfiguration,
			IParticipantInfoCollector collector, IProgressMonitor monitor) throws TeamRepositoryException {

		// Operations other than deliver pass without any check.
		if (!(operation.getOperationData() instanceof DeliverOperationData)) {
			return;
		}

		DeliverOperationData operationData = (DeliverOperationData) operation.getOperationData();
		ITeamRepository teamRepository = PTRepositoryManager.getTeamRepository();
		IWorkspaceManager workspaceManager = (IWorkspaceManager) teamRepository
				.getClientLibrary(IWorkspaceManager.class);
		// The connection on the source workspace is used only to resolve item paths through each
		// component's configuration; the destination workspace is used only for the scan service
		// calls.
		IWorkspaceConnection connection = workspaceManager
				.getWorkspaceConnection(operationData.getSourceWorkspace(), null);

		// Nothing to do if the destination has no scan configuration
		IWorkspaceHandle scanWorkspaceHandle = getScanWorkspace(teamRepository, operationData.getDestWorkspace());
		// A null handle means getScanConfiguration returned null for the destination, so nothing
		// is scanned or deleted.
		if (scanWorkspaceHandle == null) {
			return;
		}
		// updatedHandles collects files to rescan, deletedHandles files whose scan data is to be
		// dropped, and sharedProjects the names of top-level folders added in this deliver.
		List<IVersionableHandle> updatedHandles = new ArrayList<IVersionableHandle>();
		List<IFileItemHandle> deletedHandles = new ArrayList<IFileItemHandle>();
		Set<String> sharedProjects = new HashSet<String>();

		List<IChangeSetHandle> changeSetHandles = operationData.getChangeSetHandles();
		// Complete change sets are fetched so that getComponent and changes can be read from them.
		List<IChangeSet> changeSets = teamRepository.itemManager().fetchCompleteItems(changeSetHandles,
				IItemManager.DEFAULT, null);
		for (IChangeSet changeSet : changeSets) {
			IComponentHandle componentHandle = changeSet.getComponent();
			IConfiguration configuration = connection.configuration(componentHandle);
			for (Object object : changeSet.changes()) {
				IChange change = (IChange) object;
				if (change.kind() == IChange.MODIFY) {
					List<IVersionableHandle> afterHandles = new ArrayList<IVersionableHandle>();
					afterHandles.add(change.afterState());
					// The ancestors of the after-state give its full path; only the lower-cased
					// extension of that path decides, through PTModelService.accept, whether the
					// file is handled.
					List<?> afterAncestors = configuration.determineAncestorsInHistory(afterHandles, monitor);
					IPath afterPath = PDPParticipantTool.getFullPath(afterAncestors);
					// Both states must be files and the path must have an extension; folder
					// modifications and files without an extension are ignored.
					if (change.beforeState() instanceof IFileItemHandle && change.afterState() instanceof IFileItemHandle && afterPath.getFileExtension() != null) {
						String acceptExtension = afterPath.getFileExtension().toLowerCase();
						if ( PTModelService.accept(acceptExtension) ) {
							IFileItemHandle beforeHandle = (IFileItemHandle) change.beforeState();
							InputStream beforeInputStream = getFileContent(workspaceManager, teamRepository,
									beforeHandle);
							RadicalEntity beforeObject = loadResource(beforeInputStream);
							SortedSet<String> beforeDesignIds = new TreeSet<String>();
							// Only the keys of the solid relations are used; their design ids go
							// into sorted sets, so the order and duplicates of the relations do
							// not affect the comparison.
							Map<RadicalEntity, List<String>> beforeSolidRelations = PTElement.getSolidRelations(beforeObject);
							for (Iterator<RadicalEntity> iterator = beforeSolidRelations.keySet().iterator(); iterator.hasNext();) {
								RadicalEntity beforeSubRef = iterator.next();
								beforeDesignIds.add(beforeSubRef.getDesignId(""));
							}
							IFileItemHandle afterHandle = (IFileItemHandle) change.afterState();
							InputStream afterInputStream = getFileContent(workspaceManager, teamRepository,
									afterHandle);
							RadicalEntity afterObject = loadResource(afterInputStream);
							SortedSet<String> afterDesignIds = new TreeSet<String>();
							Map<RadicalEntity, List<String>> afterSolidRelations =  PTElement.getSolidRelations(afterObject);
							for (Iterator<RadicalEntity> iterator = afterSolidRelations.keySet().iterator(); iterator.hasNext();) {
								RadicalEntity afterSubRef = iterator.next();
								afterDesignIds.add(afterSubRef.getDesignId(""));
							}
							// Example: before ids {A, B} and after ids {B, A} are equal, so no
							// rescan even if other content changed; after ids {A, C} differ and
							// the after-state is queued for rescanning.
							if (!beforeDesignIds.equals(afterDesignIds)) {
								updatedHandles.add(afterHandle);
							}
						}
					}
				} else if (change.kind() == IChange.ADD) {
					List<IVersionableHandle> afterHandles = new ArrayList<IVersionableHandle>();
					afterHandles.add(change.afterState());
					List<?> afterAncestors = configuration.determineAncestorsInHistory(afterHandles, monitor);
					IPath afterPath = PDPParticipantTool.getFullPath(afterAncestors);
					if (change.afterState() instanceof IFolderHandle) {
						// A folder whose path has a single segment is a top-level folder, recorded
						// as a new project.
						if (afterPath.segmentCount() == 1) {
							// new project
							sharedProjects.add(afterPath.segment(0));
						}
					} else if (change.afterState() instanceof IFileItemHandle && afterPath.getFileExtension() != null) {
						String acceptExtension = afterPath.getFileExtension().toLowerCase();
						// A design file is skipped when its first path segment names a project
						// added in this deliver, but only if that folder's ADD was met earlier in
						// the iteration.
						if ( PTModelService.accept(acceptExtension) && !sharedProjects.contains(afterPath.segment(0))) {
							updatedHandles.add(change.afterState());
						}
					}

				} else if (change.kind() == IChange.DELETE) {
					List<IVersionableHandle> beforeHandles = new ArrayList<IVersionableHandle>();
					beforeHandles.add(change.beforeState());
					// A deleted item has no after-state, so its path is resolved from the
					// before-state.
					List<?> beforeAncestors = configuration.determineAncestorsInHistory(beforeHandles, monitor);
					IPath beforePath = PDPParticipantTool.getFullPath(beforeAncestors);
					if (change.beforeState() instanceof IFileItemHandle && beforePath.getFileExtension() != null) {
						String acceptExtension = beforePath.getFileExtension().toLowerCase();
						if ( PTModelService.accept(acceptExtension)) {
							IFileItemHandle beforeHandle = (IFileItemHandle) change.beforeState();
							deletedHandles.add(beforeHandle);
						}
					}
				}
			}
		}
		// Scanning happens once, after all change sets are walked, in a single call with force set
		// to true.
		if (updatedHandles.size() > 0) {
			IVersionableHandle[] updatedFiles = new IVersionableHandle[updatedHandles.size()];
			updatedHandles.toArray(updatedFiles);
			scanFiles(teamRepository, updatedFiles, operationData.getDestWorkspace(), true);
		}
		if (deletedHandles.size() > 0) {
			IFileItemHandle[] deletedFiles = new IFileItemHandle[deletedHandles.size()];
			deletedHandles.toArray(deletedFiles);
			// Deleted files are sent in one call after the scan call, with force false and mode 1
			// passed to the service unchanged.
			deleteSourceCodeData(teamRepository, operationData.getDestWorkspace(), deletedFiles, false,
					1, new NullProgressMonitor());
		}
	}

	private void deleteSourceCodeData(ITeamRepository teamRepository, IWorkspace destWorkspace,
			IFileItemHandle[] files, boolean force, int mode, NullProgressMonitor monitor)
			throws TeamRepositoryException {
		try {
			// The service interface is loaded by name at runtime, so this class loads without it;
			// a missing class becomes the _NOT_IMPLEMENTED exception.
			Object scdClientAPI = teamRepository
					.getClientLibrary(Class.forName("com.ibm.team.enterprise.scd.client.IScdClientAPI"));
			// The method is looked up on the runtime class of the library object and must match
			// these exact parameter types, or NoSuchMethodException is raised.
			Method method = scdClientAPI.getClass().getMethod("deleteSourceCodeData", IWorkspaceHandle.class,
					IFileItemHandle[].class, boolean.class, int.class, IProgressMonitor.class);
			method.invoke(scdClientAPI, destWorkspace, files, force, mode, monitor);

		} catch (NoSuchMethodException e) {
			throw new TeamRepositoryException(_NOT_IMPLEMENTED);
		} catch (SecurityException e) {
			throw new TeamRepositoryException(_NOT_IMPLEMENTED);
		} catch (ClassNotFoundException e) {
			throw new TeamRepositoryException(_NOT_IMPLEMENTED);
		} catch (IllegalAccessException e) {
			throw new TeamRepositoryException(_NOT_IMPLEMENTED);
		} catch (IllegalArgumentException e) {
			throw new TeamRepositoryException(_NOT_IMPLEMENTED);
		} catch (InvocationTargetException e) {
			// A failure thrown by the service itself is unwrapped so its real cause reaches the
			// caller.
			throw new TeamRepositoryException(e.getCause());
		}
	}

	private void scanFiles(ITeamRepository teamRepository, IVersionableHandle[] files, IWorkspace destWorkspace,
			boolean force) throws TeamRepositoryException {
		try {
			// Same reflective pattern as deleteSourceCodeData, looking up scanFiles with array,
			// workspace handle and boolean parameters.
			Object scdClientAPI = teamRepository
					.getClientLibrary(Class.forName("com.ibm.team.enterprise.scd.client.IScdClientAPI"));
			Method method = scdClientAPI.getClass().getMethod("scanFiles", IVersionableHandle[].class,
					IWorkspaceHandle.class, boolean.class);
			method.invoke(scdClientAPI, files, destWorkspace, force);
		} catch (NoSuchMethodException e) {
			throw new TeamRepositoryException(_NOT_IMPLEMENTED);
		} catch (SecurityException e) {
			throw new TeamRepositoryException(_NOT_IMPLEMENTED);
		} catch (ClassNotFoundException e) {
			throw new TeamRepositoryException(_NOT_IMPLEMENTED);
		} catch (IllegalAccessException e) {
			throw new TeamRepositoryException(_NOT_IMPLEMENTED);
		} catch (IllegalArgumentException e) {
			throw new TeamRepositoryException(_NOT_IMPLEMENTED);
		} catch (InvocationTargetException e) {
			throw new TeamRepositoryException(e.getCause());
		}
	}

	private IWorkspaceHandle getScanWorkspace(ITeamRepository teamRepository, IWorkspace destWorkspace)
			throws TeamRepositoryException {
		try {
			Object scdClient = teamRepository
					.getClientLibrary(Class.forName("com.ibm.team.enterprise.scd.internal.client.IScdClient"));
			Method method = scdClient.getClass().getMethod("getScanConfiguration", IWorkspaceHandle.class);
			Object scanConfiguration = method.invoke(scdClient, destWorkspace);

			// A null configuration means the destination is not set up for scanning; checkDeliver
			// treats the resulting null as nothing to do.
			if (scanConfiguration == null) {
				return null;
			}
			// getScanWorkspace is looked up on the runtime class of the configuration object, as
			// its type is not known at compile time.
			method = scanConfiguration.getClass().getMethod("getScanWorkspace");
			return (IWorkspaceHandle) method.invoke(scanConfiguration);
		} catch (NoSuchMethodException e) {
			throw new TeamRepositoryException(_NOT_IMPLEMENTED);
		} catch (SecurityException e) {
			throw new TeamRepositoryException(_NOT_IMPLEMENTED);
		} catch (ClassNotFoundException e) {
			throw new TeamRepositoryException(_NOT_IMPLEMENTED);
		} catch (IllegalAccessException e) {
			throw new TeamRepositoryException(_NOT_IMPLEMENTED);
		} catch (IllegalArgumentException e) {
			throw new TeamRepositoryException(_NOT_IMPLEMENTED);
		} catch (InvocationTargetException e) {
			throw new TeamRepositoryException(e.getCause());
		}
	}

	/**
	 * Gets the file content synchronously, by running a job and waiting for it.
	 */
	private static InputStream getFileContent(final IWorkspaceManager workspaceManager,
			final ITeamRepository teamRepository, final IFileItemHandle fileHandle) {
		// holder for the content retrieved by the job
		final ByteArrayOutputStream[] results = new ByteArrayOutputStream[1];

		// create job
		Job job = new Job("PDPDesignFileScanParticipant#getFileContent Job...") {
			/**
			 * {@inheritDoc}
			 */
			@SuppressWarnings("synthetic-access")
			@Override
			protected IStatus run(IProgressMonitor monitor) {
				try {
					// The complete state is fetched because only a full file item carries the
					// content descriptor needed to retrieve bytes.
					IVersionable versionable = workspaceManager.versionableManager()
							.fetchCompleteState(fileHandle, new NullProgressMonitor());
					if (versionable instanceof IFileItem) {
						IFileItem file = (IFileItem) versionable;
						// The estimated converted length sizes the buffer up front, so most files
						// are read without the stream growing.
						int length = (int) file.getContent().getEstimatedConvertedLength();
						if (length < 0) {
							// unknown length: let the stream grow as needed
							length = 0;
						}
						ByteArrayOutputStream outputStream = new ByteArrayOutputStream(length);
						FileSystemCore.getContentManager(teamRepository).retrieveContent(file, file.getContent(),
								outputStream, null);
						// The finished stream is stored in the one-element array because the
						// anonymous job cannot assign a local variable of the enclosing method.
						results[0] = outputStream;

					}
				} catch (TeamRepositoryException e) {
					// A repository failure is only logged, and the job still reports OK, so the
					// caller learns nothing through the job status.
					PTMessageManager.logError(e);
				}
				return Status.OK_STATUS;
			}
		};
		// Marks the job as not user-initiated, so the platform shows no progress dialog for it.
		job.setUser(false);
		job.schedule();
		try {
			// join blocks until run has finished, so results[0] holds the job's final value when
			// it is read below.
			job.join();
		} catch (InterruptedException e) {
			throw Util.rethrow(e);
		}

		// The whole content is held in memory and returned as a fresh stream positioned at its
		// start.
		return new ByteArrayInputStream(results[0].toByteArray());
	}

	private RadicalEntity loadResource(InputStream inputStream) {
		RadicalEntity radicalObject = null;
		URI uri = URI.createURI("foo");
		// A new resource set per call keeps each loaded model separate, so the before and after
		// versions of a file never share objects.
		ResourceSet resourceSet = new ResourceSetImpl();
		Resource resource = resourceSet.createResource(uri);
		try {
			// The model is read from the given stream with no load options; the first root object
			// must be a RadicalEntity or the cast throws ClassCastException.
			resource.load(inputStream, Collections.EMPTY_MAP);
			radicalObject = (RadicalEntity) resource.getContents().get(0);
		} catch (IOException e) {
			// A read failure is logged and the method returns null instead of throwing.
			PTMessageManager.logError(e);
		}
		return radicalObject;
	}

}
