/*
 * Keeps one shared list of deactivate-desynchronization items and keeps it in step with the server
 * through a synchronization client. Each item ties a work item and a stream to the design files
 * whose state IDs changed. The static analyze path finds the change sets that are linked to a work
 * item and present in a stream, reads the before and after contents of each modified design file,
 * derives their state IDs, and merges repeated entries per design with compress. load clears local
 * state and returns items built from the server's beans. Local edits go through addNewItem and
 * removeAllSyncItem, which track pending deletions, and commit sends additions, modifications and
 * deletions in one call. Server calls in load, commit and buildEquivalentCache run in Eclipse jobs
 * that the calling thread joins.
 */
package com.ibm.teampdp.synchronization.ui.model;

import com.ibm.pdp.explorer.model.service.PTModelService;
import com.ibm.pdp.framework.PdpTool;
import com.ibm.pdp.generation.manager.EquivalentStateIdCache;
import com.ibm.pdp.generation.manager.EquivalentStateIdCacheSerializer;
import com.ibm.pdp.mdl.meta.Reference;
import com.ibm.pdp.resources.PdpResourcesMgr;
import com.ibm.pdp.server.repository.PTRepositoryManager;
import com.ibm.pdp.util.Util;
import com.ibm.team.filesystem.client.FileSystemCore;
import com.ibm.team.filesystem.client.FileSystemException;
import com.ibm.team.filesystem.client.IFileContentManager;
import com.ibm.team.filesystem.client.IShareable;
import com.ibm.team.filesystem.client.ISharingDescriptor;
import com.ibm.team.filesystem.common.IFileContent;
import com.ibm.team.filesystem.common.IFileItem;
import com.ibm.team.foundation.common.util.Adapters;
import com.ibm.team.links.client.ILinkManager;
import com.ibm.team.links.common.IItemReference;
import com.ibm.team.links.common.ILink;
import com.ibm.team.links.common.ILinkCollection;
import com.ibm.team.repository.client.IItemManager;
import com.ibm.team.repository.client.ITeamRepository;
import com.ibm.team.repository.common.IItemHandle;
import com.ibm.team.repository.common.ItemNotFoundException;
import com.ibm.team.repository.common.TeamRepositoryException;
import com.ibm.team.repository.common.UUID;
import com.ibm.team.scm.client.IConfiguration;
import com.ibm.team.scm.client.IWorkspaceConnection;
import com.ibm.team.scm.client.IWorkspaceManager;
import com.ibm.team.scm.common.ComponentNotInWorkspaceException;
import com.ibm.team.scm.common.IChange;
import com.ibm.team.scm.common.IChangeSet;
import com.ibm.team.scm.common.IChangeSetHandle;
import com.ibm.team.scm.common.IComponentHandle;
import com.ibm.team.scm.common.IFlowNodeHandle;
import com.ibm.team.scm.common.IVersionable;
import com.ibm.team.scm.common.IVersionableHandle;
import com.ibm.team.scm.common.IWorkspace;
import com.ibm.team.scm.common.IWorkspaceHandle;
import com.ibm.team.scm.common.dto.IAncestorReport;
import com.ibm.team.scm.common.dto.ILocateChangeSetsSearchCriteria;
import com.ibm.team.scm.common.dto.ILocateChangeSetsSearchResult;
import com.ibm.team.scm.common.dto.INameItemPair;
import com.ibm.team.workitem.common.model.IWorkItem;
import com.ibm.teampdp.synchronization.bean.SyncItemBean;
import com.ibm.teampdp.synchronization.bean.SyncStateBean;
import com.ibm.teampdp.synchronization.client.ISynchronizationClient;
import com.ibm.teampdp.synchronization.client.SynchronizationClientFactory;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.SortedSet;
import java.util.TreeSet;

import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.osgi.util.NLS;

/**
 * This class gathers and analyzes the DeactivateDesynchronizationItem's and their DeactivateDesynchronizationDesignStateIDs's.
 * It is the facade between the server and the items to synchronise. It provides commit and
 * load functionalities, along with methods that add or delete items.
 */
public class DeactivateDesynchronizationManager { 

  public static final String copyright =
    "Licensed Materials - Property of IBM\n" + "5725-H03\n" + "(C) Copyright IBM Corp. 2017.   All rights reserved.\n"
        + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

  /**
   * Shared instance returned by getManager, created on the first call and then reused for the life
   * of the class.
   */
  private static DeactivateDesynchronizationManager ddm;
  /**
   * Ordered by the items' natural ordering because it is a TreeSet, so two items that compare as
   * equal cannot both be held.
   */
  private SortedSet<DeactivateDesynchronizationItem> items;
  /**
   * Items removed locally that already have a server UUID; their UUIDs are sent as deletions at
   * commit time, and addNewItem may take one back out.
   */
  private Set<DeactivateDesynchronizationItem> itemsToDelete;

  /**
   * @return The unique instance of this.
   */
  public static DeactivateDesynchronizationManager getManager() {
    // Only the first call creates the instance; every later call returns that same object.
    if (ddm == null) {
      ddm = new DeactivateDesynchronizationManager();
    }
    return ddm;
  }

