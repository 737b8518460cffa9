// Stand-in for the team client UI's wrapper of a workspace or stream picked by the user.
package com.ibm.team.filesystem.ui.wrapper;

import com.ibm.team.repository.client.ITeamRepository;
import com.ibm.team.scm.common.IWorkspace;

public abstract class AbstractPlaceWrapper {
	public abstract ITeamRepository getRepository();

	public abstract IWorkspace getWorkspace();
}
