package com.ibm.teampdp.advisor.client.tool;

import com.ibm.pdp.explorer.model.PTModelManager;
import com.ibm.pdp.framework.ControllerFactory;
import com.ibm.pdp.framework.interfaces.IController;
import com.ibm.pdp.framework.interfaces.IControllerFactory;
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
import com.ibm.team.scm.client.IWorkspaceConnection;
import com.ibm.team.scm.common.IComponent;
import com.ibm.team.scm.common.IComponentHandle;
import com.ibm.team.scm.common.IWorkspace;
import com.ibm.team.scm.common.dto.IAncestorReport;
import com.ibm.team.scm.common.dto.INameItemPair;

import java.io.File;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;

/**
 * This class groups all static utilities that are used by PDP Advisor classes.
 */
public class PDPAdvisorTool {

	@SuppressWarnings("nls")
	public static final String copyright = "Licensed Materials - Property of Sample Vendor\n5725-H03\n(C) Copyright Sample Vendor 2015, 2016.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Sample Vendor."; //$NON-NLS-1$

    public static final String _ID_RPP_PROBLEM = "com.ibm.teampdp.advisor.client.operationDeliverAdvisorProblem"; //$NON-NLS-1$

    public static final String _BMS = "bms"; //$NON-NLS-1$
    public static final String _CBL = "cbl"; //$NON-NLS-1$
    public static final String _CPY = "cpy"; //$NON-NLS-1$
    public static final String _DDL = "ddl"; //$NON-NLS-1$
    public static final String _MAP = "map"; //$NON-NLS-1$
    public static final String _MFS = "mfs"; //$NON-NLS-1$
    public static final String _TXT = "txt"; //$NON-NLS-1$


    /**
     * @param ancestors
     *            - ancestors of a RPP item
     * @return fully qualified file path of the item
     * @throws TeamRepositoryException
     */
    public static IPath getFullPath(List<?> ancestors) throws TeamRepositoryException {
        StringBuilder _buffer = new StringBuilder(""); //$NON-NLS-1$

        // Every name across every ancestor report is joined in order, each one prefixed by '/'.
        // For example, the names "", "src" and "A.cbl" become "/src/A.cbl".
        for (Iterator<?> iterator0 = ancestors.iterator(); iterator0.hasNext();) {
            IAncestorReport _ancestorImpl = (IAncestorReport) iterator0.next();

            for(Iterator<?> iterator = _ancestorImpl.getNameItemPairs().iterator(); iterator.hasNext();) {
                INameItemPair _nameItemPair = (INameItemPair) iterator.next();
                String _pathName = _nameItemPair.getName();
                // Null or empty names are skipped so they do not produce "//" in the result; an
                // empty list yields an empty Path.
                if (_pathName != null && ! _pathName.equals("")) //$NON-NLS-1$
                    _buffer.append('/').append(_pathName);
            }
        }
        return new Path(_buffer.toString());
    }

    /**
     * @param genFilePath
     *            - Generated File full path
     * @return full path of the related PDP file
     */
    public static IPath getPdpFilePath(IPath genFilePath) {
        String pdpFileName = PdpPathService.computePdpFileLocationFromSourceFileLocation(genFilePath.toString());
        return new Path(pdpFileName);
    }

    /**
     * @param pdpFilePath
     *            - PDP file full path
     * @return full path of the related Generated File
     */
    public static IPath getGenFilePath(IPath pdpFilePath) {
        String genFileName = PdpPathService.computeSourceFileLocationFromPdpFileLocation(pdpFilePath.toString());
        return new Path(genFileName);
    }


    /**
     * @param filePath
     *            - file path
     * @return true if it is a Generated File path
     */
    public static boolean isGenFilePath(IPath filePath) {
        String _extension = filePath.getFileExtension();
        // The cheap extension check runs first so that the controller lookup only happens for the
        // seven generated-file extensions.
        if (_extension == null || !(_BMS.equals(_extension) || _CBL.equals(_extension) || _CPY.equals(_extension) || _DDL.equals(_extension) || _MAP.equals(_extension) || _MFS.equals(_extension) || _TXT.equals(_extension)))
            return false;

        // The controller lookup expects forward slashes, so the portable string is normalized
        // before the call.
        String _sourceFileName = normalizeFileName(filePath.toPortableString());
        IController _controller = getController(_sourceFileName);

        // A file with a generated extension counts as generated only when a controller exists for
        // it.
        if (_controller == null)
            return false;

        return true;
    }

    /**
     * @param filePath
     *            - file path
     * @return true if it is a PDP file path
     */
    public static boolean isPdpFilePath(IPath filePath) {
        // This is a suffix test, so any extension ending in "pdp" is accepted, not just "pdp"
        // itself.
        if (filePath.getFileExtension() == null || ! filePath.getFileExtension().endsWith("pdp") ) //$NON-NLS-1$
            return false;

        return true;
    }

    /**
     * @param filePath
     *            - file path
     * @return true if it is a Design File path
     */
    public static boolean isDesignFile(IPath filePath) {
        if (filePath.getFileExtension() == null || !(PTModelManager.accept(filePath.getFileExtension())))
            return false;

        return true;
    }

