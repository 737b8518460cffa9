// Stand-in for the JFS SDK's SPARQL result collector: receives the rows of a query, false stops the stream.
package com.ibm.team.jfs.sdk.query;

public interface ISparqlCollector {
	boolean acceptResult(ISparqlSelectResult result);
}
