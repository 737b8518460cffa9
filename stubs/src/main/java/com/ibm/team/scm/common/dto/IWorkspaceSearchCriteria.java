// Stand-in for the team platform's workspace and stream search criteria.
package com.ibm.team.scm.common.dto;

import com.ibm.team.scm.common.internal.dto.WorkspaceSearchCriteria;

public interface IWorkspaceSearchCriteria {
	interface IFactory {
		IWorkspaceSearchCriteria newInstance();
	}

	IFactory FACTORY = WorkspaceSearchCriteria::new;

	/** Kind bits: 1 streams, 2 repository workspaces (both when not set). */
	IWorkspaceSearchCriteria setKind(int kind);

	IWorkspaceSearchCriteria setExactName(String name);

	IWorkspaceSearchCriteria setPartialOwnerNameIgnoreCase(String ownerName);

	IWorkspaceSearchCriteria setPartialOwnerName(String ownerName);

	int getKind();

	String getExactName();

	String getPartialOwnerNameIgnoreCase();

	String getPartialOwnerName();
}
