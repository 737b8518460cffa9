// Stand-in for the work item component's server service.
package com.ibm.team.workitem.service;

import com.ibm.team.workitem.common.IAuditableCommon;

public interface IWorkItemServer {
	IAuditableCommon getAuditableCommon();
}
