// Stand-in for the enterprise extensions' internal source code data client: a stream's scan configuration.
package com.ibm.team.enterprise.scd.internal.client;

import com.ibm.team.enterprise.scd.common.IScanConfiguration;
import com.ibm.team.repository.common.TeamRepositoryException;
import com.ibm.team.scm.common.IWorkspaceHandle;

public interface IScdClient {
	/** Null when the stream has no scan configuration. */
	IScanConfiguration getScanConfiguration(IWorkspaceHandle stream) throws TeamRepositoryException;
}
