// Stand-in for the scm command line's repository connection details.
package com.ibm.team.filesystem.cli.core.util;

public class ConnectionInfo {
	private final String repositoryUri;

	public ConnectionInfo(String repositoryUri) {
		this.repositoryUri = repositoryUri;
	}

	public String getRepositoryUri() {
		return repositoryUri;
	}
}
