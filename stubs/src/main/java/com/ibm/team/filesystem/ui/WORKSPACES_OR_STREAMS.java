// Stand-in for the team client UI's choice of what the workspace and stream picker lists.
package com.ibm.team.filesystem.ui;

public enum WORKSPACES_OR_STREAMS {
	WORKSPACES, STREAMS, BOTH
}
