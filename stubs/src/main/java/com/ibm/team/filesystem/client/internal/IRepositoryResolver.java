// Stand-in for the team client's lookup of the repository a local change belongs to.
package com.ibm.team.filesystem.client.internal;

import com.ibm.team.repository.client.ITeamRepository;
import com.ibm.team.repository.common.TeamRepositoryException;
import com.ibm.team.repository.common.UUID;

public interface IRepositoryResolver {
	ITeamRepository getRepoFor(String repositoryAddress, UUID repositoryId) throws TeamRepositoryException;
}
