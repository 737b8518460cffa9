// Stand-in for the JFS SDK's SPARQL query: the text, the baselines (storage URLs) it reads, the index time it waits for.
package com.ibm.team.jfs.sdk.query;

import java.sql.Timestamp;
import java.util.List;

public interface ISparqlQuery {
	String getQueryString();

	void setBaselines(List<String> baselines);

	List<String> getBaselines();

	void setIndexTime(Timestamp indexTime);

	void setRetryFrequency(int frequency, int timeout);
}
