// Stand-in for the team platform's component handle.
package com.ibm.team.scm.common;

import com.ibm.team.repository.common.IAuditableHandle;

public interface IComponentHandle extends IAuditableHandle {
}
