/*
 * Client contract for reading and replacing a project's thesaurus text, keyed by a project
 * identifier string, with progress monitoring.
 */
package com.ibm.teampdp.thesaurus.client;

import com.ibm.team.repository.common.TeamRepositoryException;

import org.eclipse.core.runtime.IProgressMonitor;

public interface IThesaurusClient 
{
	public String getThesaurusContent(String projectUUID, IProgressMonitor monitor) throws TeamRepositoryException;
	public void setThesaurusContent(String projectUUID, String newContent, IProgressMonitor monitor) throws TeamRepositoryException;
}
