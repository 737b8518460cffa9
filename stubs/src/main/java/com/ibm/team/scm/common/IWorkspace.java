// Stand-in for the team platform's workspace or stream: a name, a stream flag and string properties.
package com.ibm.team.scm.common;

import com.ibm.team.repository.common.IAuditable;

import java.util.Map;

public interface IWorkspace extends IAuditable, IWorkspaceHandle {
	String getName();

	boolean isStream();

	Map<String, String> getProperties();
}
