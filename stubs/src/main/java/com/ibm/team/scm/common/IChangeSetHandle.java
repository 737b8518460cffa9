// Stand-in for the team platform's change set handle.
package com.ibm.team.scm.common;

import com.ibm.team.repository.common.IAuditableHandle;

public interface IChangeSetHandle extends IAuditableHandle {
}
