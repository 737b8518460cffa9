// Stand-in for the links component's page of links found by a query.
package com.ibm.team.links.client;

import com.ibm.team.links.common.ILinkCollection;
import com.ibm.team.repository.common.TeamRepositoryException;

public interface ILinkQueryPage {
	/** The links of this page and of the pages after it. */
	ILinkCollection getAllLinksFromHereOn() throws TeamRepositoryException;
}
