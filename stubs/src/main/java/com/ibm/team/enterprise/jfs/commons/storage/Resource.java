// Stand-in for the platform's JFS HTTP resource client: its requests reach the host's JFS storage.
package com.ibm.team.enterprise.jfs.commons.storage;

import com.ibm.team.enterprise.jfs.commons.JfsUtil;
import com.ibm.team.jfs.app.http.JfsHttpException;
import com.ibm.team.jfs.app.oauth.OAuthAccessToken;
import com.ibm.team.jfs.app.oauth.OAuthConsumerProperties;
import com.ibm.team.jfs.sdk.storage.IResource;
import com.ibm.team.jfs.sdk.storage.IStorageService;
import com.ibm.team.repository.common.oauth.IOAuthProviderService;
import com.ibm.team.repository.service.internal.OAuthService;
import com.ibm.team.repository.service.internal.ServiceRegistry;

public class Resource {
	private final String url;
	private final OAuthConsumerProperties consumer;
	private final OAuthAccessToken accessToken;

	protected Resource(String url, OAuthConsumerProperties consumer, OAuthAccessToken accessToken) {
		this.url = url;
		this.consumer = consumer;
		this.accessToken = accessToken;
	}

	public static Resource getStorageResource(String storageURL, String etag, OAuthConsumerProperties consumer, OAuthAccessToken accessToken) {
		return new Resource(storageURL, consumer, accessToken);
	}

	public String getUrl() {
		return url;
	}

	/** GET: true when the storage area or resource is there and not deleted. */
	public boolean exists() throws JfsHttpException {
		String[] path = path();
		IStorageService storage = storage();
		if (path.length == 1) {
			return storage.existsStorageArea(path[0]);
		}
		IResource resource = storage.existsStorageArea(path[0]) ? storage.getResource(path[0], path[1]) : null;
		return resource != null && !resource.isDeleted();
	}

	/** The time of the last revision, as JfsUtil formats it. */
	public String getLastModified() throws JfsHttpException {
		String[] path = path();
		IResource resource = path.length == 2 ? storage().getResource(path[0], path[1]) : null;
		if (resource == null) {
			throw new JfsHttpException(404, url);
		}
		return JfsUtil.formatTime(resource.getModified());
	}

	/** POST of a new member: a storage area under the storage URL, a resource under a storage area. */
	public Resource post(String slug, String content, String contentType) throws JfsHttpException {
		String[] path = path();
		IStorageService storage = storage();
		if (path.length == 0) {
			storage.createStorageArea(slug, content);
		} else if (path.length == 1) {
			storage.putResource(path[0], slug, content, contentType);
		} else {
			throw new JfsHttpException(405, url);
		}
		return new Resource(url + "/" + slug, consumer, accessToken);
	}

	/** DELETE of this resource. */
	public void delete() throws JfsHttpException {
		String[] path = path();
		if (path.length != 2) {
			throw new JfsHttpException(405, url);
		}
		storage().deleteResource(path[0], path[1]);
	}

	private IStorageService storage() throws JfsHttpException {
		IStorageService storage = (IStorageService) ServiceRegistry.get(IStorageService.class);
		OAuthService oauth = (OAuthService) ServiceRegistry.get(IOAuthProviderService.class);
		if (storage == null) {
			throw new JfsHttpException(503, url);
		}
		if (oauth == null || !oauth.isAccessToken(accessToken)) {
			throw new JfsHttpException(401, url);
		}
		return storage;
	}

	/** The namespace and slug this URL names under the storage URL (none for the storage URL itself). */
	private String[] path() throws JfsHttpException {
		String root = storage().getStorageURL();
		if (url.equals(root)) {
			return new String[0];
		}
		if (!url.startsWith(root + "/")) {
			throw new JfsHttpException(404, url);
		}
		String[] path = url.substring(root.length() + 1).split("/", 2);
		if (path.length == 2 && path[1].contains("/")) {
			throw new JfsHttpException(404, url);
		}
		return path;
	}
}
