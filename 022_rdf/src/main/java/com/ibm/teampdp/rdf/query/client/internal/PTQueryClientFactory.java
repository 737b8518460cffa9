package com.ibm.teampdp.rdf.query.client.internal;

import com.ibm.team.repository.client.util.ClientLibraryFactory;
import com.ibm.team.repository.client.util.IClientLibraryContext;

/**
 * Creates the query client library of a repository.
 */
public class PTQueryClientFactory extends ClientLibraryFactory {

	@Override
	public Object createClientLibrary(IClientLibraryContext context) {
		// A new client for each context, each holding only the context it was created with.
		return new PTQueryClient(context);
	}
}
