package com.ibm.teampdp.synchronization.client;

import com.ibm.team.repository.client.ITeamRepository;

/**
 * This class allows obtaining a reference to the ISynchronizationClient via the ITeamRepository object.
 */
public class SynchronizationClientFactory {
	public static final String copyright =
	    "Licensed Materials - Property of IBM\n" + //$NON-NLS-1$
	    "5725-H03\n" + //$NON-NLS-1$
	    "(C) Copyright IBM Corp. 2017." + //$NON-NLS-1$ 
	    "   All rights reserved.\n" + //$NON-NLS-1$
	    "US Government Users Restricted Rights - Use, duplication " //$NON-NLS-1$ 
	    + "or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

    static {
    	// Runs once when the class loads and keeps nothing; calling the private constructor here
    	// has no effect on later lookups.
    	new SynchronizationClientFactory();
    }

    /**
     * Private so the class is used only through its static method.
     */
    private SynchronizationClientFactory(){
    	// empty
    }

    public static ISynchronizationClient getSynchronizationClient(ITeamRepository teamRepository) throws IllegalArgumentException {
        // The returned object is whatever client library the repository has registered for this
        // interface; the cast fails if that registration is of another type.
        return (ISynchronizationClient) teamRepository.getClientLibrary(ISynchronizationClient.class);
    }
}
