// Stand-in for the team client's REST parameters of a share.
package com.ibm.team.filesystem.client.rest.parameters;

public class ParmsShare {
	public ParmsShareRequest[] shareRequests;
	public boolean overwrite;
	public ParmsSandboxUpdateDilemmaHandler sandboxUpdateDilemmaHandler;
	/** When false only the shared folders themselves are checked in, not what they hold. */
	public boolean checkInNewShareChildren = true;
}
