// Stand-in for the team client's REST parameters of a new change set.
package com.ibm.team.filesystem.client.rest.parameters;

public class ParmsCreateChangeSet {
	public ParmsWorkspace workspace;
	public String componentItemId;
	public String comment;
	public boolean current;
}
