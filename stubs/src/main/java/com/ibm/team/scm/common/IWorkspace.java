// Stand-in for the team platform's workspace or stream: a name, a stream flag and string properties.
package com.ibm.team.scm.common;

import com.ibm.team.repository.common.IAuditable;
import com.ibm.team.repository.common.IItemHandle;
import com.ibm.team.repository.common.IItemType;
import com.ibm.team.scm.common.internal.Workspace;

import java.util.Map;

public interface IWorkspace extends IAuditable, IWorkspaceHandle {
	IItemType ITEM_TYPE = Workspace.ITEM_TYPE;

	/** The project area or contributor owning the workspace or stream. */
	IItemHandle getOwner();

	String getName();

	boolean isStream();

	Map<String, String> getProperties();
}