    /**
     * Normalize and parse the name, so that all directories and files are
     * separated with forward slashes.
     * 
     * @param fileName
     * @return normalized file name
     */
    public static String normalizeFileName(String fileName) {
        // File.getPath collapses redundant separators, and the replace then turns backslashes into
        // '/'. For example, "a\\b" becomes "a/b".
        return new File(fileName).getPath().replace('\\', '/');
    }

    /**
     * @param sourceFileName
     *            - name of the Source File
     * @return controller of a file name.
     */
    public static IController getController(String sourceFileName) {
        String _sourceFileName = normalizeFileName(sourceFileName);
        IControllerFactory _factory = ControllerFactory.getInstance();
        // A missing factory is reported as no controller, so isGenFilePath returns false instead
        // of throwing.
        if (_factory == null)
            return null;

        // The second argument is passed as false; the factory defines what it means.
        return _factory.getController(_sourceFileName, false);
    }

    /**
     * @param connection - connection to workspace or stream. 
     * @return A set of outgoing file paths
     */
    public static Set<IPath> collectOutgoingPaths(IWorkspaceConnection connection) {
    	Set<IPath> outgoingPaths = new HashSet<IPath>();
		IComponentSyncModel model = FileSystemResourcesPlugin.getComponentSyncModel();
		IWorkspaceSyncContext wksSyncContext = model.getWorkspaceSyncContext(connection);
		IComponentSyncContext[] componentSyncContexts = LocalConfiguration.getVisibleComponentSyncContexts(wksSyncContext);
		
		// Only visible component sync contexts are walked, and only outgoing activity sources
		// contribute paths.
		for (IComponentSyncContext componentSyncContext : componentSyncContexts) {
			List<?> activitySources = componentSyncContext.getActivitySources();
			if (activitySources != null) {
				for (Object activitySource: activitySources) {
					// Incoming and suspended sources are deliberately ignored here, because only
					// outgoing changes are collected.
					if (activitySource instanceof IIncomingActivitySource) {
						//Nothing to do
					} else if (activitySource instanceof IOutgoingActivitySource) {
						IOutgoingActivitySource outgoingActivitySource = (IOutgoingActivitySource)activitySource;
						List<?> remoteActivities = outgoingActivitySource.getActivities();
						for (Object remoteActivity: remoteActivities ) {
							if (remoteActivity instanceof IOutgoingRemoteActivity) {
								IOutgoingRemoteActivity outgoingActivity = (IOutgoingRemoteActivity) remoteActivity;
								List<?> folders = outgoingActivity.getFolders();
								for (Object folder: folders) {
									if (folder instanceof IOutgoingActivityFolder) {
										IOutgoingActivityFolder outgoingFolder = (IOutgoingActivityFolder)folder;
										List<?> changes = outgoingFolder.getActivity().getChanges(outgoingFolder); 
										for (Object change: changes) {
											if (change instanceof IOutgoingRemoteChangeSummary) {
												IOutgoingRemoteChangeSummary summary = (IOutgoingRemoteChangeSummary)change;
												// The after-path is recorded, so a renamed or moved
												// file is reported under its new location.
												outgoingPaths.add(new Path(summary.getAfterPath()));
											}
										}
									}
								}
							}
						}
					} else if (activitySource instanceof ISuspendedActivitySource) {
						// Nothing to do
					}
				}
			}
		}
        
        return outgoingPaths;
    }
    

    /**
     * @param repository - connection to the repository
     * @param sourceWorkspace - workspace whose pending changes are examined
     * @param connection - connection to workspace or stream. 
     * @return A set of unresolved file paths
     * @throws TeamRepositoryException 
     */
    public static Set<IPath> collectUnresolvedPaths(ITeamRepository repository, IWorkspace sourceWorkspace, IWorkspaceConnection connection) throws TeamRepositoryException {
    	Set<IPath> unresolvedPaths = new HashSet<IPath>();
    	List<IComponentHandle> componentHandles = connection.getComponents();
    	// Components are fully fetched because pending changes are looked up per IComponent, not
    	// per handle.
    	List<IItem> fetchCompleteItems = repository.itemManager().fetchCompleteItems(componentHandles, 0, null);
    	Collection<ISandbox> registeredSandboxes = SharingManager.getInstance().getRegisteredSandboxes();
    	
    	// With no registered sandbox, the method returns an empty set and no changes are examined.
    	if (registeredSandboxes.size() > 0) {
	    	// Only the first registered sandbox is examined; pending changes in any other sandbox
	    	// are not collected.
	    	ISandbox sandbox = registeredSandboxes.iterator().next();
	    	for (IItem item: fetchCompleteItems) {
	    		if (item instanceof IComponent) {
	    			IComponent component = (IComponent)item;
	    	    	ILocalChange[] pendingChanges = LocalChangeManager.getInstance().getPendingChanges(sourceWorkspace, component, sandbox);
	    	    	for (ILocalChange localChange: pendingChanges) {
	    	    		// Only local changes whose type is 2, 1 or 4 are counted as unresolved;
	    	    		// all other types are ignored.
	    	    		if (localChange.isType(2) || localChange.isType(1) || localChange.isType(4)) {
	    	    			unresolvedPaths.add(localChange.getPath().toPath());
	    				}
	    			}
	    		}
	    	}
    	}
    	return unresolvedPaths;
    }
}
