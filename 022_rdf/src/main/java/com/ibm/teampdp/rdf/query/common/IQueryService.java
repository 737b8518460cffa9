package com.ibm.teampdp.rdf.query.common;

import com.ibm.team.repository.common.TeamRepositoryException;

/**
 * Service contract for running queries; every operation may throw TeamRepositoryException, so
 * callers must handle repository failures for each call rather than relying on a partial result.
 */
public interface IQueryService {
    /**
     * Interface fields are implicitly public static final, so this notice is a shared constant
     * reachable through any implementation.
     */
    public String copyright = 
        "Licensed Materials - Property of Acme\n" + "5725-H03\n" + 
        "(C) Copyright Acme Corp. 2010, 2015.   All rights reserved.\n" + 
        "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Corp.";    
    
    /**
     * Runs a SPARQL query.
     * @param streamURLs The URLs of the streams to query; null or empty for no stream restriction
     * @param sparql The text of the SPARQL query to run
     */
    public String runQuery(String[] streamURLs, String sparql) throws TeamRepositoryException;
    
    /**
     * Runs a dynamic query. 
     * @param streamURLs The URLs of the streams to query
     * @param sparql The text of the SPARQL query to run
     * @param xmlResource The name under which xmlContent is stored before the query runs
     * @param xmlContent The RDF/XML content to store and query together with the streams
     * @throws TeamRepositoryException
     */
    public String runDynamicQuery(String[] streamURLs, String sparql, String xmlResource, String xmlContent) throws TeamRepositoryException;
    
    /**
     * Retrieves the server version number
     * @throws TeamRepositoryException
     */
    public String getServerVersion() throws TeamRepositoryException;    
}
