// Stand-in for the team client's folder of an incoming activity.
package com.ibm.team.filesystem.rcp.core.internal.changes.model;

public interface IIncomingActivityFolder {
	IIncomingRemoteActivity getActivity();
}
