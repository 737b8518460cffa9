// Stand-in for the team client's connection to a repository.
package com.ibm.team.repository.client;

import com.ibm.team.repository.common.IContributor;
import com.ibm.team.repository.common.UUID;

public interface ITeamRepository {
	boolean loggedIn();

	UUID getId();

	String getRepositoryURI();

	/** The id of the user logged in. */
	String getUserId();

	/** The client library registered for the given interface, created on first use. */
	Object getClientLibrary(Class<?> clientLibraryInterface);

	int getConnectionTimeout();

	IContributor loggedInContributor();

	IItemManager itemManager();
}
