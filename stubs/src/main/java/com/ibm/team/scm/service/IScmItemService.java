// Stand-in for the team server's scm item service: fetches versionable states.
package com.ibm.team.scm.service;

import com.ibm.team.repository.common.TeamRepositoryException;
import com.ibm.team.scm.common.IVersionable;
import com.ibm.team.scm.common.IVersionableHandle;

public interface IScmItemService {
	String[] COMPLETE = new String[0];

	IVersionable fetchState(IVersionableHandle handle, String[] properties) throws TeamRepositoryException;
}
