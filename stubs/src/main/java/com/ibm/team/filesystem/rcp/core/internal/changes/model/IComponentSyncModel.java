// Stand-in for the team client's synchronization model (what the Pending Changes view shows).
package com.ibm.team.filesystem.rcp.core.internal.changes.model;

import com.ibm.team.scm.client.IWorkspaceConnection;

public interface IComponentSyncModel {
	IWorkspaceSyncContext getWorkspaceSyncContext(IWorkspaceConnection connection);
}
