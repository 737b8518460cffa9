package com.ibm.teampdp.thesaurus.common;

import com.ibm.team.repository.common.TeamRepositoryException;

/**
 * Server service holding the thesaurus of each project area.
 */
public interface IThesaurusService {

	/**
	 * @return the version of the server
	 */
	public String getServerVersion() throws TeamRepositoryException;

	/**
	 * @return the thesaurus content of the project area, "" when it has none
	 */
	public String getThesaurusContent(String pThesaurusProjectAreaItemId) throws TeamRepositoryException;

	/**
	 * Stores the thesaurus content of the project area, replacing the former one.
	 */
	public void setThesaurusContent(String pThesaurusProjectAreaItemId, String pThesaurusContent) throws TeamRepositoryException;
}
