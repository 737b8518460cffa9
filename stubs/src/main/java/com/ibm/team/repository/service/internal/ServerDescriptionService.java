// Stand-in for the team server's description service, over the host's public repository URL.
package com.ibm.team.repository.service.internal;

import com.ibm.team.repository.service.IServerDescriptionService;

public class ServerDescriptionService implements IServerDescriptionService {
	public String getPublicUriRoot() {
		String url = ServiceRegistry.getPublicRepositoryURL();
		return url.endsWith("/") ? url.substring(0, url.length() - 1) : url;
	}
}
