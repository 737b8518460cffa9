// Stand-in for the team client's folder of an outgoing activity.
package com.ibm.team.filesystem.rcp.core.internal.changes.model;

public interface IOutgoingActivityFolder {
	IOutgoingRemoteActivity getActivity();
}
