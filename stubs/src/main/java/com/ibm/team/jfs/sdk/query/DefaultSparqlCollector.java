// Stand-in for the JFS SDK's base collector: accepts every row.
package com.ibm.team.jfs.sdk.query;

public class DefaultSparqlCollector implements ISparqlCollector {
	public boolean acceptResult(ISparqlSelectResult result) {
		return true;
	}
}
