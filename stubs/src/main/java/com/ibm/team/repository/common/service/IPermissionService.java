// Stand-in for the team server's permission service.
package com.ibm.team.repository.common.service;

import com.ibm.team.repository.common.TeamRepositoryException;

public interface IPermissionService {
	/** Throws with the message when the caller is not a member of the repository group. */
	void assertPermissionWithMessage(String group, String message) throws TeamRepositoryException;
}
