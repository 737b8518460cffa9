// Stand-in for the team platform's scm data-transfer object factory.
package com.ibm.team.scm.common.internal.dto;

public class ScmDtoFactory {
	public static final ScmDtoFactory eINSTANCE = new ScmDtoFactory();

	public WorkspaceRefreshParameter createWorkspaceRefreshParameter() {
		return new WorkspaceRefreshParameter();
	}
}
