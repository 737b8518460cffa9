// Stand-in for the team client's incoming activity source of a component: the incoming change sets.
package com.ibm.team.filesystem.rcp.core.internal.changes.model;

import java.util.List;

public interface IIncomingActivitySource {
	/** The IIncomingRemoteActivity of each change set. */
	List<?> getActivities();
}
