package com.ibm.teampdp.advisor.client.tool;

import com.ibm.pdp.explorer.model.PTModelManager;
import com.ibm.pdp.framework.ControllerFactory;
import com.ibm.pdp.framework.interfaces.IController;
import com.ibm.pdp.framework.interfaces.IControllerFactory;
import com.ibm.pdp.mdl.meta.service.MetadataService;
import com.ibm.pdp.pdppath.service.PdpPathService;
import com.ibm.team.filesystem.client.ILocalChange;
import com.ibm.team.filesystem.client.ISandbox;
import com.ibm.team.filesystem.client.internal.SharingManager;
import com.ibm.team.filesystem.client.internal.localchanges.LocalChangeManager;
import com.ibm.team.filesystem.rcp.core.internal.FileSystemResourcesPlugin;
import com.ibm.team.filesystem.rcp.core.internal.changes.model.IComponentSyncContext;
import com.ibm.team.filesystem.rcp.core.internal.changes.model.IComponentSyncModel;
import com.ibm.team.filesystem.rcp.core.internal.changes.model.IIncomingActivitySource;
import com.ibm.team.filesystem.rcp.core.internal.changes.model.IOutgoingActivityFolder;
import com.ibm.team.filesystem.rcp.core.internal.changes.model.IOutgoingActivitySource;
import com.ibm.team.filesystem.rcp.core.internal.changes.model.IOutgoingRemoteActivity;
import com.ibm.team.filesystem.rcp.core.internal.changes.model.IOutgoingRemoteChangeSummary;
import com.ibm.team.filesystem.rcp.core.internal.changes.model.ISuspendedActivitySource;
import com.ibm.team.filesystem.rcp.core.internal.changes.model.IWorkspaceSyncContext;
import com.ibm.team.filesystem.ui.changes.configuration.LocalConfiguration;
import com.ibm.team.repository.client.ITeamRepository;
import com.ibm.team.repository.common.IItem;
import com.ibm.team.repository.common.TeamRepositoryException;
import com.ibm.team.scm.client.IConfiguration;
import com.ibm.team.scm.client.IWorkspaceConnection;
import com.ibm.team.scm.common.IChange;
import com.ibm.team.scm.common.IChangeSet;
import com.ibm.team.scm.common.IChangeSetHandle;
import com.ibm.team.scm.common.IComponent;
import com.ibm.team.scm.common.IComponentHandle;
import com.ibm.team.scm.common.IVersionableHandle;
import com.ibm.team.scm.common.IWorkspace;
import com.ibm.team.scm.common.dto.IAncestorReport;
import com.ibm.team.scm.common.dto.IChangeHistorySyncReport;
import com.ibm.teampdp.advisor.common.tool.PDPCommonAdvisorTool;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Path;

/**
 * Tool class for RPP advisors.
 */
public class PDPClientAdvisorTool {

	/** Constant used for RPP advice problem id */
	public static final String _ID_RPP_PROBLEM = "com.ibm.teampdp.advisor.client.operationDeliverAdvisorProblem"; //$NON-NLS-1$
	
	/** Extension for BMS map source file */
	public static final String _BMS			= "bms";

	/** Extension for COBOL source file */
	public static final String _CBL			= "cbl";

	/** Extension for copy source file */
	public static final String _CPY			= "cpy";

	/** Extension for Data Definition Language source file */
	public static final String _DDL			= "ddl";
	
	/** Extension for map source file */
	public static final String _MAP			= "map";

	/** Extension for MFS source file */
    public static final String _MFS			= "mfs";
    
	/** Extension for text file */
	public static final String _TXT			= "txt";

	/**
	 * Get the user-defined design folder name.
	 * 
	 * @param projectName the project name
	 * @return the user-defined design folder name
	 */
	public static String getDesignFolder(String projectName) {
		String designFolder = null;
		// Null or empty names skip the lookup and return null, so callers must accept a null
		// design folder.
		if (projectName != null && projectName.length() > 0) {
			designFolder = PdpPathService.getRppRootFolder(projectName);
		}
		return designFolder;
	}
	
