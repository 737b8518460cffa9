// Stand-in for the team platform's change set: the changes made in one component.
package com.ibm.team.scm.common;

import com.ibm.team.repository.common.IAuditable;
import com.ibm.team.repository.common.IItemType;
import com.ibm.team.scm.common.internal.ChangeSet;

import java.util.List;

public interface IChangeSet extends IAuditable, IChangeSetHandle {
	IItemType ITEM_TYPE = ChangeSet.ITEM_TYPE;

	IComponentHandle getComponent();

	String getComment();

	List<IChange> changes();
}
