// Stand-in for the team platform's component.
package com.ibm.team.scm.common;

import com.ibm.team.repository.common.IAuditable;

public interface IComponent extends IAuditable, IComponentHandle {
	String NAME_PROPERTY = "name";

	String getName();
}