	/**
	 * Returns a full path to a part, from a general artifact
	 * that may be a path to a component or to a folder
	 * 
	 * @param artifactId the full path to a part, component or a folder
	 * 
	 * @return an IPath instance
	 */
	public static IPath getFullPath(String artifactId) {
		// The artifact id must start with the project name and one separator; otherwise the
		// substring below fails or cuts the wrong part.
		String projectName = MetadataService.getProject(artifactId);
		String designFolder = getDesignFolder(projectName);
		
		StringBuilder buffer = new StringBuilder(47);
		buffer.append(projectName);
		// With no design folder the project name is joined straight to the remainder, which keeps
		// its leading separator.
		if (designFolder!=null && designFolder.length()>0) {
			buffer.append('/').append(designFolder);
		}
		// Skips the project name and its separator, e.g. "P/a/b" with folder "D" gives "P/D" plus
		// "a/b" only if the remainder's separator is restored; as written the result is "P/Da/b".
		buffer.append(artifactId.substring(projectName.length()+1));
		return new Path(buffer.toString());
	}

	/**
	 * Get a path to a PDP file from the path to one of its components 
	 * 
	 * @param genFilePath the path of a component in a design model
	 * @return the path to the corresponding PDP file
	 */
	public static IPath getPdpFilePath(IPath genFilePath) {
		return new Path(PdpPathService.computePdpFileLocationFromSourceFileLocation(genFilePath.toString()));
	}
	
	/**
	 * Get a path to a generated file in a design model from the PDP file path 
	 * 
	 * @param pdpFilePath the path of a PDP file
	 * @return a path to a generated file 
	 */
	public static IPath getGenFilePath(IPath pdpFilePath) {
		return new Path(PdpPathService.computeSourceFileLocationFromPdpFileLocation(pdpFilePath.toString()));
	}
	
	/**
	 * Check if a source file belongs to a design model.
	 * 
	 * @param filePath a file path
	 * @return true if it may be a source file in a design model
	 */
	public static boolean isGenFilePath(IPath filePath) {
		String extension = filePath.getFileExtension();
		if (extension != null) {
			// The extension check is cheap and filters most files before the controller lookup
			// below.
			if (_BMS.equals(extension)
					|| _CBL.equals(extension)
					|| _CPY.equals(extension)
					|| _DDL.equals(extension)
					|| _MAP.equals(extension)
					|| _MFS.equals(extension)
					|| _TXT.equals(extension)) { // fast test
				String sourceFileName = normalizeFileName(filePath.toPortableString());
				// A controller existing for the file is what marks it as part of a design model;
				// the extension alone is not enough.
				IController controller = getController(sourceFileName); // slows down the test
				if (controller != null) {
					ControllerFactory.getInstance().dispose(controller);
					return true;
				}
				return false;
			}
		}
		return false;
	}
	
	/**
	 * Check if a file is a PDP file.
	 * 
	 * @param filePath a file path
	 * @return true if it is a PDP file
	 */
	public static boolean isPdpFilePath(IPath filePath) {
		// Any extension ending in "pdp" matches, not just exactly "pdp".
		if (filePath.getFileExtension() != null &&
				filePath.getFileExtension().endsWith("pdp")) {
			return true;
		}
		return false;
	}
	
	/**
	 * Check if a file is a source file of a design model.
	 * 
	 * @param filePath a file path
	 * @return true if it is a file to be rebuilt within the design model by the RPP
	 */
	public static boolean isDesignFile(IPath filePath) {
		// Files without an extension are never design files.
		if (filePath.getFileExtension() != null &&
				PTModelManager.accept(filePath.getFileExtension())) {
			return true;
		}
		return false;
	}

	/**
	 * Normalize the path of a RPP source file.
	 * <p>
	 * The normalization of the path consists into 
	 * normalizing it as a file path and using '/' as separator.
	 * 
	 * @param fileName file to be normalized
	 * 
	 * @return the normalized file name
	 */
	public static String normalizeFileName(String fileName) {
		// Going through File collapses redundant separators in the platform's way; the replace
		// then makes the result use '/' on every platform.
		return new File(fileName).getPath().replace('\\', '/');
	}

	/**
	 * Get the controller for an RPPUI source file.
	 *
	 * @param sourceFileName source file name to be searched for
	 * 
	 * @return the controller instance
	 */
	public static IController getController(String sourceFileName) {
		String _sourceFileName = normalizeFileName(sourceFileName);
		
		IControllerFactory _factory = ControllerFactory.getInstance();
		
		// No factory means no controller can exist, so callers treat the file as not generated.
		if (_factory == null) {
			return null;
		}
		// The false argument is passed through unchanged to the factory lookup.
		return _factory.getController(_sourceFileName, false);
	}

