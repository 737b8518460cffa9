// Stand-in for the team client's outgoing activity source of a component: the outgoing change sets.
package com.ibm.team.filesystem.rcp.core.internal.changes.model;

import java.util.List;

public interface IOutgoingActivitySource {
	/** The IOutgoingRemoteActivity of each change set. */
	List<?> getActivities();
}
