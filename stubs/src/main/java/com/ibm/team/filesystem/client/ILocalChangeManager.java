// Stand-in for the team client's tracker of the changes made in sandboxes.
package com.ibm.team.filesystem.client;

import org.eclipse.core.runtime.IProgressMonitor;

import com.ibm.team.scm.common.IComponentHandle;
import com.ibm.team.scm.common.IContextHandle;

public interface ILocalChangeManager {
	enum RefreshType {
		/** Reads every shared file again, including those already known as changed. */
		TRAVERSE_ALL_WITH_RECOMPUTE_OF_KNOWN
	}

	void refreshChanges(ISandbox[] sandboxes, RefreshType type, IProgressMonitor monitor) throws FileSystemException;

	void syncPendingChanges(IContextHandle workspace, IComponentHandle component, ISandbox sandbox, IProgressMonitor monitor) throws FileSystemException;

	ILocalChange[] getPendingChanges(IContextHandle workspace, IComponentHandle component, ISandbox sandbox);
}
