// Stand-in for the team platform's change set: the changes made in one component.
package com.ibm.team.scm.common;

import com.ibm.team.repository.common.IAuditable;

import java.util.List;

public interface IChangeSet extends IAuditable, IChangeSetHandle {
	IComponentHandle getComponent();

	String getComment();

	List<IChange> changes();
}