  /**
   * @return A sorted set with all the items.
   */
  public SortedSet<DeactivateDesynchronizationItem> getItems() {
    // Created on first use; the same set object is then returned and changed in place by load,
    // removeAllSyncItem and addNewItem.
    if (items == null) {
      items = new TreeSet<DeactivateDesynchronizationItem>();
    }
    return items;
  }

  /**
   * Analyze the ChangeSets to find the edited design extension files. A ChangeSet is relevant if : - it can be found through the given
   * stream - it is linked to the given work item Then, for each relevant ChangeSet, the StateIDs of the affected and modified design files
   * are collected.
   * 
   * @param workItem
   *          The work item which is used to find the ChangeSets. If null, an error is reported.
   * @param stream
   *          The stream which is used to find the ChangeSets. If null, an error is reported.
   * @param modifiedDesigns
   *          Receives the paths of the modified designs, may be null.
   * @param genSuperRefs
   *          Receives the files generated from the modified designs, may be null.
   * @param monitor
   *          The monitor.
   * @param computeStateIDs
   *          if true the state IDs of the modified designs are computed
   * @param toControlChangeSetsUUIDs
   *          if non null then the change set UUIDs found are compared with these ones, the differences are reported and null is returned
   * @return a the list of the designs that have been modified and the corresponding state IDs
   * @throws TeamRepositoryException
   */
  public static List<DeactivateDesynchronizationDesignStateIDs> analyze(IWorkItem workItem, IWorkspace stream, TreeSet<String> modifiedDesigns,
      TreeSet<String> genSuperRefs, IProgressMonitor monitor, boolean computeStateIDs, List<String> changeSetsUUIDs,
      List<String> toControlChangeSetsUUIDs, List<DeactivateDesynchronizatonError> errors) throws TeamRepositoryException {
    // Early error exits return this empty list; only the control mode further down returns null.
    List<DeactivateDesynchronizationDesignStateIDs> results = new ArrayList<DeactivateDesynchronizationDesignStateIDs>();
    // A missing work item or stream replaces any earlier errors with a single error whose flag is
    // false and ends the analysis with no results.
    if (workItem == null) {
      if (errors != null) {
        errors.clear();
        errors.add(new DeactivateDesynchronizatonError(false, Messages.DeactivateDesynchronizationManager_Work_item_not_found));
      }
      return results;
    }
    if (stream == null) {
      if (errors != null) {
        errors.clear();
        errors.add(new DeactivateDesynchronizatonError(false, Messages.DeactivateDesynchronizationManager_Stream_not_found));
      }
      return results;
    }

    // A lost connection is thrown as an unchecked exception rather than reported through the
    // errors list.
    final ITeamRepository repo = PTRepositoryManager.getTeamRepository();
    if (repo == null) {
      throw new RuntimeException(Messages.DeactivateDesynchronizationManager_Server_connection_lost);
    }
    // Null means no change set is linked to the work item, and empty means none of the linked ones
    // is in the stream; both cases give the same error.
    List<IChangeSetHandle> changeSetHandlesInStream = findChangeSetHandlesFromWorkItemAndFromStream(workItem, stream, monitor, repo);
    if (changeSetHandlesInStream == null || changeSetHandlesInStream.size() == 0) {
      if (errors != null) {
        errors.clear();
        errors.add(new DeactivateDesynchronizatonError(true, Messages.DeactivateDesynchronizationManager_No_change_set_in_stream));
      }
      return results;
    } else {// start the analyze loop *************************
      // Control mode needs the found UUIDs, so a list is created to collect them when the caller
      // gave none.
      if (toControlChangeSetsUUIDs != null && changeSetsUUIDs == null) {
        changeSetsUUIDs = new ArrayList<String>();
      }
      // UUIDs are appended, so anything already in the caller's list stays in it.
      if (changeSetsUUIDs != null) {
        for (IChangeSetHandle changeSetHandle : changeSetHandlesInStream) {
          changeSetsUUIDs.add(changeSetHandle.getItemId().getUuidValue());
        }
      }

      // Control mode stops here: only the differences from the expected UUIDs are reported, no
      // state IDs are computed, and null is returned.
      if (toControlChangeSetsUUIDs != null) {
        controlChangeSetsUUIDs(changeSetsUUIDs, toControlChangeSetsUUIDs, errors);
        return null;
      }

      IItemManager itemManager = repo.itemManager();
      // Fetches the full change sets in one batch, because only complete items expose their
      // changes.
      List<IChangeSet> changeSets = (List<IChangeSet>) itemManager.fetchCompleteItems(changeSetHandlesInStream, IItemManager.DEFAULT,
          monitor);
      // Work loop, for each change set ver the changes to analyze them
      // Obtain the Workspace Client Library
      IWorkspaceManager workspaceManager = (IWorkspaceManager) repo.getClientLibrary(IWorkspaceManager.class);

      for (IChangeSet cs : changeSets) {
        List<?> changes = cs.changes();
        for (Object o : changes) {
          IChange change = (IChange) o;
          // Only modifications are analyzed
          if (change.kind() != IChange.MODIFY) {
            continue;
          }

          // Computed for every modification, before the file type is known, by resolving the after
          // state's ancestors in the stream's configuration of the change set's component.
          IPath afterPath = getFullPathForChange(stream, monitor, workspaceManager, cs, change);
          IVersionableHandle before = change.beforeState();
          IVersionableHandle after = change.afterState();
          // Before and after states are fetched in one call; the loop below tells them apart by
          // comparing each state ID with the before handle's.
          List<IVersionableHandle> versionableHandleList = new ArrayList<IVersionableHandle>();
          versionableHandleList.add(before);
          versionableHandleList.add(after);
          List<IVersionable> versionableList = workspaceManager.versionableManager().fetchCompleteStates(versionableHandleList, monitor);
          String stateIdBefore = null;
          String stateIdAfter = null;
          String designUUID = null;
          boolean nextChange = false;
          // A version without full state is skipped, so its state ID stays null in the entry built
          // below.
          for (IVersionable iVersionable : versionableList) {
            if (!iVersionable.hasFullState()) {
              continue;
            }
            // Assumes every modified versionable here is a file item; the cast fails on anything
            // else.
            final IFileItem fileItem = (IFileItem) iVersionable.getFullState();
            String fileName = fileItem.getName();
            int dotIndex = fileName.lastIndexOf("."); //$NON-NLS-1$
            // A name with no extension skips only that version, while the change itself can still
            // produce an entry.
            if (dotIndex == -1) {
              continue;
            }
            final String type = fileName.substring(dotIndex + 1);

            // If either version has a type the model service rejects, the whole change is dropped
            // and no entry is made, even when the other version was accepted.
            if (!PTModelService.accept(type)) {
              nextChange = true;
              break;
            }

            // With computeStateIDs false nothing is collected, and modifiedDesigns and
            // genSuperRefs stay untouched too.
            if (computeStateIDs) {
              // Only the version whose state ID equals the before handle's counts as the before
              // state; any other version is handled as the after state.
              if (iVersionable.getStateId().equals(before.getStateId())) {
                stateIdBefore = getStateID(monitor, repo, fileItem);
              } else {
                // The design UUID and the reported path both come from the after state.
                designUUID = fileItem.getItemId().getUuidValue();
                if (modifiedDesigns != null) {
                  modifiedDesigns.add(afterPath.toString());
                }
                if (genSuperRefs != null) {
                  final String fullName = afterPath.toString();
                  // The RPP folder is removed so the resources manager is queried with the logical
                  // name it indexes.
                  final String logicalName = PdpTool.removeRPPFolderFromFileName(fullName);
                  Iterator<Reference> superReferences = PdpResourcesMgr.getInstance().getGenerationSuperReferences(logicalName);
                  while (superReferences.hasNext()) {
                    final Reference reference = superReferences.next();
                    String generatedFile = reference.getSourceId();
                    // Keeps only the text after the first "/%"; for example, a source ID
                    // "proj/%dir/file" becomes "dir/file", and an ID without the marker is added
                    // whole.
                    if (generatedFile.indexOf("/%") != -1) { //$NON-NLS-1$
                      generatedFile = generatedFile.substring(generatedFile.indexOf("/%") + 2); //$NON-NLS-1$
                    }
                    genSuperRefs.add(generatedFile);
                  }
                }
                stateIdAfter = getStateID(monitor, repo, fileItem);
              }
            }
          }
          // An entry is added even if one state ID stayed null, because both versions were skipped
          // by the checks above.
          if (!nextChange && computeStateIDs) {
            // The design ID is the after state's full path in the stream, the same key compress
            // groups on.
            String designID = afterPath.toString();
            DeactivateDesynchronizationDesignStateIDs dddsi = new DeactivateDesynchronizationDesignStateIDs(designID, designUUID,
                stateIdBefore, stateIdAfter);
            results.add(dddsi);
          }
        } // for (Object o : changes) {

      } // for (IChangeSet cs : changeSets) {
      // Merges several entries for the same design into one chain; this throws when they cannot be
      // chained.
      results = compress(results);
      return results;
    }
  }

