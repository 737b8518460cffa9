// Stand-in for the team client's incoming remote activity: one change set, its changes grouped by folder.
package com.ibm.team.filesystem.rcp.core.internal.changes.model;

import java.util.List;

public interface IIncomingRemoteActivity {
	/** The IIncomingActivityFolder of each folder holding changes. */
	List<?> getFolders();

	/** The IIncomingRemoteChangeSummary of each change in the folder. */
	List<?> getChanges(IIncomingActivityFolder folder);
}
