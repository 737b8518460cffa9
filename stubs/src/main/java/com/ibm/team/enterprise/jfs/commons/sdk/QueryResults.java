// Stand-in for the platform's query results: the rows of one query.
package com.ibm.team.enterprise.jfs.commons.sdk;

import com.ibm.team.jfs.sdk.query.ISparqlSelectResult;

import java.util.ArrayList;
import java.util.List;

public class QueryResults {
	private final List<ISparqlSelectResult> rows = new ArrayList<ISparqlSelectResult>();

	public List<ISparqlSelectResult> getRows() {
		return rows;
	}
}
