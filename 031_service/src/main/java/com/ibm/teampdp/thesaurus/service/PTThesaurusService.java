/*
 * Stores and reads one thesaurus text per project area as a JFS resource named
 * "<itemId>.thesaurus" in the "ns_rpp" storage area. Each call builds its own PTJfsClient, so no
 * client or connection state is shared between calls. Reading returns an empty string when no
 * content comes back. Writing first makes sure the storage area exists, then removes any live
 * resource of that name and creates a new one with the given content.
 */
package com.ibm.teampdp.thesaurus.service;

import com.ibm.pdp.server.common.IPTServerConstants;
import com.ibm.team.repository.common.TeamRepositoryException;
import com.ibm.team.repository.service.AbstractService;
import com.ibm.teampdp.thesaurus.common.IThesaurusService;
import com.ibm.teampdp.thesaurus.service.jfs.PTJfsClient;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Thesaurus service implementation
 *
 */
public class PTThesaurusService extends AbstractService implements IPTServerConstants, IThesaurusService {

	public static final String copyright = "Licensed Materials - Property of Example Corp\n"
			+ "5725-H03\n"
			+ "(C) Copyright Example Corp. 2010, 2020.   All rights reserved.\n"
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule "
			+ "Contract with Example Corp.";

	public static final Log _logger = LogFactory.getLog(PTThesaurusService.class);

	@Override
	public String getServerVersion() throws TeamRepositoryException {
		return "9.7";
	}

	@Override
	public String getThesaurusContent(String pThesaurusProjectAreaItemId) throws TeamRepositoryException {
		// A fresh client per call; building it creates its StorageUtil at once, but no OAuth
		// handshake is made for a read.
		PTJfsClient jfsService = new PTJfsClient(this, "com.ibm.team.enterprise.dependencyMetadata", false, 0);
		String oContent = "";
		try {
			// For example, item id "_abc" gives the resource name "_abc.thesaurus".
			String rResourceName = pThesaurusProjectAreaItemId + "." + "thesaurus";
			oContent = jfsService.getResourceContent("ns_rpp", rResourceName);
			// Callers never receive null: an absent resource reads as an empty thesaurus.
			if (oContent == null) {
				oContent = "";
			}
		} catch (Exception e) {
			_logger.debug(e.getMessage());
			// Any failure, including a runtime exception from the client, reaches the caller as a
			// TeamRepositoryException with a localized message and the original cause.
			throw new TeamRepositoryException(PTThesaurusServiceLabel.getString(PTThesaurusServiceLabel._READ_RESOURCE_FAILED), e);
		}
		_logger.debug("Thesaurus: <" + oContent + ">");
		return oContent;
	}

	@Override
	public void setThesaurusContent(final String pThesaurusProjectAreaItemId, String pThesaurusContent)
			throws TeamRepositoryException {
		PTJfsClient jfsService = new PTJfsClient(this, "com.ibm.team.enterprise.dependencyMetadata", false, 0);
		try {
			// Creating the area goes through the OAuth-backed PTResourceUtil, with history off and
			// indexer set to none.
			if (!jfsService.existsStorageArea("ns_rpp")) {
				jfsService.createStorageArea("ns_rpp", false, false);
				_logger.debug("Create storageArea: [ns_rpp]");
			}

			String rResourceName = pThesaurusProjectAreaItemId + "." + "thesaurus";
			// A failed delete is only logged, so creation is still attempted.
			try {
				// replace any existing resource with the same name
				if (jfsService.existsResource("ns_rpp", rResourceName))
					jfsService.deleteResource("ns_rpp", rResourceName);
				// Logged whether or not a resource existed.
				_logger.debug("Thesaurus deleted for [" + rResourceName + "]");
			} catch (Exception e) {
				_logger.debug("Failed to delete thesaurus: [" + rResourceName + "]");
			}
			jfsService.createResourceContentLocation("ns_rpp", rResourceName, pThesaurusContent);
			_logger.debug("Thesaurus created for [" + rResourceName + "]");
		} catch (Exception e) {
			_logger.error(e.getMessage());
			if (_logger.isDebugEnabled()) {
				e.printStackTrace();
			}
			// The original message is kept, unlike the read path, which uses a localized label.
			throw new TeamRepositoryException(e.getMessage(), e);
		}
	}
}
