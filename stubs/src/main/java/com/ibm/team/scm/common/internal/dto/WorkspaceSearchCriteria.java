// Stand-in for the team platform's workspace and stream search criteria.
package com.ibm.team.scm.common.internal.dto;

import com.ibm.team.scm.common.dto.IWorkspaceSearchCriteria;

public class WorkspaceSearchCriteria implements IWorkspaceSearchCriteria {
	private int kind = 3;
	private String exactName;
	private String partialOwnerNameIgnoreCase;
	private String partialOwnerName;

	public IWorkspaceSearchCriteria setKind(int kind) {
		this.kind = kind;
		return this;
	}

	public IWorkspaceSearchCriteria setExactName(String name) {
		exactName = name;
		return this;
	}

	public IWorkspaceSearchCriteria setPartialOwnerNameIgnoreCase(String ownerName) {
		partialOwnerNameIgnoreCase = ownerName;
		return this;
	}

	public IWorkspaceSearchCriteria setPartialOwnerName(String ownerName) {
		partialOwnerName = ownerName;
		return this;
	}

	public int getKind() {
		return kind;
	}

	public String getExactName() {
		return exactName;
	}

	public String getPartialOwnerNameIgnoreCase() {
		return partialOwnerNameIgnoreCase;
	}

	public String getPartialOwnerName() {
		return partialOwnerName;
	}
}
