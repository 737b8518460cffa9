// Stand-in for the enterprise extensions' client library factory.
package com.ibm.team.enterprise.systemdefinition.client;

import com.ibm.team.repository.client.ITeamRepository;

public class ClientFactory {
	public static ISystemDefinitionClient getSystemDefinitionClient(ITeamRepository repository) {
		return (ISystemDefinitionClient) repository.getClientLibrary(ISystemDefinitionClient.class);
	}
}
