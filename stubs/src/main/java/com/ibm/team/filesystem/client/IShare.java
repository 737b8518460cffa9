// Stand-in for the team client's share: a sandbox folder shared into a workspace component.
package com.ibm.team.filesystem.client;

public interface IShare {
	ISharingDescriptor getSharingDescriptor();
}
