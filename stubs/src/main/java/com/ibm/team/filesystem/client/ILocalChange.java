// Stand-in for the team client's local change: a sandbox file or folder that differs from the workspace.
package com.ibm.team.filesystem.client;

import com.ibm.team.scm.common.IComponentHandle;

public interface ILocalChange {
	/** Kinds of change, as bits. */
	int ADDITION = 1;
	int CONTENT_CHANGE = 2;
	int DELETION = 4;
	int PROPERTY_CHANGE = 8;

	/** True when the change is of one of the kinds given as bits. */
	boolean isType(int type);

	/** The path relative to the sandbox root. */
	IRelativeLocation getPath();

	IComponentHandle getComponent();

	ILocation getSandboxRoot();
}
