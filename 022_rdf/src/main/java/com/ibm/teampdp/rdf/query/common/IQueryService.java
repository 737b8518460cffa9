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
     * Runs a named query.
     * @param parameters Parameters to insert into the query
     * @param queryName The name of the query to run
     */
    public String runQuery(String[] parameters, String queryName) throws TeamRepositoryException;
    
    /**
     * Runs a dynamic query. 
     * @param parameters Parameters to insert into the query
     * @param queryName The text of the query to execute
     * @param queryLanguage The language used
     * @param varName The variable to execute the query on.
     * @throws TeamRepositoryException
     */
    public String runDynamicQuery(String[] parameters, String queryName, String queryLanguage, String varName) throws TeamRepositoryException;
    
    /**
     * Retrieves the server version number
     * @throws TeamRepositoryException
     */
    public String getServerVersion() throws TeamRepositoryException;    
}