  /**
   * Runs _buildEquivalentCache as a user job and blocks on join until it ends, so the cache is in
   * place when this returns. Interruption is rethrown through Util.rethrow, and the method returns
   * true whenever it comes back normally.
   */
  public boolean buildEquivalentCache(final Iterator<DeactivateDesynchronizationItem> iter) {
    class EquivalentCacheJob extends Job {
      private Iterator<DeactivateDesynchronizationItem> _iter;

      EquivalentCacheJob(String s) {
        super(s);
      }

      public void setIterator(Iterator<DeactivateDesynchronizationItem> iter) {
        _iter = iter;
      }

      /**
       * Reports OK whenever _buildEquivalentCache returns; its boolean result is not checked.
       */
      protected IStatus run(IProgressMonitor monitor) {
        _buildEquivalentCache(_iter);
        return Status.OK_STATUS;
      }
    }
    ;

    EquivalentCacheJob newJob = new EquivalentCacheJob("Create design equivalent cache"); //$NON-NLS-1$
    newJob.setIterator(iter);
    // Marked as a user job, so the platform treats it as started by the user when showing
    // progress.
    newJob.setUser(true);
    newJob.schedule();
    try {
      // Join makes the scheduled job synchronous for the caller.
      newJob.join();
    } catch (InterruptedException ie) {
      throw Util.rethrow(ie);
    }
    return true;
  }

