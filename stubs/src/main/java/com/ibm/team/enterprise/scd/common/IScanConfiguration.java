// Stand-in for the enterprise extensions' scan configuration of a stream: the workspace its scans read.
package com.ibm.team.enterprise.scd.common;

import com.ibm.team.scm.common.IWorkspaceHandle;

public interface IScanConfiguration {
	IWorkspaceHandle getScanWorkspace();
}
