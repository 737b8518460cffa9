package com.ibm.teampdp.thesaurus.client.internal;

import com.ibm.team.repository.client.util.ClientLibraryFactory;
import com.ibm.team.repository.client.util.IClientLibraryContext;

/**
 * Creates an instance of the client library for this plugin.
 */
public class PTThesaurusClientFactory extends ClientLibraryFactory {

    @Override
    public Object createClientLibrary(IClientLibraryContext context) {
        // Each call builds a new client bound to the given context; nothing is cached here.
        return new PTThesaurusClient(context);
    }
}
