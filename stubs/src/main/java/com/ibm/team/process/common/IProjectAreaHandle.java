// Stand-in for the team platform's project area handle.
package com.ibm.team.process.common;

import com.ibm.team.repository.common.IAuditableHandle;

public interface IProjectAreaHandle extends IAuditableHandle {
}