  /**
   * Builds a new cache from scratch on each call, so entries from earlier caches are not carried
   * over.
   */
  private boolean _buildEquivalentCache(final Iterator<DeactivateDesynchronizationItem> iter) {
    EquivalentStateIdCache esIdCache = new EquivalentStateIdCache();
    for (Iterator<DeactivateDesynchronizationItem> ddItemsIterator = iter; ddItemsIterator.hasNext();) {
      DeactivateDesynchronizationItem deactivateDesynchronizationItem = ddItemsIterator.next();
      String streamUUID = deactivateDesynchronizationItem.getStreamUUID();
      String workItemUUID = deactivateDesynchronizationItem.getWorkItemUUID();
      // Fetches each item's work item from the server and stores its number on the item, replacing
      // the temporary number set by load.
      IWorkItem workItem = getWorkItem(workItemUUID);
      int workItemNumber = workItem.getId();
      deactivateDesynchronizationItem.setWorkItemNumber(workItemNumber);
      for (Iterator<SyncStateBean> iterator = deactivateDesynchronizationItem.getDesignStateIDs().iterator(); iterator.hasNext();) {
        SyncStateBean syncStateBean = iterator.next();
        String designId = syncStateBean.getDesignID();
        // Designs that do not exist locally or are not shared to a repository workspace are left
        // out of the cache.
        IWorkspaceHandle workspace = getRepositoryWorkspaceFor(designId);
        if (workspace == null) {
          continue;
        } else {
          IFlowNodeHandle streamHandle = getStreamHandleFor(workspace);
          if (streamHandle == null) {
            continue;
          }
          // Only designs whose local repository workspace currently accepts from the item's stream
          // are added, each with the work item's number and plain-text title.
          if (streamHandle.getItemId().getUuidValue().equals(streamUUID)) {
            String workItemTitle = workItem.getHTMLSummary().getPlainText();
            esIdCache.addEquivalentStateId(designId, syncStateBean.getStateIdBefore(), syncStateBean.getStateIdAfter(), workItemNumber,
                workItemTitle);
          }
        }
      }
    }
    // Installed as current before it is written, so the in-memory cache is already replaced if
    // serialization fails.
    EquivalentStateIdCache.setCurrentEquivalentStateIdCache(esIdCache);
    EquivalentStateIdCacheSerializer serializer = new EquivalentStateIdCacheSerializer();
    serializer.serialize(esIdCache, EquivalentStateIdCacheSerializer.getDefaultEquivalentStateIdCacheFileName());
    return true;
  } // _buildEquivalentCache

  /**
   * Builds a handle from the UUID string and fetches the complete work item from the current
   * repository, rethrowing repository errors through Util.rethrow.
   */
  private IWorkItem getWorkItem(String workItemUUID) {
    IWorkItem workItem = null;
    final IItemHandle workItemHandle = IWorkItem.ITEM_TYPE.createItemHandle(UUID.valueOf(workItemUUID), null);
    final ITeamRepository repo = PTRepositoryManager.getTeamRepository();
    try {
      workItem = (IWorkItem) repo.itemManager().fetchCompleteItem(workItemHandle, 1, new NullProgressMonitor());
    } catch (TeamRepositoryException e) {
      Util.rethrow(e);
    }
    return workItem;
  } // getWorkItem

  /**
   * The stream is taken as the flow node of the workspace's current accept flow.
   */
  private IFlowNodeHandle getStreamHandleFor(IWorkspaceHandle workspace) {
    IFlowNodeHandle streamHandle = null;
    final ITeamRepository repo = PTRepositoryManager.getTeamRepository();
    final IWorkspaceManager workspaceManager = (IWorkspaceManager) repo.getClientLibrary(IWorkspaceManager.class);
    try {
      IWorkspaceConnection connection = workspaceManager.getWorkspaceConnection(workspace, null);
      connection.getName();
      streamHandle = connection.getFlowTable().getCurrentAcceptFlow().getFlowNode();
    } catch (TeamRepositoryException e) {
      Util.rethrow(e);
    }
    return streamHandle;
  } // getStreamHandleFor

  /**
   * Reads the design ID as a workspace path and returns null when that file does not exist or
   * cannot be adapted to a shared item.
   */
  private IWorkspaceHandle getRepositoryWorkspaceFor(String designId) {
    IPath path = new Path(designId);
    IResource designResource = PdpTool.getFile(path);
    if (!designResource.exists()) {
      return null;
    } else {
      IWorkspaceHandle workspace = null;
      // Tries direct adaptation first and falls back to adapting to IResource and asking that
      // resource, since a resource may expose IShareable only that way.
      IShareable shareable = (IShareable) Adapters.getAdapter(designResource, IShareable.class);
      if (shareable == null) {
        // Fall back to adapting to an IResource first
        IResource adaptedResource = (IResource) Adapters.getAdapter(designResource, IResource.class);
        if (adaptedResource != null) {
          shareable = (IShareable) adaptedResource.getAdapter(IShareable.class);
        }
      }
      if (shareable != null) {
        ISharingDescriptor descriptor = null;
        try {
          descriptor = shareable.getShare(null).getSharingDescriptor();
        } catch (FileSystemException e1) {
          Util.rethrow(e1);
        }
        // The sharing descriptor's connection handle is used as the repository workspace the file
        // is loaded from.
        workspace = (IWorkspaceHandle) descriptor.getConnectionHandle();
      }
      return workspace;
    }
  } // getRepositoryWorkspaceFor

