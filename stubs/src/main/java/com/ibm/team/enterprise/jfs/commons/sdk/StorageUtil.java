// Stand-in for the platform's server-side JFS storage helper: the server's storage service by namespace and slug.
package com.ibm.team.enterprise.jfs.commons.sdk;

import com.ibm.team.jfs.app.http.JfsHttpException;
import com.ibm.team.jfs.sdk.storage.IResource;
import com.ibm.team.jfs.sdk.storage.IStorageService;
import com.ibm.team.repository.common.TeamRepositoryException;

public class StorageUtil {
	private final IStorageService storage;
	private final String repositoryURL;

	public StorageUtil(IStorageService storage, String repositoryURL) {
		this.storage = storage;
		this.repositoryURL = repositoryURL;
	}

	public boolean existsStorageArea(String namespace) {
		return storage.existsStorageArea(namespace);
	}

	/** @return the resource, deleted ones included; null when the storage area or the resource was never there */
	public IResource getResource(String namespace, String slug) throws JfsHttpException {
		return storage.existsStorageArea(namespace) ? storage.getResource(namespace, slug) : null;
	}

	/** @return the content, null when there is no such resource or it is deleted */
	public String getResourceContent(String namespace, String slug) throws TeamRepositoryException {
		try {
			IResource resource = getResource(namespace, slug);
			return resource == null || resource.isDeleted() ? null : resource.getContent();
		} catch (JfsHttpException e) {
			throw new TeamRepositoryException(e);
		}
	}

	public IResource createResource(String namespace, String slug, String content, String contentType) throws JfsHttpException {
		return storage.putResource(namespace, slug, content, contentType);
	}

	/** @param purge ignored: every revision is kept */
	public IResource deleteResource(String namespace, String slug, boolean purge) throws JfsHttpException {
		return storage.deleteResource(namespace, slug);
	}

	/** A storage URL relative to the repository made absolute; absolute ones unchanged. */
	public String completeUrl(String url) {
		return url == null || url.contains("://") ? url : repositoryURL + (url.startsWith("/") ? url.substring(1) : url);
	}
}
