// Stand-in for the team platform's workspace or stream handle.
package com.ibm.team.scm.common;

import com.ibm.team.repository.common.IAuditableHandle;

public interface IWorkspaceHandle extends IAuditableHandle, IContextHandle, IFlowNodeHandle {
}