  /**
   * Compares the found and expected UUIDs as sets in both directions using list lookups, so order
   * and duplicates do not matter. For example, found [A, B] and expected [B, C] give one removed
   * (C) and one added (A). Any difference appends a single error to errors without clearing it
   * first.
   */
  private static void controlChangeSetsUUIDs(List<String> changeSetsUUIDs, List<String> toControlChangeSetsUUIDs,
      List<DeactivateDesynchronizatonError> errors) {
    ArrayList<String> addedChangedSets = new ArrayList<String>();
    ArrayList<String> removedChangedSets = new ArrayList<String>();
    for (String toControl : toControlChangeSetsUUIDs) {
      if (!changeSetsUUIDs.contains(toControl)) {
        removedChangedSets.add(toControl);
      }
    }
    for (String changeSet : changeSetsUUIDs) {
      if (!toControlChangeSetsUUIDs.contains(changeSet)) {
        addedChangedSets.add(changeSet);
      }
    }
    if (removedChangedSets.size() == 0 && addedChangedSets.size() == 0)
      return;
    // Joins the removed text and then the added text, each only when its count is non-zero, after
    // the common prefix message.
    final String message = new StringBuilder((removedChangedSets.size() != 0)
        ? NLS.bind(Messages.DeactivateDesynchronizationManager_removed, removedChangedSets.size())
        : "") //$NON-NLS-1$
            .append((addedChangedSets.size() != 0) ? NLS.bind(Messages.DeactivateDesynchronizationManager_added, addedChangedSets.size())
                : "") //$NON-NLS-1$
            .toString();
    errors
        .add(new DeactivateDesynchronizatonError(true, Messages.DeactivateDesynchronizationManager_some_changeset_added_removed + message));
  }

  /**
   * compute the design file state ID
   * 
   * @param monitor
   *          may be null
   * @param repo
   * @param fileItem
   * @return the state ID or null
   * @throws TeamRepositoryException
   */
  protected static String getStateID(IProgressMonitor monitor, final ITeamRepository repo, final IFileItem fileItem)
      throws TeamRepositoryException {
    // Downloads the file content into memory and hands it to PTModelService.getStateId.
    IFileContent content = fileItem.getContent();
    ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
    IFileContentManager contentManager = FileSystemCore.getContentManager(repo);
    contentManager.retrieveContent(fileItem, content, outputStream, monitor);

    // The bytes are decoded to a String and encoded again with the platform default charset before
    // parsing.
    String readContent = outputStream.toString();

    InputStream inputStream = new ByteArrayInputStream(readContent.getBytes());
    try {
      return PTModelService.getStateId(inputStream);
    } catch (IOException e) {
    }
    return null;
  }

  /**
   * Opens a connection to the stream and resolves the change's after state through that stream's
   * configuration for the change set's component, so the path is the one the file has in the
   * stream.
   */
  protected static IPath getFullPathForChange(IWorkspace stream, IProgressMonitor monitor, IWorkspaceManager workspaceManager,
      IChangeSet cs, IChange change) throws TeamRepositoryException, ItemNotFoundException, ComponentNotInWorkspaceException {
    IWorkspaceConnection connection = workspaceManager.getWorkspaceConnection(stream, null);
    IComponentHandle componentHandle = cs.getComponent();
    IConfiguration configuration = connection.configuration(componentHandle);
    List<IVersionableHandle> afterHandles = new ArrayList<IVersionableHandle>();

    afterHandles.add(change.afterState());
    List<?> afterAncestors = configuration.determineAncestorsInHistory(afterHandles, monitor);
    return getFullPath(afterAncestors);
  }

  /**
   * Joins every non-empty name of every ancestor report with a leading '/' in report order; for
   * example, the names "", "proj", "dir" and "f.x" give "/proj/dir/f.x".
   */
  private static IPath getFullPath(List<?> ancestors) throws TeamRepositoryException {

    StringBuilder buffer = new StringBuilder(""); //$NON-NLS-1$

    for (Object ancestorObj : ancestors) {

      IAncestorReport ancestorReport = (IAncestorReport) ancestorObj;
      for (Object nameItemPairObj : ancestorReport.getNameItemPairs()) {
        INameItemPair nameItemPair = (INameItemPair) nameItemPairObj;
        String pathName = nameItemPair.getName();
        if (pathName != null && !pathName.equals("")) { //$NON-NLS-1$
          buffer.append('/').append(pathName);
        }
      }
    }
    return new Path(buffer.toString());
  }

