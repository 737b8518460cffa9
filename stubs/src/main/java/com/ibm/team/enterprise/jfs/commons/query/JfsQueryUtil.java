// Stand-in for the platform's base of JFS queries run from a server service: the entry points, over the *Impl forms a subclass gives.
package com.ibm.team.enterprise.jfs.commons.query;

import com.ibm.team.enterprise.jfs.commons.sdk.QueryResults;
import com.ibm.team.repository.service.AbstractService;

import java.util.List;

public abstract class JfsQueryUtil {
	private final AbstractService service;

	protected JfsQueryUtil(AbstractService service, String oauthComponentId) {
		this.service = service;
	}

	public AbstractService getService() {
		return service;
	}

	/** Over every stored resource. */
	public String performSELECTQuery(String sparqlQuery) throws Exception {
		return performSELECTQuery(sparqlQuery, null, null);
	}

	/** baselineCUID: the storage URLs the query reads, comma separated; null for all. */
	public String performSELECTQuery(String sparqlQuery, String baselineCUID, String ifModifiedSince) throws Exception {
		return performSELECTQueryImpl(sparqlQuery, baselineCUID, ifModifiedSince, -1);
	}

	public String performSELECTQuery(String sparqlQuery, List<String> baselineCUIDs, String ifModifiedSince, int maxRows) throws Exception {
		return performSELECTQueryImpl(sparqlQuery, baselineCUIDs == null ? null : String.join(",", baselineCUIDs), ifModifiedSince, maxRows);
	}

	protected abstract QueryResults performQueryImpl(String sparqlQuery, String baselineCUID, String ifModifiedSince, int maxRows) throws Exception;

	protected abstract String performSELECTQueryImpl(String sparqlQuery, String baselineCUID, String ifModifiedSince, int maxRows) throws Exception;

	/** Follows the "next page" link of an earlier result. */
	public abstract String runPagingQuery(String pagingLink) throws Exception;

	/** A short tag naming the query in performance traces. */
	protected String fingerprintQuery(String sparqlQuery) {
		return "q" + Integer.toHexString(sparqlQuery.hashCode());
	}
}
