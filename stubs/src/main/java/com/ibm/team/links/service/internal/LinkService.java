// Stand-in for the team server's link service: the links held in memory.
package com.ibm.team.links.service.internal;

import com.ibm.team.links.common.IReference;
import com.ibm.team.links.common.ILink;
import com.ibm.team.links.service.ILinkService;
import com.ibm.team.repository.common.IItemHandle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * This stub keeps links only in this in-memory list, so they are lost with the instance, unlike
 * the team server's link service, which stores them in its repository.
 */
public class LinkService implements ILinkService {
	private final List<ILink> links = new ArrayList<ILink>();

	public synchronized ILink createLink(final String linkTypeId, final IItemHandle source, final IItemHandle target) {
		ILink link = new ILink() {
			public String getLinkTypeId() {
				return linkTypeId;
			}

			public IReference getSourceRef() {
				return () -> source;
			}

			public IReference getTargetRef() {
				return () -> target;
			}
		};
		links.add(link);
		return link;
	}

	public synchronized List<ILink> findLinksBySource(IItemHandle source, String[] linkTypeIds) {
		List<ILink> found = new ArrayList<ILink>();
		for (ILink link : links) {
			if (((IItemHandle) link.getSourceRef().resolve()).getItemId().equals(source.getItemId())
					&& Arrays.asList(linkTypeIds).contains(link.getLinkTypeId())) {
				found.add(link);
			}
		}
		return found;
	}
}
