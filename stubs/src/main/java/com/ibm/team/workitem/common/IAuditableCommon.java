// Stand-in for the work item component's access to auditable items.
package com.ibm.team.workitem.common;

import com.ibm.team.repository.common.IAuditableHandle;
import com.ibm.team.repository.common.TeamRepositoryException;

import java.util.List;

import org.eclipse.core.runtime.IProgressMonitor;

public interface IAuditableCommon {
	/** The current states of the items, with the properties of the profile. */
	@SuppressWarnings("rawtypes")
	List resolveAuditables(List<? extends IAuditableHandle> handles, String profile, IProgressMonitor monitor) throws TeamRepositoryException;
}
