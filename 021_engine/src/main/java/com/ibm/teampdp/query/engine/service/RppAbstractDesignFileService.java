/*
 * Reads a design file's bytes and charset from the repository, for one file item in one component
 * as configured in the stream whose id getStreamId() returns. retrieveDesignFileContents resolves
 * the stream and component into a configuration, fetches the file item's state there and copies
 * its content into a RadicalEntityContent. designFileContent wraps it with a caller-owned cache
 * keyed by file item id. Every lookup reads _streamId, so a subclass must assign it before the
 * first call.
 */
package com.ibm.teampdp.query.engine.service;

import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.team.filesystem.common.IFileItem;
import com.ibm.team.filesystem.common.IFileItemHandle;
import com.ibm.team.repository.common.TeamRepositoryException;
import com.ibm.team.repository.common.UUID;
import com.ibm.team.repository.service.IRepositoryItemService;
import com.ibm.team.scm.common.IComponent;
import com.ibm.team.scm.common.IComponentHandle;
import com.ibm.team.scm.common.IScmService;
import com.ibm.team.scm.common.IVersionableHandle;
import com.ibm.team.scm.common.IWorkspace;
import com.ibm.team.scm.common.IWorkspaceHandle;
import com.ibm.team.scm.common.internal.dto.ConfigurationProvider;
import com.ibm.team.scm.common.internal.dto.ServiceConfigurationProvider;
import com.ibm.team.scm.service.IServerSideVersionedContentService;
import com.ibm.teampdp.query.engine.common.IRppDesignFileService;
import com.ibm.teampdp.query.engine.common.IRppWebConstants;

import java.io.ByteArrayOutputStream;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Abstract Implementation for Service to retrieve the contents of the Design
 * file.
 */
public abstract class RppAbstractDesignFileService extends RppAbstractService implements IRppDesignFileService,
		IRppWebConstants {

	static final public String	copyright				= "Licensed Materials - Property of IBM" + 
														  "\n5725-H03" + 
														  "\n(C) Copyright IBM Corp. 2016, 2017.  " + 
														  " All rights reserved." +
														  "\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

	/** Default loggers */
	public static final Log		_logger					= LogFactory.getLog(RppAbstractDesignFileService.class);

	/**
	 * Stream (workspace) UUID string, read only through getStreamId(). It is empty by default.
	 */
	protected String		_streamId				= "";

	/**
	 * Class representing the content of the Radical Entity.
	 * 
	 */
	public static class RadicalEntityContent {
		/**
		 * Raw bytes of the design file as stored; decode them with charset.
		 */
		public byte[]	content;
		/**
		 * retrieveDesignFileContents overwrites this with the stored content's own character
		 * encoding, so UTF-8 remains only in holders filled elsewhere.
		 */
		public String	charset	= "UTF-8";
		public String	componentId;
		public String	project;
		public String	fileItemId;
		/**
		 * Stays null in holders returned by retrieveDesignFileContents.
		 */
		public RadicalEntity radicalEntity;
	}

	/**
	 * Retrieve the content of the design file.
	 * 
	 * 
	 * @param componentId
	 * @param fileItemId
	 * @param project
	 * @return
	 * @throws TeamRepositoryException
	 */
	protected RadicalEntityContent retrieveDesignFileContents(String componentId, String fileItemId, String project) throws TeamRepositoryException {

		IRepositoryItemService repoService = (IRepositoryItemService)getService(IRepositoryItemService.class);
		IScmService scmService = (IScmService)getService(IScmService.class);
		// The stream id goes through UUID.valueOf, so getStreamId() must hold a valid UUID string
		// by the time this runs.
		IWorkspaceHandle wks = (IWorkspaceHandle)repoService.fetchItem(IWorkspace.ITEM_TYPE
				.createItemHandle(UUID.valueOf(getStreamId()), null), null);
		IComponentHandle component = (IComponentHandle)repoService.fetchItem(IComponent.ITEM_TYPE
				.createItemHandle(UUID.valueOf(componentId), null), null);
		// Binds the stream to the component, so the fetch below returns the file's state as that
		// stream sees it.
		ServiceConfigurationProvider configurationProvider = ConfigurationProvider.FACTORY.create(wks, component);
		IFileItemHandle fileItemHandle = (IFileItemHandle)IFileItem.ITEM_TYPE
				.createItemHandle(UUID.valueOf(fileItemId), null);
		// COMPLETE requests full item states, which lets the result be cast to IFileItem and its
		// content read. Only one handle is passed in, so index 0 is that file.
		IVersionableHandle[] versionableHandles = scmService.configurationFetch(configurationProvider,
				new IVersionableHandle[] { fileItemHandle }, IScmService.COMPLETE, null, null);
		IServerSideVersionedContentService versionedContentService = (IServerSideVersionedContentService)getService(IServerSideVersionedContentService.class);
		IFileItem fileItem = (IFileItem)versionableHandles[0];
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// A file item without content has nothing to fetch, so the call throws a
		// TeamRepositoryException naming the component instead of returning an empty holder.
		if (fileItem.getContent() != null) {
			// The content hash selects which stored blob is streamed into out.
			versionedContentService.fetchContent(versionableHandles[0], fileItem.getContent().getHash(), out);

			RadicalEntityContent content = new RadicalEntityContent();
			content.content = out.toByteArray();
			content.charset = fileItem.getContent().getCharacterEncoding();
			content.componentId = componentId;
			content.fileItemId = fileItemId;
			content.project = project;
			return content;

		} else
			throw new TeamRepositoryException("File Item Id : " + fileItemId
					+ " cannot be retreive from the component : " + component.getItemId().getUuidValue());
	}

	
	/**
	 * Returns the cached holder when fileItemId is already a key, and otherwise fetches the
	 * content and stores it. The key is the file item id alone, so the same id asked for with
	 * another component or project gets the first entry. On a repository failure the error is
	 * logged, null is returned and nothing is cached, so a later call retries.
	 */
	public RadicalEntityContent designFileContent(String componentId, String fileItemId, String project, Map<String, RadicalEntityContent> fileContentMap) {
		RadicalEntityContent content = null;
		if (!fileContentMap.containsKey(fileItemId)) {
			try {
				content = retrieveDesignFileContents(componentId, fileItemId, project);
				fileContentMap.put(fileItemId, content);
			} catch (TeamRepositoryException e) {
				_logger.error(e.getMessage());
			}
		} else {
			content = fileContentMap.get(fileItemId);
		}
		return content;	
	}

	/**
	 * Retrieve the stream id
	 * 
	 * @return
	 */
	protected String getStreamId() {

		// A null assigned by a subclass is read back as an empty string.
		if (_streamId == null)
			_streamId = "";
		return _streamId;
	}

}
