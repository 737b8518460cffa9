// Stand-in for the team client's description of a share: where it points in the repository.
package com.ibm.team.filesystem.client;

import com.ibm.team.scm.common.IWorkspaceHandle;

public interface ISharingDescriptor {
	String getRepositoryUri();

	String getWorkspaceName();

	String getComponentName();

	/** The repository workspace the share is connected to; null when its repository is not connected. */
	IWorkspaceHandle getConnectionHandle();
}
