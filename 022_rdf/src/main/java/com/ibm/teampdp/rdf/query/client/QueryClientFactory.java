package com.ibm.teampdp.rdf.query.client;

import com.ibm.team.repository.client.ITeamRepository;

/**
 * Utility for accessing the query client of a repository.
 */
public class QueryClientFactory {

	/**
	 * Not instantiable: the factory only has static access.
	 */
	private QueryClientFactory() {
	}

	/**
	 * Returns the client library that the repository registered for IQueryClient.
	 */
	public static IQueryClient getQueryClient(ITeamRepository repository) throws IllegalArgumentException {
		// The registered library is cast to IQueryClient; a library of another type fails here
		// with a ClassCastException.
		return (IQueryClient) repository.getClientLibrary(IQueryClient.class);
	}
}
