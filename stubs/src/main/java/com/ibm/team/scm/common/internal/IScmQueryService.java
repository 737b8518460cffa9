// Stand-in for the team server's scm query service: the streams and repository workspaces that match search criteria.
package com.ibm.team.scm.common.internal;

import com.ibm.team.repository.common.TeamRepositoryException;
import com.ibm.team.repository.common.query.IItemQueryPage;
import com.ibm.team.scm.common.dto.IWorkspaceSearchCriteria;

import org.eclipse.core.runtime.IProgressMonitor;

public interface IScmQueryService {
	/** A page of at most maxResults workspace handles. */
	IItemQueryPage findWorkspaces(IWorkspaceSearchCriteria criteria, int maxResults, IProgressMonitor monitor) throws TeamRepositoryException;
}