  protected static List<IChangeSetHandle> findChangeSetHandlesFromWorkItemAndFromStream(IWorkItem workItem, IWorkspace stream,
      IProgressMonitor monitor, final ITeamRepository repo) throws TeamRepositoryException {
    // Asks the link manager for all change-set links whose target is this work item.
    ILinkManager linkManager = (ILinkManager) repo.getClientLibrary(ILinkManager.class);
    IItemReference workItemReference = linkManager.referenceFactory().createReferenceToItem(workItem);
    // find change sets that are linked to this work item
    ILinkCollection linkCollection =
        linkManager.findLinksByTarget("com.ibm.team.filesystem.workitems.change_set", workItemReference, monitor).getAllLinksFromHereOn(); //$NON-NLS-1$
    // Null, not an empty list, tells the caller that no change set is linked at all.
    if (linkCollection.isEmpty()) {
      return null;
    }
    List<IChangeSetHandle> allChangeSetHandles = new ArrayList<IChangeSetHandle>();
    for (ILink link : linkCollection) {
      // The source of each link is taken as the change set handle.
      IChangeSetHandle changeSetHandle = (IChangeSetHandle) link.getSourceRef().resolve();
      allChangeSetHandles.add(changeSetHandle);
    }
    final IWorkspaceManager workspaceManager = (IWorkspaceManager) repo.getClientLibrary(IWorkspaceManager.class);
    List<IWorkspaceHandle> streams = new ArrayList<IWorkspaceHandle>();
    streams.add(stream);
    List<IChangeSetHandle> changeSetHandlesInStream = new ArrayList<IChangeSetHandle>();
    // Search criteria made up of the linked change sets and this single stream, with empty lists
    // for the other two criteria.
    ILocateChangeSetsSearchCriteria scope = ILocateChangeSetsSearchCriteria.FACTORY.create(allChangeSetHandles, streams,
        Collections.EMPTY_LIST, Collections.EMPTY_LIST);
    List<ILocateChangeSetsSearchResult> result = (List<ILocateChangeSetsSearchResult>) workspaceManager.locateChangeSets(scope, monitor);
    for (Iterator<ILocateChangeSetsSearchResult> iterator = result.iterator(); iterator.hasNext();) {
      ILocateChangeSetsSearchResult iLocateChangeSetsSearchResult = iterator.next();
      // A change set is kept only when the search found it in at least one workspace; since only
      // this stream was searched, that means it is in the stream.
      if (iLocateChangeSetsSearchResult.getWorkspaces().size() != 0) {
        changeSetHandlesInStream.add(iLocateChangeSetsSearchResult.getChangeSet());
      }
    }
    return changeSetHandlesInStream;
  }

  /**
   * Groups entries by design ID. With no repeats, the same list object is returned unchanged and
   * in its original order. Otherwise each group of several entries is chained into one, and the
   * result follows HashMap key order, not input order.
   */
  public static List<DeactivateDesynchronizationDesignStateIDs> compress(List<DeactivateDesynchronizationDesignStateIDs> dddStateIDs) {
    HashMap<String, List<DeactivateDesynchronizationDesignStateIDs>> map = new HashMap<String, List<DeactivateDesynchronizationDesignStateIDs>>();
    // find the doubles
    boolean hasDouble = false;
    for (DeactivateDesynchronizationDesignStateIDs dddStateID : dddStateIDs) {
      final String key = dddStateID.getDesignID();
      if (!map.containsKey(key)) {
        ArrayList<DeactivateDesynchronizationDesignStateIDs> newList = new ArrayList<DeactivateDesynchronizationDesignStateIDs>();
        newList.add(dddStateID);
        map.put(key, newList);
      } else {
        hasDouble = true;
        List<DeactivateDesynchronizationDesignStateIDs> listDddStateIDs = map.get(key);
        listDddStateIDs.add(dddStateID);
      }
    }
    if (!hasDouble) {
      return dddStateIDs;
    }
    // merge the doubles
    for (Iterator<String> keysIter = map.keySet().iterator(); keysIter.hasNext();) {
      String key = keysIter.next();
      List<DeactivateDesynchronizationDesignStateIDs> listForOneDesign = map.get(key);
      // A single entry is kept as it is, even when its before and after state IDs are equal.
      if (listForOneDesign.size() == 1) {
        continue;
      }

      // BEGIN special code for compress 1 list
      compressOneDesignList(listForOneDesign);
      // END special code for compress 1 list
      // we should have 1 design id with a list of only one entry;
      if (listForOneDesign.size() > 1) {
        final String[] param = new String[1];
        param[0] = key;
        final String message = NLS.bind(Messages.DeactivateDesynchronizationManager_No_mergeable, param);
        throw new RuntimeException(message);

      }
    }
    ArrayList<DeactivateDesynchronizationDesignStateIDs> result = new ArrayList<DeactivateDesynchronizationDesignStateIDs>();
    for (Iterator<String> keysIter = map.keySet().iterator(); keysIter.hasNext();) {
      String key = keysIter.next();
      result.addAll(map.get(key));
    }
    return result;
  }

  /**
   * Walks from the last entry to the first. Each real change is folded into an earlier entry it
   * connects to and is then removed, and identity entries are removed outright. For example,
   * [(s1,s2),(s2,s3)]: at i=1, entry 0's after s2 equals s2, so entry 0 becomes (s1,s3) and entry
   * 1 is removed. An entry with no earlier match stays.
   */
  private static void compressOneDesignList(List<DeactivateDesynchronizationDesignStateIDs> listForOneDesign) {
    for (int i = listForOneDesign.size() - 1; i >= 0; i--) {
      DeactivateDesynchronizationDesignStateIDs currentDddsIds = listForOneDesign.get(i);
      if (!currentDddsIds.getStateIdBeforeModification().equals(currentDddsIds.getStateIdAfterModification())) {
        // we have a real modification
        // looks in the list for some before and after state ID that match the current after and before set
        for (int j = i - 1; j >= 0; j--) {
          DeactivateDesynchronizationDesignStateIDs otherDddsIds = listForOneDesign.get(j);
          if (currentDddsIds.getStateIdBeforeModification().equals(otherDddsIds.getStateIdAfterModification())) {
            otherDddsIds.setStateIdAfterModification(currentDddsIds.getStateIdAfterModification());
            // we have removed an entry in the list (i)
            listForOneDesign.remove(i);
            break;
          } else if (currentDddsIds.getStateIdAfterModification().equals(otherDddsIds.getStateIdBeforeModification())) {
            otherDddsIds.setStateIdBeforeModification(currentDddsIds.getStateIdBeforeModification());
            // we have removed an entry in the list (i)
            listForOneDesign.remove(i);
            break;
          }
        }
      } else {
        // ignore identity entries
        listForOneDesign.remove(i);
      }
    }
  }

