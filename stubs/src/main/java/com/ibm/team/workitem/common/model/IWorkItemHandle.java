// Stand-in for the work item component's work item handle.
package com.ibm.team.workitem.common.model;

import com.ibm.team.repository.common.IAuditableHandle;

public interface IWorkItemHandle extends IAuditableHandle {
}
