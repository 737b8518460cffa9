// Stand-in for the team client's sandbox: a local folder holding shared folders.
package com.ibm.team.filesystem.client;

public interface ISandbox {
	ILocation getRoot();
}
