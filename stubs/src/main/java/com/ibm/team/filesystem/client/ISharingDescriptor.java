// Stand-in for the team client's description of a share: where it points in the repository.
package com.ibm.team.filesystem.client;

public interface ISharingDescriptor {
	String getRepositoryUri();

	String getWorkspaceName();

	String getComponentName();
}
