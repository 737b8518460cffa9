// Stand-in for the team platform's project area.
package com.ibm.team.process.common;

import com.ibm.team.repository.common.IAuditable;

public interface IProjectArea extends IAuditable, IProjectAreaHandle {
	String getName();
}
