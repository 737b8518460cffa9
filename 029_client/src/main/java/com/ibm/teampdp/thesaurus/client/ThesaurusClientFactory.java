/*
 * Looks up the thesaurus client that a team repository provides as a client library, casting the
 * result to the client interface.
 */
package com.ibm.teampdp.thesaurus.client;

import com.ibm.team.repository.client.ITeamRepository;

public class ThesaurusClientFactory
{
	static
	{
		new ThesaurusClientFactory();
	}
	
	private ThesaurusClientFactory()
	{
	}

	public static IThesaurusClient getThesaurusClient(ITeamRepository teamRepository)
			throws IllegalArgumentException
	{
		return (IThesaurusClient)teamRepository.getClientLibrary(IThesaurusClient.class);
	}
}
