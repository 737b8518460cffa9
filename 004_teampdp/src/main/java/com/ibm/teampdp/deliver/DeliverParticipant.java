/*
 * Keeps parser-built resources in step with the files delivered into a stream. run reads the
 * deliver operation and sets up OAuth on the shared Config singleton through setupOAuth. It then
 * fetches the complete change sets and hands each added, modified or deleted file to every parse
 * implementor whose accept takes the file's name. Additions and modifications go on only when
 * isChangeInPDPProject finds that the file's project folder is a PDP project; that answer is
 * cached per folder id, and getProjectPair then supplies the project name for createResource. File
 * items come from the SCM service through getFileItem.
 */
package com.ibm.teampdp.deliver;

import com.ibm.pdp.server.common.IPTServerConstants;
import com.ibm.team.filesystem.common.IFileItem;
import com.ibm.team.jfs.app.http.JfsHttpException;
import com.ibm.team.jfs.app.oauth.OAuthConsumerProperties;
import com.ibm.team.jfs.app.oauth.OAuthRequestToken;
import com.ibm.team.process.common.IProcessConfigurationElement;
import com.ibm.team.process.common.advice.AdvisableOperation;
import com.ibm.team.process.common.advice.runtime.IParticipantInfoCollector;
import com.ibm.team.repository.common.IItemHandle;
import com.ibm.team.repository.common.TeamRepositoryException;
import com.ibm.team.repository.common.oauth.IOAuthProviderService;
import com.ibm.team.repository.service.AbstractService;
import com.ibm.team.repository.service.IItemServiceIterator;
import com.ibm.team.repository.service.IRepositoryItemService;
import com.ibm.team.repository.service.ItemServiceIteratorFactory;
import com.ibm.team.scm.common.IChange;
import com.ibm.team.scm.common.IChangeSet;
import com.ibm.team.scm.common.IChangeSetHandle;
import com.ibm.team.scm.common.IComponentHandle;
import com.ibm.team.scm.common.IFolderHandle;
import com.ibm.team.scm.common.IScmService;
import com.ibm.team.scm.common.IVersionable;
import com.ibm.team.scm.common.IVersionableHandle;
import com.ibm.team.scm.common.IWorkspace;
import com.ibm.team.scm.common.dto.IAncestorReport;
import com.ibm.team.scm.common.dto.INameItemPair;
import com.ibm.team.scm.common.internal.dto.ServiceConfigurationProvider;
import com.ibm.team.scm.common.process.DeliverOperationData;
import com.ibm.team.scm.service.IServerSideVersionedContentService;
import com.ibm.teampdp.indexing.service.internal.PTIndexingTool;
import com.ibm.teampdp.jfs.commons.Config;
import com.ibm.teampdp.parse.IParseDeliver;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.http.HttpException;
import org.eclipse.core.runtime.IProgressMonitor;

public class DeliverParticipant extends AbstractService implements IDeliverParticipant, IPTServerConstants {
  /**
   * Shared by all instances of the class; only the OAuth failure is logged above debug level.
   */
  public static Log _logger = LogFactory.getLog(DeliverParticipant.class);
  /**
   * Null until getParseImplementors fills it on the first change set processed.
   */
  private List<IParseDeliver> _parseImplementors = null;
  
  /**
   * Cache of project folder name to "is a PDP project" answers, kept for the life of this service
   * instance; keyed by the project folder's item id, and accessed only while holding its lock.
   */
  private HashMap<String, Boolean> _pdpProjectCache = new HashMap<String, Boolean>();
  