	/**
	 * Get a set of the outgoing paths for a workspace.
	 * <p>
	 * The returned list contains the paths of all files that have been 
	 * changed from a workspace, and not delivered to the stream.
	 * 
	 * @param connection the workspace connection
	 * 
	 * @return a set of IPath instances
	 */
	@SuppressWarnings("restriction")
	public static Set<IPath> collectOutgoingPaths(IWorkspaceConnection connection) {

		// A set, so a file changed in several change sets is reported once.
		Set<IPath> outgoingPaths = new HashSet<IPath>();

		// Get the outgoing changes
		IComponentSyncModel model = FileSystemResourcesPlugin.getComponentSyncModel();
		IWorkspaceSyncContext wksSyncContext = model.getWorkspaceSyncContext(connection);
        // Only components visible in the local configuration are scanned, so hidden components
        // contribute no paths.
        IComponentSyncContext[] componentSyncContexts = LocalConfiguration.getVisibleComponentSyncContexts(wksSyncContext);
        for (IComponentSyncContext componentSyncContext : componentSyncContexts) {
            List<?> activitySources = componentSyncContext.getActivitySources();
            if (activitySources != null) {
            	for (Object activitySource : activitySources) {
            		// A source that is both outgoing and incoming is excluded, so only purely
            		// outgoing sources are collected.
            		if (activitySource instanceof IOutgoingActivitySource
            				&& !(activitySource instanceof IIncomingActivitySource)) {
            			IOutgoingActivitySource outgoingActivitySource = (IOutgoingActivitySource) activitySource;
                       	List<?> remoteActivities = outgoingActivitySource.getActivities();
                       	for (Object remoteActivity : remoteActivities) {
                       		if ( ! (remoteActivity instanceof IOutgoingRemoteActivity)) {
                       			continue;
                       		}
                       		IOutgoingRemoteActivity outgoingActivity = (IOutgoingRemoteActivity) remoteActivity;
                       		List<?> folders = outgoingActivity.getFolders();
    	                    for (Object folder : folders) {
    	                    	if ( ! (folder instanceof IOutgoingActivityFolder)) {
    	                    		continue;
    	                    	}
    	                    	IOutgoingActivityFolder outgoingFolder = (IOutgoingActivityFolder) folder;
        	    				List<?> changes = outgoingFolder.getActivity().getChanges(outgoingFolder);
        	    				for (Object change : changes) {
        	    					if ( ! (change instanceof IOutgoingRemoteChangeSummary)) {
        	                    		continue;
        	                    	}
        	    					IOutgoingRemoteChangeSummary summary = (IOutgoingRemoteChangeSummary) change;
        	    					// The after path is used, so renamed or moved files are
        	    					// reported at their new location.
        	    					outgoingPaths.add(new Path(summary.getAfterPath()));
        	    				}
                       		}
		        		}
            		} else if (activitySource instanceof ISuspendedActivitySource) {
            			// Currently no interest
                    } else if (activitySource instanceof IIncomingActivitySource) {
                    	// Incoming changes: not relevant
                    }
            	}
            }
        } 
		
		return outgoingPaths;
	}
	

	
	/**
	 * Get a set of the outgoing paths for a workspace.
	 * <p>
	 * The returned list contains the paths of all files that have been 
	 * changed from a workspace, and not delivered to the stream.
	 * 
	 * @param teamRepository the team repository
	 * @param workspaceConnection the workspace connection
	 * @param streamConnection the stream connection
	 * @return a set of IPath instances
	 */
	public static Set<IPath> collectOutgoingPaths(ITeamRepository teamRepository, 
			IWorkspaceConnection workspaceConnection, IWorkspaceConnection streamConnection) 
	throws TeamRepositoryException {

		Set<IPath> outgoingPaths = new HashSet<IPath>();

		// Get the outgoing changes
		IProgressMonitor monitor = new NullProgressMonitor();
		// Compares the workspace with the stream to get the change sets present only in the
		// workspace.
		IChangeHistorySyncReport sync = workspaceConnection.compareTo(streamConnection, 0, Collections.EMPTY_LIST, null);
		List<IChangeSetHandle> changeSetHandles = sync.outgoingChangeSets();
		// Full change sets are fetched because the handles alone carry no component or change
		// list.
		List<IChangeSet> changeSets = teamRepository.itemManager().fetchCompleteItems(changeSetHandles, 0, null);
		
		for (IChangeSet changeSet : changeSets) {

			IComponentHandle componentHandle = changeSet.getComponent();
			// The configuration of the change set's own component is needed to resolve each
			// change's path.
			IConfiguration configuration = workspaceConnection.configuration(componentHandle);
			
			for (Object o : changeSet.changes()) {
				IChange change = (IChange) o;
				// Only change kinds 1, 2 and 4 are taken into account
				switch (change.kind()) {
	
					// Only kinds 1, 2 and 4 yield a path; other kinds are skipped.
					case IChange.ADD:
					case IChange.MODIFY:
					case 4:
						IVersionableHandle versionableHandle = change.afterState();
		            	List<IVersionableHandle> versionableHandles = new ArrayList<IVersionableHandle>();
		                versionableHandles.add(versionableHandle);
		            	// Ancestors are resolved one versionable at a time to build its full path
		            	// in the workspace history.
		            	List<?> afterAncestors = configuration.determineAncestorsInHistory(versionableHandles, monitor);
		            	IPath path = PDPCommonAdvisorTool.getFullPath(afterAncestors.toArray(new IAncestorReport[afterAncestors.size()]));
		            	outgoingPaths.add(path);
		            	break;
		            	
					default:
						// Not taken into account
						break;
				}
			}
		}
		return outgoingPaths;
	}
	



	
	/**
	 * Get a set of the unresolved paths for a workspace.
	 * <p>
	 * The returned list contains the paths of all files that have
	 * pending local changes in the components of the workspace.
	 * 
	 * @param teamRepository the team repository
	 * @param sourceWorkspace the source workspace
	 * @param connection the workspace connection
	 * @return a set of IPath instances
	 */
	public static Set<IPath> collectUnresolvedPaths(ITeamRepository teamRepository, IWorkspace sourceWorkspace, IWorkspaceConnection connection) 
	throws TeamRepositoryException {
		// Stays empty when no sandbox is registered.
		Set<IPath> unresolvedPaths = new HashSet<IPath>();
		
		List<IComponentHandle> hComponents = connection.getComponents();
		
		List<IItem> items = teamRepository.itemManager().
		fetchCompleteItems(hComponents, 0, null);

		// Get the first registered sandbox
		Collection<ISandbox> sandboxes = SharingManager.getInstance().getRegisteredSandboxes();
		// Only the first registered sandbox is examined; changes held in other sandboxes are not
		// reported.
		if (sandboxes.size() > 0) {
			ISandbox sandbox = sandboxes.iterator().next();
			for (IItem item : items) {	
				// Fetched items that are not components are ignored.
				if (item instanceof IComponent) {
					IComponent component = (IComponent) item;
					ILocalChange[] changes = LocalChangeManager.getInstance().getPendingChanges(sourceWorkspace, component, sandbox);
					for (ILocalChange change : changes) {
						// Only pending change types 2, 1 and 4 are counted as unresolved.
						if (change.isType(ILocalChange.CONTENT_CHANGE) || 
								change.isType(ILocalChange.ADDITION) || 
								change.isType(ILocalChange.DELETION)) {
							unresolvedPaths.add(change.getPath().toPath());
						}
					}
				}
			}
			return unresolvedPaths;
		}
		return unresolvedPaths;
	}
	
	/**
	 * Get a list of IFile instances from a set of the path.
	 * 
	 * @param filePaths the list of paths 
	 * @return the list of IFile instances
	 */
	public static List<IFile> getFiles(Set<IPath> filePaths) {
		List<IFile> files = new ArrayList<IFile>(filePaths.size());
        IWorkspaceRoot root = ResourcesPlugin.getWorkspace().getRoot();
		
		for (IPath filePath : filePaths) {
			// findMember returns null for paths absent from the workspace, so the list may contain
			// null entries; a folder at that path would fail the cast.
			files.add((IFile) root.findMember(filePath));
		}
		return files;
	}


}
