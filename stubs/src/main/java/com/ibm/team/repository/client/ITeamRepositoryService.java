// Stand-in for the team client's registry of repository connections.
package com.ibm.team.repository.client;

public interface ITeamRepositoryService {
	ITeamRepository[] getTeamRepositories();
}
