// Stand-in for the team client's connection to a repository.
package com.ibm.team.repository.client;

import com.ibm.team.repository.common.UUID;

public interface ITeamRepository {
	boolean loggedIn();

	UUID getId();
}
