// Stand-in for the JFS server's SPARQL query service.
package com.ibm.team.jfs.sdk.query;

import com.ibm.team.repository.common.TeamRepositoryException;

public interface ISparqlQueryService {
	ISparqlQuery newQuery(String sparql);

	void execute(ISparqlQuery query, ISparqlCollector collector) throws TeamRepositoryException;
}
