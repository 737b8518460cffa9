// Stand-in for the team client's local configuration of the Pending Changes view: which components it shows (all here).
package com.ibm.team.filesystem.ui.changes.configuration;

import com.ibm.team.filesystem.rcp.core.internal.changes.model.IComponentSyncContext;
import com.ibm.team.filesystem.rcp.core.internal.changes.model.IWorkspaceSyncContext;

public class LocalConfiguration {
	public static IComponentSyncContext[] getVisibleComponentSyncContexts(IWorkspaceSyncContext context) {
		return context.getComponentSyncContexts();
	}
}
