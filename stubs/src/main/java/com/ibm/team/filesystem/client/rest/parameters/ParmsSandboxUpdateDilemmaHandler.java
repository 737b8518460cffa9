// Stand-in for the team client's REST parameters answering the questions a sandbox update may raise.
package com.ibm.team.filesystem.client.rest.parameters;

public class ParmsSandboxUpdateDilemmaHandler {
	public ParmsBackupDilemmaHandler backupDilemmaHandler;
	public ParmsDeletedContentDilemmaHandler deletedContentDilemmaHandler;
}
