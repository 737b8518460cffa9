// Stand-in for the platform's server-side JFS client: storage areas and resources through the server's storage service.
package com.ibm.team.enterprise.jfs.commons.sdk;

import com.ibm.team.enterprise.jfs.commons.JfsUtil;
import com.ibm.team.jfs.sdk.storage.IStorageService;
import com.ibm.team.repository.service.AbstractService;

public class JfsClient {
	private static final String[] INDEXERS = { "none", "rdf", "text", "all" };

	private final IStorageService storage;

	public JfsClient(AbstractService service, String oauthComponentId, boolean history, int indexing) {
		this.storage = service.getService(IStorageService.class);
	}

	public boolean existsStorageArea(String namespace) {
		return storage.existsStorageArea(namespace);
	}

	/** @param indexing the indexer: 0 none, 1 rdf, 2 text, 3 all */
	public void createStorageArea(String namespace, boolean history, int indexing) throws Exception {
		storage.createStorageArea(namespace, "<StorageArea xmlns=\"http://jazz.net/xmlns/foundation/1.0/\" "
				+ "xmlns:rdf=\"http://www.w3.org/1999/02/22-rdf-syntax-ns#\" rdf:about=\"\">" + (history ? "" : "<historyMode>none</historyMode>")
				+ "<indexer>" + INDEXERS[indexing] + "</indexer></StorageArea>");
	}

	public boolean existsResource(String namespace, String slug) throws Exception {
		return new StorageUtil(storage, null).getResourceContent(namespace, slug) != null;
	}

	public void deleteResource(String namespace, String slug) throws Exception {
		storage.deleteResource(namespace, slug);
	}

	/** Stores the RDF/XML; returns the time of the new revision, as JfsUtil formats it. */
	public String createResourceTimestamp(String namespace, String slug, String content) throws Exception {
		return JfsUtil.formatTime(storage.putResource(namespace, slug, content, "application/rdf+xml").getModified());
	}
}