  //set up oauth stuff before trying to use the service
  private void setupOAuth() throws TeamRepositoryException, IOException, URISyntaxException, JfsHttpException, HttpException {
    _logger.debug("setupOAuth(): reading OAuth consumer properties");
    URL url = new URL(getRepositoryURL());
    // Config is process-wide, so this protocol, host and port apply to every later call through
    // it; URL.getPort gives -1 when the repository URL names no port.
    Config.setServerProperties(url.getProtocol(), url.getHost(), url.getPort());
    // The key and secret are looked up under a fixed consumer name; any exception from here on
    // reaches run, which then drops the whole deliver.
    IOAuthProviderService.KeyAndSecret keyAndSecret = getOAuthServiceProvider().getKeyAndSecret("com.ibm.teampdp.repositoryAccess");
    OAuthConsumerProperties consumerProperties = new OAuthConsumerProperties(keyAndSecret.key, keyAndSecret.secret);
    
    Config config = Config.getInstance();
    config.setConsumer(consumerProperties);
    
    // fetch the authorized request token and initialize access token.
    String token = getOAuthServiceProvider().getAuthorizedRequestToken(consumerProperties.consumerKey);
    // The request token pairs the authorized token with the consumer secret, not with the key.
    OAuthRequestToken requestToken = new OAuthRequestToken(token, consumerProperties.consumerSecret);
    config.initAccessToken(requestToken);
    _logger.debug("setupOAuth(): obtained accessToken");
  }
  
  private IOAuthProviderService getOAuthServiceProvider() {
    return (IOAuthProviderService) getService(IOAuthProviderService.class);
  }
  
  /**
   * @see IOperationParticipant#run(AdvisableOperation, IProcessConfigurationElement,
   *      IParticipantInfoCollector, IProgressMonitor)
   */
  public void run(AdvisableOperation operation, IProcessConfigurationElement participantConfig,
      IParticipantInfoCollector collector, IProgressMonitor monitor)
    throws TeamRepositoryException {
    _logger.debug("Deliver detected");
    Object data = operation.getOperationData();
    if (data instanceof DeliverOperationData) {
      DeliverOperationData deliverData = (DeliverOperationData) data;
      // Check if the target is a stream
      IWorkspace dest = deliverData.getDestWorkspace();
      // Deliveries into a workspace that is not a stream return here, before any OAuth setup is
      // done.
      if (!dest.isStream()) {
        _logger.debug("Not Stream");
        return;
      }
      
      try {
        setupOAuth();
      } catch (Exception e) {
        // A setup failure clears the shared access token and returns without throwing, so the
        // deliver itself goes ahead but none of its changes reach the parsers.
        Config.getInstance().resetAccessToken();
        _logger.error("failed to obtain access token");
        _logger.error(e.getMessage());
        return;
      }
      
      List<IChangeSetHandle> changeSets = deliverData.getChangeSetHandles();
      
      IRepositoryItemService riService =
        (IRepositoryItemService)getService(IRepositoryItemService.class);
      IItemHandle[] hItems = changeSets.toArray(new IItemHandle[changeSets.size()]);
      // COMPLETE asks for full items, so changes() can be read from each fetched change set below.
      IItemServiceIterator iterator = ItemServiceIteratorFactory.INSTANCE.createFetchItemsIterator(riService, hItems, IRepositoryItemService.COMPLETE);      
      
      while(iterator.hasNext()) {
        IChangeSet changeSet = (IChangeSet)iterator.next();
        // Search parse implementors
        for (IParseDeliver parseImplementor : getParseImplementors()) {
          for (IChange change : changeSet.changes()) {
            // addition
            if ((change.kind() & IChange.ADD) == IChange.ADD) {
              IFileItem afterFile = getAfterFile(change);
              // afterFile is null for folders and for states without an id; isChangeInPDPProject
              // then returns false.
              if (isChangeInPDPProject(deliverData, changeSet, afterFile) && accept(parseImplementor, afterFile)) {                  
                INameItemPair pair = getProjectPair(deliverData, changeSet, afterFile);
                createResource(parseImplementor, dest, pair.getName(), afterFile);
              }
            }
            // modification
            else if ((change.kind() & IChange.MODIFY) == IChange.MODIFY) {
              IFileItem beforeFile = getBeforeFile(change);
              IFileItem afterFile = getAfterFile(change);
              if (isChangeInPDPProject(deliverData, changeSet, afterFile)) {
                if (accept(parseImplementor, beforeFile) && accept(parseImplementor, afterFile)) {
                  // Delete if necessary first
                  deleteResource(parseImplementor, dest, beforeFile);
                  INameItemPair pair = getProjectPair(deliverData, changeSet, afterFile);
                  // Create the resource
                  createResource(parseImplementor, dest, pair.getName(), afterFile);
                }
              }
            }
            // deletion
            else if ((change.kind() & IChange.DELETE) == IChange.DELETE) {
              IFileItem beforeFile = getBeforeFile(change);
              // Unlike the other two kinds, deletions skip the project check, so every accepted
              // file name is passed to deleteResource.
              if (accept(parseImplementor, beforeFile)) {
                deleteResource(parseImplementor, dest, beforeFile);
              }            
            }
          }
        }
      }
    }
    else {
      _logger.debug("Not DeliverOperationData");
    }
  }

