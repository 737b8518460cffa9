// Stand-in for the team client's outgoing remote activity: one change set, its changes grouped by folder.
package com.ibm.team.filesystem.rcp.core.internal.changes.model;

import java.util.List;

public interface IOutgoingRemoteActivity {
	/** The IOutgoingActivityFolder of each folder holding changes. */
	List<?> getFolders();

	/** The IOutgoingRemoteChangeSummary of each change in the folder. */
	List<?> getChanges(IOutgoingActivityFolder folder);
}
