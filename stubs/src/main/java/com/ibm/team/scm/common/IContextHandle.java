// Stand-in for the team platform's handle on a context of changes (a workspace or stream).
package com.ibm.team.scm.common;

import com.ibm.team.repository.common.IAuditableHandle;

public interface IContextHandle extends IAuditableHandle {
}
