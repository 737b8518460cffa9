// Stand-in for the team client's synchronization state of a workspace with its flow target.
package com.ibm.team.filesystem.rcp.core.internal.changes.model;

public interface IWorkspaceSyncContext {
	IComponentSyncContext[] getComponentSyncContexts();
}