  private IFileItem getBeforeFile(IChange change)
    throws TeamRepositoryException {
    return getFileItem(change.beforeState());
  }

  private IFileItem getAfterFile(IChange change)
    throws TeamRepositoryException {
    return getFileItem(change.afterState());
  }

  private IFileItem getFileItem(IVersionableHandle handle)
    throws TeamRepositoryException {
    // Stays null when the handle is absent, has no state id, or fetches to something other than a
    // file, such as a folder.
    IFileItem result = null;
    if (handle != null && handle.hasStateId()) {
      IVersionable versionable = ((IScmService)getService(IScmService.class)).fetchState(handle, null, null);
      if (versionable instanceof IFileItem) {
        result = (IFileItem)versionable;
      }
    }
    return result;
  }
  
  //return true if the file change happens in a PDP project
  private boolean isChangeInPDPProject(DeliverOperationData deliverData, IChangeSet changeSet, IFileItem afterFile) throws TeamRepositoryException {
    IComponentHandle component = changeSet.getComponent();
    IWorkspace source = deliverData.getSourceWorkspace();
    // A null file, from a folder or an absent state, is never counted as in a project.
    if (afterFile == null) {
      return false;
    }
    // Ancestors are resolved in the source workspace for the change set's component, starting from
    // the file's parent folder.
    ServiceConfigurationProvider configProvider = ServiceConfigurationProvider.FACTORY.create(source, component);
    IVersionableHandle[] children = new IVersionableHandle[] { afterFile.getParent() };
    IScmService svc = (IScmService) getService(IScmService.class);
    // Only one child is passed, so the single report is at index 0.
    IAncestorReport report = svc.configurationLocateAncestors(configProvider, children, null, null)[0];
    _logger.debug("isChangeInPDPProject(): file to process = " + afterFile.getName());
    Iterator iterator = report.getNameItemPairs().iterator();
    if (iterator.hasNext()) {
      iterator.next(); //skip the first entry
      
      //the second entry is the project; reuse an already-computed answer if any
      if (iterator.hasNext()) { //check project name
        // The entry after the first is taken as the project folder; a report with one entry falls
        // through to return false.
        INameItemPair pair = (INameItemPair)iterator.next();
        IVersionableHandle handle = pair.getItem();
        if (handle instanceof IFolderHandle) {
          IFolderHandle projectHandle = (IFolderHandle)handle;
          boolean result = true;
          // Only the first lookup per project folder asks PTIndexingTool; later changes in that
          // project reuse the stored answer.
          String key = projectHandle.getItemId().getUuidValue();
          Boolean cached;
          // The lock covers only the get and the put, not the PTIndexingTool call, so two threads
          // that both miss on one folder may both compute the answer, and the later put wins.
          synchronized (_pdpProjectCache) {
            cached = _pdpProjectCache.get(key);
          }
          if (cached == null) {
            result = PTIndexingTool.isHandleOfPDPProject(this, configProvider, projectHandle);
            synchronized (_pdpProjectCache) {
              _pdpProjectCache.put(key, Boolean.valueOf(result));
            }
          } else {
            result = cached.booleanValue();
          }
          _logger.debug("isChangeInPDPProject(): project: " + pair.getName() + " has PDP nature: " + result);
          return result;
        } else {
          // Any non-folder at the project position ends the check with false.
          _logger.debug("isChangeInPDPProject(): unrecognized type: " + handle.getClass().getName());
          return false;
        }
      }
    } else {
      _logger.debug("isChangeInPDPProject(): report is empty for the file");
    }
    
    return false;
  }

