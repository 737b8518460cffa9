// Stand-in for the team platform's comparison of two workspaces: the change sets one has and the other lacks.
package com.ibm.team.scm.common.dto;

import java.util.List;

import com.ibm.team.scm.common.IChangeSetHandle;
import com.ibm.team.scm.common.IComponentHandle;

public interface IChangeHistorySyncReport {
	List<IChangeSetHandle> outgoingChangeSets();

	List<IChangeSetHandle> outgoingChangeSets(IComponentHandle component);
}
