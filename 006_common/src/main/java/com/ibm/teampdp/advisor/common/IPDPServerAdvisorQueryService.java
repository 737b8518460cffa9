package com.ibm.teampdp.advisor.common;

import com.ibm.pdp.mdl.meta.path.PTPath;
import com.ibm.team.repository.common.TeamRepositoryException;

import java.util.Map;
import java.util.Set;

import org.eclipse.core.runtime.IProgressMonitor;

/**
 * Contract for server-side queries of PDP paths, documents and super references; every method
 * takes its query parameters as one string and may report progress through the monitor.
 */
public interface IPDPServerAdvisorQueryService {

	/**
	 * Legal notice kept as a constant string; it has no effect on the query contract.
	 */
	static public final String copyright = 
			"Licensed Materials - Property of IBM\n" //$NON-NLS-1$
					+ "5725-H03\n" //$NON-NLS-1$
					+ "(C) Copyright IBM Corp. 2017.   All rights reserved.\n" //$NON-NLS-1$ 
					+ "US Government Users Restricted Rights - " //$NON-NLS-1$
					+ "Use, duplication or disclosure restricted by " //$NON-NLS-1$
					+ "GSA ADP Schedule Contract with IBM Corp.";//$NON-NLS-1$
	
	/**
	 * Query paths/entries given a list of parameters
	 * 
	 * @param parameters
	 * @return the map of paths/entries (name is key)
	 * @throws TeamRepositoryException exception during query processing 
	 */
	Map<String, PTPath> queryPaths(String parameters, IProgressMonitor monitor) 
			throws TeamRepositoryException;

	/**
	 * Query documents given a list of parameters
	 * @param parameters
	 * @return the set of document names
	 * @throws TeamRepositoryException exception during query processing 
	 */
	Set<String> queryDocuments(String parameters, Set<String> names, IProgressMonitor monitor) 
			throws TeamRepositoryException;

	/**
	 * Query a map of document names and their super references name given a list of parameters
	 * 
	 * @param parameters
	 * @return the map of super reference names (document name is key)
	 * @throws TeamRepositoryException exception during query processing 
	 */
	Map<String, Set<String>> querySuperReferences(String parameters,
			Set<String> documentNames,
			IProgressMonitor monitor) 
					throws TeamRepositoryException;
}
