package com.ibm.teampdp.thesaurus.service.jfs;

import com.ibm.team.enterprise.jfs.commons.Config;
import com.ibm.team.enterprise.jfs.commons.OAuthInfo;
import com.ibm.team.enterprise.jfs.commons.storage.Resource;
import com.ibm.team.jfs.app.oauth.OAuthAccessToken;
import com.ibm.team.jfs.app.oauth.OAuthConsumerProperties;

/**
 * Jfs resource utility.
 * 
 */
public class PTResourceUtil {
	public static final String copyright = "Licensed Materials - Property of Example Corp\n"
			+ "5725-H03\n"
			+ "(C) Copyright Example Corp. 2020.   All rights reserved.\n"
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule "
			+ "Contract with Example Corp.";

	private OAuthInfo _oauthInfo;

	/**
	 * @param oauthInfo
	 *            the OAuth consumer and access token used for requests
	 */
	public PTResourceUtil(OAuthInfo oauthInfo) {
		_oauthInfo = oauthInfo;
	}

	/**
	 * Create a storage area in a JFS store.
	 * 
	 * @param slug
	 *            the name of the storage area.
	 * @param history
	 *            specifies whether to maintain a history when a resource in
	 *            this storage area is modified.
	 * @param indexing
	 *            specifies whether to index the resources in the storage area
	 * @return a Resource representing the storage area.
	 * @throws Exception
	 */
	public Resource createStorageArea(String slug, boolean history, boolean indexing) throws Exception {
		// A true indexing flag maps to the rdf indexer (1) and false maps to none (0). The text
		// and all indexers cannot be reached from this overload.
		return createStorageArea(slug, history, indexing ? 1 : 0);
	}

	/**
	 * Create a storage area in a JFS store.
	 * 
	 * @param slug
	 *            the name of the storage area.
	 * @param history
	 *            specifies whether to maintain a history when a resource in
	 *            this storage area is modified.
	 * @param indexing_flags
	 *            the indexer to use: 0 none, 1 rdf, 2 text, 3 all.
	 * @return a Resource representing the storage area.
	 * @throws Exception
	 */
	private Resource createStorageArea(String slug, boolean history, int indexing_flags) throws Exception {
		String storageURL = Config.getAbsoluteURL("storage");
		OAuthConsumerProperties consumer = _oauthInfo.getConsumer();
		OAuthAccessToken accessToken = _oauthInfo.getAccessToken();
		Resource storage = Resource.getStorageResource(storageURL, null, consumer, accessToken);
		// By the RDF rules, the empty rdf:about names the posted document itself, so the new area
		// gets its properties from this body.
		StringBuffer content = new StringBuffer(""
				+ "<StorageArea xmlns=\"http://jazz.net/xmlns/foundation/1.0/\" \n"
				+ "      xmlns:rdf=\"http://www.w3.org/1999/02/22-rdf-syntax-ns#\" \n"
				+ "      xmlns:rdfs=\"http://www.w3.org/2000/01/rdf-schema#\" \n"
				+ "      rdf:about=\"\"> \n");
		// A historyMode element is written only to turn history off. When history is true the
		// element is left out.
		if (!history) {
			content.append("<historyMode>none</historyMode> \n");
		}
		switch (indexing_flags) {
		case 0:
			content.append("<indexer>none</indexer> \n");
			break;
		case 1:
			content.append("<indexer>rdf</indexer> \n");
			break;
		case 2:
			content.append("<indexer>text</indexer> \n");
			break;
		case 3:
			content.append("<indexer>all</indexer> \n");
			break;
		}
		content.append("</StorageArea> \n");
		// The slug becomes the name of the new storage area under the storage URL.
		return storage.post(slug, content.toString(), "application/rdf+xml");
	}
}
