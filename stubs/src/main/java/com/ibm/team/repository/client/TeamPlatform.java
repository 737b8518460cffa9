// Stand-in for the team client's platform entry point; the host adds the repositories it connects to.
package com.ibm.team.repository.client;

import java.util.ArrayList;
import java.util.List;

public class TeamPlatform {
	private static final List<ITeamRepository> repositories = new ArrayList<ITeamRepository>();

	public static ITeamRepositoryService getTeamRepositoryService() {
		return () -> repositories.toArray(new ITeamRepository[repositories.size()]);
	}

	/** Called by the host when it connects a repository. */
	public static void addTeamRepository(ITeamRepository repository) {
		repositories.add(repository);
	}

	/** Called by the host when it disconnects a repository. */
	public static void removeTeamRepository(ITeamRepository repository) {
		repositories.remove(repository);
	}
}
