// Stand-in for the team client's synchronization state of one component of a workspace.
package com.ibm.team.filesystem.rcp.core.internal.changes.model;

import java.util.List;

public interface IComponentSyncContext {
	/** The outgoing, incoming and suspended activity sources. */
	List<?> getActivitySources();
}
