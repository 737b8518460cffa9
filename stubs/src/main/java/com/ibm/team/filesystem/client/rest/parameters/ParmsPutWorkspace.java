// Stand-in for the team client's REST parameters of a workspace change.
package com.ibm.team.filesystem.client.rest.parameters;

public class ParmsPutWorkspace {
	public ParmsWorkspace workspace;
	public ParmsConfigurationChanges configurationChanges;
}
