// Stand-in for the team client's REST parameter: back up files a sandbox update overwrites.
package com.ibm.team.filesystem.client.rest.parameters;

public class ParmsBackupDilemmaHandler {
	public boolean backupEnabled;
}
