// Stand-in for the team client's scm entry point.
package com.ibm.team.scm.client;

import com.ibm.team.repository.client.ITeamRepository;

public class SCMPlatform {
	public static IWorkspaceManager getWorkspaceManager(ITeamRepository repository) {
		return (IWorkspaceManager) repository.getClientLibrary(IWorkspaceManager.class);
	}
}
