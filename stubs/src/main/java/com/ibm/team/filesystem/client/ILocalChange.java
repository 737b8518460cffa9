// Stand-in for the team client's local change: a sandbox file or folder that differs from the workspace.
package com.ibm.team.filesystem.client;

import com.ibm.team.scm.common.IComponentHandle;

public interface ILocalChange {
	/** The path relative to the sandbox root. */
	IRelativeLocation getPath();

	IComponentHandle getComponent();

	ILocation getSandboxRoot();
}
