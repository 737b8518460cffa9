// Stand-in for the team client's resources plug-in: its synchronization model.
package com.ibm.team.filesystem.rcp.core.internal;

import com.ibm.team.filesystem.rcp.core.internal.changes.model.ComponentSyncModel;
import com.ibm.team.filesystem.rcp.core.internal.changes.model.IComponentSyncModel;

public class FileSystemResourcesPlugin {
	private static final IComponentSyncModel MODEL = new ComponentSyncModel();

	public static IComponentSyncModel getComponentSyncModel() {
		return MODEL;
	}
}