  /**
   * Load the items.
   * 
   * @param monitor
   *          A progress monitor.
   * @return The list of loaded items.
   */
  public List<DeactivateDesynchronizationItem> load(IProgressMonitor monitor) {
    // Clears both the local item set and the pending deletions, then returns new items built from
    // the server's beans. It does not put them back into the item set.
    try {
      ArrayList<DeactivateDesynchronizationItem> result = new ArrayList<DeactivateDesynchronizationItem>();
      getItems().clear();
      getSyncItemsToDelete().clear();

      // A set so that beans the server returns twice, by SyncItemBean equality, give one item.
      final Set<SyncItemBean> beans = new HashSet<SyncItemBean>();
      Job internJob = new Job("DeactivateDesynchronizationManager#load Job...") { //$NON-NLS-1$
            @Override
            protected IStatus run(IProgressMonitor monitor) {
              try {
                beans.addAll(getSynchronizationClient().getSyncItems(monitor));
              } catch (TeamRepositoryException e) {
                return new Status(IStatus.ERROR, "com.ibm.teampdp.synchronization.ui", null, e); //$NON-NLS-1$
              }
              return Status.OK_STATUS;
            }
          };
      // A system job rather than a user job; the caller blocks on join until the server answers.
      internJob.setUser(false);
      internJob.schedule();
      try {
        internJob.join();
      } catch (InterruptedException ie) {
        throw Util.rethrow(ie);
      }
      IStatus stat = internJob.getResult();
      // A failure reported as an error status with an exception is rethrown in the calling thread.
      if (stat != Status.OK_STATUS && stat.getException() != null) {
        throw Util.rethrow(stat.getException());
      } // load errors

      // Each item gets a distinct temporary number counting up from Integer.MIN_VALUE (first
      // -2147483648, then -2147483647) and "LATER" in two argument slots; _buildEquivalentCache
      // later calls setWorkItemNumber with the fetched work item's number.
      int tempNumber = Integer.MIN_VALUE;
      for (SyncItemBean bean : beans) {
        DeactivateDesynchronizationItem deactivateDesynchronizationItem = new DeactivateDesynchronizationItem(tempNumber++, "LATER", //$NON-NLS-1$
            bean.getWorkItemUUID(), "LATER", bean.getStreamUUID()); //$NON-NLS-1$
        deactivateDesynchronizationItem.setSyncItemUUID(bean.getSyncItemUUID());
        // Change set UUIDs and per-design state IDs are copied from the bean, so the item starts
        // with the server's data.
        deactivateDesynchronizationItem.getChangeSetUUIDs().addAll(bean.getChangeSetUUIDs());
        for (SyncStateBean state : bean.getSyncStates()) {
          DeactivateDesynchronizationDesignStateIDs designStateIDs = new DeactivateDesynchronizationDesignStateIDs(state.getDesignID(),
              state.getFileItemUUID(), state.getStateIdBefore(), state.getStateIdAfter());
          deactivateDesynchronizationItem.getSyncStates().add(designStateIDs);
        }
        result.add(deactivateDesynchronizationItem);
      }

      return result;

    } catch (Exception e) {
      e.printStackTrace();
      throw Util.rethrow(e);
    }
  }

