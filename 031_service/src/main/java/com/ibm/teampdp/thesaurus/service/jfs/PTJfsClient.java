/*
 * Gives the thesaurus service simple JFS storage operations for one server-side service. The
 * constructor builds a StorageUtil from the platform storage service, and reads, existence checks,
 * deletes and resource creation all go through it. Only storage-area creation uses PTResourceUtil,
 * which needs an OAuth consumer and access token. These are fetched on the first such call and
 * then kept for the life of the client. The service is held through a SoftReference, so it is read
 * again each time it is needed.
 */
package com.ibm.teampdp.thesaurus.service.jfs;

import com.ibm.team.enterprise.jfs.commons.Config;
import com.ibm.team.enterprise.jfs.commons.JfsUtil;
import com.ibm.team.enterprise.jfs.commons.OAuthInfo;
import com.ibm.team.enterprise.jfs.commons.sdk.StorageUtil;
import com.ibm.team.jfs.app.oauth.IOAuthImplicitKeyService;
import com.ibm.team.jfs.app.oauth.OAuthAccessToken;
import com.ibm.team.jfs.app.oauth.OAuthConsumerProperties;
import com.ibm.team.jfs.app.oauth.OAuthHelper;
import com.ibm.team.jfs.app.oauth.OAuthRequestToken;
import com.ibm.team.jfs.sdk.storage.IResource;
import com.ibm.team.jfs.sdk.storage.IStorageService;
import com.ibm.team.repository.common.TeamRepositoryException;
import com.ibm.team.repository.service.AbstractService;

import java.lang.ref.SoftReference;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * JFS client.
 *
 */
public class PTJfsClient {
	public static final String copyright = "Licensed Materials - Property of Example Corp\n"
			+ "5725-H03\n"
			+ "(C) Copyright Example Corp. 2020.   All rights reserved.\n"
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule "
			+ "Contract with Example Corp.";

	private static Log logger = LogFactory.getLog(PTJfsClient.class);

	private final SoftReference<AbstractService> _service;
	private final String _oauthComponentId;
	private final boolean _history;
	private final int _indexing;
	private StorageUtil _storageUtil;
	private PTResourceUtil _resourceUtil = null;

	/**
	 * Builds the OAuth credentials for the given component id and the fixed user id. It fetches a
	 * consumer key and secret, gets an authorized request token, and exchanges it at the
	 * configured provider for an access token. Any exception is logged as a warning and swallowed.
	 * The returned OAuthInfo may then lack an access token, or also a consumer, depending on which
	 * step failed.
	 */
	private static OAuthInfo setupOAuth(AbstractService service, String oauthComponentId) {
		
		OAuthInfo oauthInfo = new OAuthInfo();
		try {
			
			String repoURLString = service.getPublicRepositoryURL();
			// The repository location is set before Config.getInstance() is called, and
			// config.getProvider() later supplies the endpoint for the token exchange.
			Config.setRespositoryLocation(repoURLString);
			Config config = Config.getInstance();
			
			String userId = "ADMIN";
			
			IOAuthImplicitKeyService oAuthImplicitKeyService = (IOAuthImplicitKeyService) service.getService(IOAuthImplicitKeyService.class);
			IOAuthImplicitKeyService.KeyAndSecret keyAndSecret = oAuthImplicitKeyService.getKeyAndSecret(oauthComponentId, userId);
			OAuthConsumerProperties consumerProperties = new OAuthConsumerProperties(keyAndSecret.key, keyAndSecret.secret);
			oauthInfo.setConsumer(consumerProperties);
			
			String token = oAuthImplicitKeyService.getAuthorizedRequestToken(consumerProperties.consumerKey, userId);
			OAuthRequestToken requestToken = new OAuthRequestToken(token, consumerProperties.consumerSecret);
			OAuthAccessToken accessToken = OAuthHelper.exchangeRequestTokenForAccessToken(config.getProvider(), oauthInfo.getConsumer(), requestToken);
			oauthInfo.setAccessToken(accessToken);

		} catch (Exception e) {
			logger.warn("failed to obtain access token");
			logger.warn(e.getMessage());
		}
		return oauthInfo;
	}

