// Stand-in for the team client's base of the factories that plug-ins register for their client libraries.
package com.ibm.team.repository.client.util;

public abstract class ClientLibraryFactory {
	public abstract Object createClientLibrary(IClientLibraryContext context);
}
