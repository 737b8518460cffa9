// Stand-in for the team server's permission service: checks the authenticated contributor's repository groups.
package com.ibm.team.repository.service.internal;

import com.ibm.team.repository.common.IContributorHandle;
import com.ibm.team.repository.common.TeamRepositoryException;
import com.ibm.team.repository.common.service.IPermissionService;
import com.ibm.team.repository.service.IRepositoryItemService;

public class PermissionService implements IPermissionService {
	private final IRepositoryItemService items;

	public PermissionService(IRepositoryItemService items) {
		this.items = items;
	}

	public void assertPermissionWithMessage(String group, String message) throws TeamRepositoryException {
		IContributorHandle caller = ServiceRegistry.getAuthenticatedContributor();
		if (caller == null || !((Contributor) items.fetchItem(caller, null)).getGroups().contains(group)) {
			throw new TeamRepositoryException(message);
		}
	}
}