	/**
	 * Joins the platform storage service with the repository's public URL; StorageUtil uses that
	 * URL for every read and write.
	 */
	private static StorageUtil getStorageUtil(AbstractService service) {
		return new StorageUtil((IStorageService) service.getService(IStorageService.class), service.getPublicRepositoryURL());
	}
	
	public PTJfsClient(AbstractService service, String componentId, boolean history, int indexing) {
		_service = new SoftReference<AbstractService>(service);
		_oauthComponentId = componentId;
		_history = history;
		_indexing = indexing;
		// Built eagerly, so the service must be available when the client is constructed.
		_storageUtil = getStorageUtil(getService());
	}

	/**
	 * Passes through whatever StorageUtil returns; PTThesaurusService maps a null result to an
	 * empty string.
	 */
	public String getResourceContent(String namespace, String slug) throws TeamRepositoryException {
		return _storageUtil.getResourceContent(namespace, slug);
	}

	/**
	 * @return true if the specified storage exists
	 */
	public boolean existsStorageArea(String namespace) throws Exception {
		return _storageUtil.existsStorageArea(namespace);
	}

	/**
	 * Create a storage area in JFS.
	 * 
	 * @param namespace
	 *            the namespace of the storage area.
	 * @param history
	 *            true if history is to be maintained
	 * @param indexing
	 *            true if the resources are to be indexed
	 * @throws Exception
	 */
	public void createStorageArea(String namespace, boolean history, boolean indexing) throws Exception {
		// The history and indexing arguments decide the area's settings. PTResourceUtil maps
		// indexing true to the rdf indexer and false to none.
		getResourceUtil().createStorageArea(namespace, history, indexing);
	}

	/**
	 * @return true if the resource exists and is not deleted
	 */
	public boolean existsResource(String namespace, String slug) throws Exception {
		// A resource marked deleted counts as absent, so callers may create one again under the
		// same slug.
		IResource resource = _storageUtil.getResource(namespace, slug);
		if (resource == null) {
			return false;
		}
		return !resource.isDeleted();
	}

	public String deleteResource(String namespace, String slug) throws Exception {
		IResource result = _storageUtil.deleteResource(namespace, slug, false);
		// Returns the deleted resource's modification time, formatted by JfsUtil.
		return JfsUtil.formatTime(result.getModified());
	}

	public String createResourceContentLocation(String namespace, String slug, String content) throws Exception {
		// Returns the full URL of the new revision; for example, a resource URI "/x" with revision
		// "r1" becomes "/x?revision=r1" before StorageUtil completes it.
		return _storageUtil.completeUrl(createResourceUri(namespace, slug, content));
	}

	private String createResourceUri(String namespace, String slug, String content) throws Exception {
		String result = null;
		// The content type is always application/rdf+xml, whatever the content actually holds.
		IResource resource = _storageUtil.createResource(namespace, slug, content, "application/rdf+xml");
		if (resource != null) {
			result = createUriWithRevision(resource);
		}
		return result;
	}
	
	private String createUriWithRevision(IResource resource) {
		if (resource == null) {
			return null;
		}
		return resource.getUri() + "?revision=" + resource.getRevisionId();
	}

	private PTResourceUtil getResourceUtil() {
		if (_resourceUtil == null) {
			// The OAuth handshake runs once per client, and only when a storage area has to be
			// created.
			_resourceUtil = new PTResourceUtil(setupOAuth(getService(), getOAuthComponentID()));
		}
		return _resourceUtil;
	}

	private AbstractService getService() {
		// SoftReference.get() returns null once the garbage collector has cleared the referent.
		return _service.get();
	}

	private String getOAuthComponentID() {
		return _oauthComponentId;
	}
}
