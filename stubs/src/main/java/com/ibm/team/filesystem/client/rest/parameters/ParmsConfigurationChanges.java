// Stand-in for the team client's REST parameters of a workspace's component changes.
package com.ibm.team.filesystem.client.rest.parameters;

public class ParmsConfigurationChanges {
	public ParmsComponentChange[] components;
}
