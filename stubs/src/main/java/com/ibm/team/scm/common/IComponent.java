// Stand-in for the team platform's component.
package com.ibm.team.scm.common;

import com.ibm.team.repository.common.IAuditable;
import com.ibm.team.repository.common.IItemType;
import com.ibm.team.scm.common.internal.Component;

public interface IComponent extends IAuditable, IComponentHandle {
	String NAME_PROPERTY = "name";
	IItemType ITEM_TYPE = Component.ITEM_TYPE;

	String getName();
}
