package com.ibm.teampdp.rdf.query.client;

import com.ibm.team.repository.common.TeamRepositoryException;

import org.eclipse.core.runtime.IProgressMonitor;

/**
 * Client access to the server's query service: SPARQL queries over the metadata of streams.
 */
public interface IQueryClient {

	/**
	 * Runs a SPARQL query over the metadata of the given streams (all streams when there are none)
	 * and returns the result XML.
	 */
	String runQuery(String[] streamURLs, String sparql, IProgressMonitor monitor) throws TeamRepositoryException;

	/**
	 * Stores the XML content as the named resource on the server, then runs a SPARQL query over the
	 * metadata of the given streams and that resource, and returns the result XML.
	 */
	String runDynamicQuery(String[] streamURLs, String sparql, String xmlResource, String xmlContent, IProgressMonitor monitor)
			throws TeamRepositoryException;
}
