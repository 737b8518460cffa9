// Stand-in for the team platform's project area: a named process area that owns streams.
package com.ibm.team.process.common;

import com.ibm.team.process.common.internal.ProjectArea;
import com.ibm.team.repository.common.IAuditable;
import com.ibm.team.repository.common.IItemType;

public interface IProjectArea extends IAuditable, IProjectAreaHandle, IProcessArea {
	IItemType ITEM_TYPE = ProjectArea.ITEM_TYPE;

	String getName();
}
