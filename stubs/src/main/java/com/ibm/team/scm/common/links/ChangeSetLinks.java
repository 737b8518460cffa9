// Stand-in for the team platform's change set links: the links of given types from a change set.
package com.ibm.team.scm.common.links;

import com.ibm.team.links.common.ILink;
import com.ibm.team.scm.common.IChangeSetHandle;
import com.ibm.team.scm.service.internal.utils.ServerProviderFactory;

import java.util.List;

import org.eclipse.core.runtime.IProgressMonitor;

public class ChangeSetLinks {
	public static List<ILink> findLinks(ServerProviderFactory providerFactory, IChangeSetHandle changeSet, String[] linkTypeIds, IProgressMonitor monitor) {
		return providerFactory.getLinkService().findLinksBySource(changeSet, linkTypeIds);
	}
}
