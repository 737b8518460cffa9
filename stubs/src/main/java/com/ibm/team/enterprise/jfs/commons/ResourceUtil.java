// Stand-in for the platform's JFS storage helper over HTTP: storage areas and resources under Config's storage URL.
package com.ibm.team.enterprise.jfs.commons;

import com.ibm.team.enterprise.jfs.commons.storage.Resource;
import com.ibm.team.jfs.app.http.JfsHttpException;

public class ResourceUtil {
	private static final String RDF_XML = "application/rdf+xml";

	/** A storage area without history whose resources are indexed as RDF. */
	private static final String STORAGE_AREA = "<StorageArea xmlns=\"http://jazz.net/xmlns/foundation/1.0/\" "
			+ "xmlns:rdf=\"http://www.w3.org/1999/02/22-rdf-syntax-ns#\" rdf:about=\"\"><historyMode>none</historyMode><indexer>rdf</indexer></StorageArea>";

	private final OAuthInfo oauthInfo;

	public ResourceUtil(OAuthInfo oauthInfo) {
		this.oauthInfo = oauthInfo;
	}

	/** @return the storage area, null when it does not exist */
	public Resource getStorageArea(String namespace) throws JfsHttpException {
		Resource area = resource(Config.getAbsoluteURL("storage/" + namespace));
		return area.exists() ? area : null;
	}

	public Resource createStorageArea(String namespace) throws JfsHttpException {
		return resource(Config.getAbsoluteURL("storage")).post(namespace, STORAGE_AREA, RDF_XML);
	}

	/** @return the resource, null when it does not exist */
	public Resource getResource(String namespace, String slug) throws JfsHttpException {
		Resource resource = resource(Config.getAbsoluteURL("storage/" + namespace + "/" + slug));
		return resource.exists() ? resource : null;
	}

	public void deleteResource(String namespace, String slug) throws JfsHttpException {
		resource(Config.getAbsoluteURL("storage/" + namespace + "/" + slug)).delete();
	}

	public Resource createResource(Resource namespace, String slug, String content) throws JfsHttpException {
		return namespace.post(slug, content, RDF_XML);
	}

	private Resource resource(String url) {
		return Resource.getStorageResource(url, null, oauthInfo.getConsumer(), oauthInfo.getAccessToken());
	}
}
