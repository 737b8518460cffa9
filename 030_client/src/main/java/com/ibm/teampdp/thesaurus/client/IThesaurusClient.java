package com.ibm.teampdp.thesaurus.client;

import com.ibm.team.repository.common.TeamRepositoryException;

import org.eclipse.core.runtime.IProgressMonitor;

/**
 * Access to thesaurus content in the repository
 * 
 */
public interface IThesaurusClient {

	/**
	 * Get the version of the server.
	 * 
	 * @return release information for the server
	 */
	String getServerVersion(IProgressMonitor monitor) throws TeamRepositoryException;

	/**
	 * Get the thesaurus content of the project area with the given item id from the server.
	 */
	public String getThesaurusContent(String projectAreaItemId, IProgressMonitor monitor) throws TeamRepositoryException;
	
	/**
	 * Stores the given XML content as the thesaurus of the project area with the given item id on
	 * the server. The call runs through the cancelable service path, so the monitor can cancel it.
	 */
	public void setThesaurusContent(String projectAreaItemId, String xmlContent, IProgressMonitor monitor) throws TeamRepositoryException;
	
	/**
	 * License text carried as a constant. No method in this interface reads it.
	 */
	public static final String copyright =
		"Licensed Materials - Property of Sample Vendor\n" +  //$NON-NLS-1$
		"5725-H03\n" + //$NON-NLS-1$
		"(C) Copyright Sample Vendor Co. 2010, 2016.   All rights reserved.\n" + //$NON-NLS-1$
		"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Sample Vendor Co."; //$NON-NLS-1$

}
