// Stand-in for the team client's summary of an outgoing change.
package com.ibm.team.filesystem.rcp.core.internal.changes.model;

public interface IOutgoingRemoteChangeSummary {
	/** The full path ("/project/...") of the file once changed; for a deletion, where it was. */
	String getAfterPath();
}
