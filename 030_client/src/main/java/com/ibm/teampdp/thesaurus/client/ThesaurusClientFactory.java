/*
 * Gives callers the thesaurus client of a repository. getThesaurusClient asks the repository for
 * the client library registered under IThesaurusClient and casts it, so the class holds no state
 * and is used only through its static method.
 */
package com.ibm.teampdp.thesaurus.client;

import com.ibm.team.repository.client.ITeamRepository;

/**
 * Utility for accessing the thesaurus client.
 */
public class ThesaurusClientFactory
{
	
    static
    {
        new ThesaurusClientFactory();
    }
	
    /**
     * Private so that instances are made only inside this class, as the static block does once
     * when the class loads.
     */
    private ThesaurusClientFactory()
    {
    }
    
    public static IThesaurusClient getThesaurusClient(ITeamRepository repo) throws IllegalArgumentException 
    {
		return (IThesaurusClient)repo.getClientLibrary(IThesaurusClient.class);
	}
    
	public static final String copyright =
			"Licensed Materials - Property of Sample Vendor\n" +  //$NON-NLS-1$
			"5724-T07\n" + //$NON-NLS-1$
			"(C) Copyright Sample Vendor Co. 2010.   All rights reserved.\n" + //$NON-NLS-1$
			"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Sample Vendor Co."; //$NON-NLS-1$
}
