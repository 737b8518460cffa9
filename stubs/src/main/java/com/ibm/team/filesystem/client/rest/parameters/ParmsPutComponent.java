// Stand-in for the team client's REST parameters of a component's new owner.
package com.ibm.team.filesystem.client.rest.parameters;

public class ParmsPutComponent {
	public String repositoryUrl;
	public String componentItemId;
	public String newOwnerItemType;
	public String newOwnerItemId;
}
