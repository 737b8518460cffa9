// Stand-in for the team server's link service: links between items, found from their source.
package com.ibm.team.links.service;

import com.ibm.team.links.common.ILink;
import com.ibm.team.repository.common.IItemHandle;

import java.util.List;

public interface ILinkService {
	/** The links of those types from the item. */
	List<ILink> findLinksBySource(IItemHandle source, String[] linkTypeIds);
}
