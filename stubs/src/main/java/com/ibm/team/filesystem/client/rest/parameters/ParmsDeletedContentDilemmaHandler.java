// Stand-in for the team client's REST parameter: what to do with contents deleted from the repository.
package com.ibm.team.filesystem.client.rest.parameters;

public class ParmsDeletedContentDilemmaHandler {
	public String deletedContentDirection;
}