  /**
   * Commit. This method commits all its items and their DeactivateDesynchronizationDesignStateIDs's.
   * 
   * @param progressMonitor
   *          A progress monitor.
   */
  public void commit(IProgressMonitor progressMonitor) {
    // Sorts items into added (no server UUID yet), modified (UUID and modified flag set) and
    // deleted (pending deletions that have a UUID).
    final List<SyncItemBean> addedSyncItems = new ArrayList<SyncItemBean>();
    final List<SyncItemBean> modifiedSyncItems = new ArrayList<SyncItemBean>();
    // Sized to all pending deletions; removeAllSyncItem queues only items that have a UUID, so
    // each slot is normally filled.
    final String[] deletedSyncItemsUUIDs = new String[getSyncItemsToDelete().size()];

    for (SyncItemBean bean : getItems()) {
      if (bean.getSyncItemUUID() != null) {
        // Items already existing on the remote server
        if (((DeactivateDesynchronizationItem) bean).isModified()) {
          modifiedSyncItems.add(bean);
        }
      } else {
        // Items newly created
        addedSyncItems.add(bean);
      }
    }

    int idx = 0;
    for (SyncItemBean bean : getSyncItemsToDelete()) {
      if (bean.getSyncItemUUID() != null) {
        // Items really existing on the remote server
        deletedSyncItemsUUIDs[idx++] = bean.getSyncItemUUID();
      }
    }

    // Nothing changed, so no server call is made.
    if (addedSyncItems.size() == 0 && modifiedSyncItems.size() == 0 && deletedSyncItemsUUIDs.length == 0) {
      return;
    }

    Job internJob = new Job("DeactivateDesynchronizationManager#commit Job...") { //$NON-NLS-1$
          @Override
          protected IStatus run(IProgressMonitor monitor) {
            try {
              // Sends all three lists in one server call.
              String[] newSyncItemsUUIDs = getSynchronizationClient().commitSyncItems(
                  addedSyncItems.toArray(new SyncItemBean[addedSyncItems.size()]),
                  modifiedSyncItems.toArray(new SyncItemBean[modifiedSyncItems.size()]), deletedSyncItemsUUIDs, new NullProgressMonitor());
              // Update UUID's locally
              for (int i = 0; i < newSyncItemsUUIDs.length; i++) {
                // Returned UUIDs are given out by index, so they must come back in the same order
                // as addedSyncItems.
                addedSyncItems.get(i).setSyncItemUUID(newSyncItemsUUIDs[i]);
              }

              // Reset the modified flag
              for (SyncItemBean bean : modifiedSyncItems) {
                ((DeactivateDesynchronizationItem) bean).setModified(false);
              }

              // Deletions are now done on the remote server
              getSyncItemsToDelete().clear();

            } catch (TeamRepositoryException e) {
              return new Status(IStatus.ERROR, "com.ibm.teampdp.synchronization.ui", null, e); //$NON-NLS-1$
            }
            return Status.OK_STATUS;
          }
        };
    // Like load, a system job that the caller joins; errors returned as a status are rethrown in
    // the caller's thread.
    internJob.setUser(false);
    internJob.schedule();
    try {
      internJob.join();
    } catch (InterruptedException ie) {
      throw Util.rethrow(ie);
    }
    IStatus stat = internJob.getResult();
    if (stat != Status.OK_STATUS && stat.getException() != null) {
      throw Util.rethrow(stat.getException());
    } // commit errors
  }

  /**
   * This structure stores items to delete locally. They will be deleted on the remote server only at commit time.
   * 
   * @return The set of items to delete at commit time.
   */
  private Set<DeactivateDesynchronizationItem> getSyncItemsToDelete() {
    if (itemsToDelete == null) {
      itemsToDelete = new HashSet<DeactivateDesynchronizationItem>();
    }
    return itemsToDelete;
  }

  /**
   * Retrieve the Synchronization Client.
   * 
   * @return an instance of ISynchronizationClient.
   */
  private ISynchronizationClient getSynchronizationClient() {
    // Uses whichever repository is current at call time, so the client follows the present
    // connection.
    ITeamRepository teamRepository = PTRepositoryManager.getTeamRepository();
    return SynchronizationClientFactory.getSynchronizationClient(teamRepository);
  }

  /**
   * @param list
   *          The list of items to remove.
   */
  public void removeAllSyncItem(List<DeactivateDesynchronizationItem> list) {

    // Only items already on the server are queued for deletion; items never committed are just
    // dropped.
    ArrayList<DeactivateDesynchronizationItem> syncList = new ArrayList<DeactivateDesynchronizationItem>();
    for (DeactivateDesynchronizationItem deactivateDesynchronizationItem : list) {
      if (deactivateDesynchronizationItem.getSyncItemUUID() != null) {
        syncList.add(deactivateDesynchronizationItem);
      }
    }
    getSyncItemsToDelete().addAll(syncList);

    // All listed items leave the local set whether or not they were queued.
    getItems().removeAll(list);
  }

  /**
   * @param newItem
   *          The item to add.
   */
  public void addNewItem(DeactivateDesynchronizationItem newItem) {
    String wiUUID = newItem.getWorkItemUUID();
    String streamUUID = newItem.getStreamUUID();

    // Do we have any items to delete ? (explained below)
    SyncItemBean deletedItemFound = null;
    // Looks for a pending deletion with the same work item and stream UUIDs as the new item.
    for (SyncItemBean bean : getSyncItemsToDelete()) {
      if (bean.getWorkItemUUID().equals(wiUUID) && bean.getStreamUUID().equals(streamUUID)) {
        deletedItemFound = bean;
        break;
      }
    }

    // Example: the user deletes the item for work item W and stream S, then adds a new one for W
    // and S before committing. The new item takes the old server UUID, is marked modified, and
    // leaves the deletion set, so commit sends one modification instead of a deletion and an
    // addition.
    if (deletedItemFound != null) {
      // Some items have been manually deleted by the user and are not yet committed
      // to the remote server
      // A synchronization item with same Work Item/Stream exists on the remote server
      // -> Tricky code
      //
      // We re-add the item to the synchronization list and the manual deletion list.
      // Then we'll ask the remote to modify this item instead of removing and re-adding it =>
      newItem.setSyncItemUUID(deletedItemFound.getSyncItemUUID());
      newItem.setModified(true);
      getSyncItemsToDelete().remove(deletedItemFound);
    }
    // Added to the sorted set, which does nothing if an item that compares equal is already there.
    getItems().add(newItem);

  }
}