  private List<IParseDeliver> getParseImplementors() {
    // The list from the first call is kept and returned on every later call.
    if (_parseImplementors == null) {
      _parseImplementors = PTIndexingTool.getParseImplementors();
    }
    return _parseImplementors;
  }

  private boolean accept(IParseDeliver parseImplementor, IFileItem fileItem) {
    String filename = null;
    try {
      // A null fileItem throws here and counts as not accepted, which is how folders and missing
      // states are filtered out.
      filename = fileItem.getName();
    } catch (Exception e) {
      return false;
    }
    return parseImplementor.accept(filename);
  }

  private void createResource(IParseDeliver parseImplementor, IWorkspace stream, String projectName, IFileItem afterFile)
    throws TeamRepositoryException {
    // The whole content is buffered in memory and handed to the parser as a fresh stream; the
    // content hash selects the bytes of the after state.
    ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
    ((IServerSideVersionedContentService)getService(IServerSideVersionedContentService.class)).
      fetchContent(afterFile, afterFile.getContent().getHash(), outputStream);
    
    _logger.debug("createResource(): create resource for file: " + afterFile.getName());

    InputStream inputStream =
      new ByteArrayInputStream(outputStream.toByteArray());
    parseImplementor.createResource(stream, projectName, afterFile, inputStream);
  }

  private void deleteResource(IParseDeliver parseImplementor, IWorkspace stream, IFileItem beforeFile) {
    // Callers pass only files that accept already took, and accept rejects null, so beforeFile is
    // non-null here.
    _logger.debug("deleteResource(): " + beforeFile.getName());
    parseImplementor.deleteResource(stream, beforeFile);
  }
  
  /**
   * Repeats the ancestor query of isChangeInPDPProject; it is called only after that check
   * returned true for the same file, so callers read getName on the result without a null check.
   */
  private INameItemPair getProjectPair(DeliverOperationData deliverData, IChangeSet changeSet,
                                       IFileItem afterFile)
      throws TeamRepositoryException  {
    IComponentHandle component = changeSet.getComponent();
    IWorkspace source = deliverData.getSourceWorkspace();
    if (afterFile == null) {
      // Returns null when there is no file, and also when no folder sits at the project position.
      return null;
    }
    ServiceConfigurationProvider configProvider = ServiceConfigurationProvider.FACTORY.create(source, component);
    IVersionableHandle[] children = new IVersionableHandle[] { afterFile.getParent() };
    IScmService svc = (IScmService) getService(IScmService.class);
    IAncestorReport report = svc.configurationLocateAncestors(configProvider, children, null, null)[0];
    _logger.debug("getProjectPair(): file to process: " + afterFile.getName());
    Iterator iterator = report.getNameItemPairs().iterator();
    if (iterator.hasNext()) {
      iterator.next(); //skip the first entry
      
      if (iterator.hasNext()) { //check project name
        INameItemPair pair = (INameItemPair)iterator.next();
        IVersionableHandle handle = pair.getItem();
        if (handle instanceof IFolderHandle) {
          _logger.debug("getProjectPair(): found project name: " + pair.getName());
          return pair;
        }
      }
    }

    _logger.debug("getProjectPair(): project name not found");
    return null;
  }

}
