// Stand-in for the team client's REST parameters of one component change ("addComponent" and a name).
package com.ibm.team.filesystem.client.rest.parameters;

public class ParmsComponentChange {
	public String cmd;
	public String name;
}
