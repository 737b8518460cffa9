// Stand-in for the team server's provider factory of the scm service: gives the services a server-side lookup needs.
package com.ibm.team.scm.service.internal.utils;

import com.ibm.team.links.service.ILinkService;
import com.ibm.team.repository.service.AbstractService;
import com.ibm.team.repository.service.IRepositoryItemService;

public class ServerProviderFactory {
	private final AbstractService service;

	/** The item service is the one the service fetches items with; links are looked up through the service. */
	public ServerProviderFactory(AbstractService service, IRepositoryItemService itemService) {
		this.service = service;
	}

	public ILinkService getLinkService() {
		return service.getService(ILinkService.class);
	}
}
