// Stand-in for the JFS storage server: storage areas and their resources with revisions, in memory.
package com.ibm.team.jfs.sdk.storage.internal;

import com.ibm.team.jfs.app.http.JfsHttpException;
import com.ibm.team.jfs.sdk.storage.IResource;
import com.ibm.team.jfs.sdk.storage.IStorageService;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * This stub keeps every storage area and resource in memory, so they are lost with the instance,
 * unlike the JFS storage server, which persists them.
 */
public class StorageService implements IStorageService {
	private final String storageURL;
	private final Map<String, StoredResource> areas = new TreeMap<String, StoredResource>();
	private final Map<String, Map<String, StoredResource>> resources = new TreeMap<String, Map<String, StoredResource>>();

	/** @param repositoryURL the public repository URL, ending with "/" */
	public StorageService(String repositoryURL) {
		this.storageURL = repositoryURL + "storage";
	}

	public String getStorageURL() {
		return storageURL;
	}

	public synchronized boolean existsStorageArea(String namespace) {
		return areas.containsKey(namespace);
	}

	public synchronized List<String> getStorageAreas() {
		return new ArrayList<String>(areas.keySet());
	}

	public synchronized IResource createStorageArea(String namespace, String description) throws JfsHttpException {
		if (areas.containsKey(namespace)) {
			throw new JfsHttpException(409, "Storage area exists: " + namespace);
		}
		StoredResource area = new StoredResource(storageURL + "/" + namespace, namespace, description, 1, false);
		areas.put(namespace, area);
		resources.put(namespace, new TreeMap<String, StoredResource>());
		return area;
	}

	public synchronized IResource getResource(String namespace, String slug) throws JfsHttpException {
		return area(namespace).get(slug);
	}

	public synchronized IResource putResource(String namespace, String slug, String content, String contentType) throws JfsHttpException {
		Map<String, StoredResource> area = area(namespace);
		StoredResource old = area.get(slug);
		StoredResource resource = new StoredResource(storageURL + "/" + namespace + "/" + slug, slug, content,
				old == null ? 1 : old.revision + 1, false);
		area.put(slug, resource);
		return resource;
	}

	public synchronized IResource deleteResource(String namespace, String slug) throws JfsHttpException {
		Map<String, StoredResource> area = area(namespace);
		StoredResource old = area.get(slug);
		if (old == null || old.deleted) {
			throw new JfsHttpException(404, "No resource " + namespace + "/" + slug);
		}
		StoredResource resource = new StoredResource(old.uri, slug, old.content, old.revision + 1, true);
		area.put(slug, resource);
		return resource;
	}

	public synchronized List<IResource> getResources(String namespace) throws JfsHttpException {
		List<IResource> result = new ArrayList<IResource>();
		for (StoredResource resource : area(namespace).values()) {
			if (!resource.deleted) {
				result.add(resource);
			}
		}
		return result;
	}

	private Map<String, StoredResource> area(String namespace) throws JfsHttpException {
		Map<String, StoredResource> area = resources.get(namespace);
		if (area == null) {
			throw new JfsHttpException(404, "No storage area " + namespace);
		}
		return area;
	}

	private static class StoredResource implements IResource {
		final String uri;
		final String slug;
		final String content;
		final int revision;
		final boolean deleted;
		final Timestamp modified = new Timestamp(System.currentTimeMillis());

		StoredResource(String uri, String slug, String content, int revision, boolean deleted) {
			this.uri = uri;
			this.slug = slug;
			this.content = content;
			this.revision = revision;
			this.deleted = deleted;
		}

		public String getUri() {
			return uri;
		}

		public String getSlug() {
			return slug;
		}

		public String getContent() {
			return content;
		}

		public String getRevisionId() {
			return String.valueOf(revision);
		}

		public Timestamp getModified() {
			return modified;
		}

		public boolean isDeleted() {
			return deleted;
		}
	}
}
