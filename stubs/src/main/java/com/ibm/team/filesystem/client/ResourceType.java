// Stand-in for the team client's kind of local resource.
package com.ibm.team.filesystem.client;

public enum ResourceType {
	FILE, FOLDER
}
