// Stand-in for the platform's JFS query from a server service: runs the SPARQL through the server's ISparqlQueryService, answers the feed.
package com.ibm.team.enterprise.jfs.commons.query;

import com.ibm.team.enterprise.jfs.commons.JfsUtil;
import com.ibm.team.enterprise.jfs.commons.SelectResultFeedWriter;
import com.ibm.team.enterprise.jfs.commons.sdk.QueryResults;
import com.ibm.team.jfs.sdk.query.ISparqlCollector;
import com.ibm.team.jfs.sdk.query.ISparqlQuery;
import com.ibm.team.jfs.sdk.query.ISparqlQueryService;
import com.ibm.team.jfs.sdk.query.ISparqlSelectResult;
import com.ibm.team.repository.common.TeamRepositoryException;
import com.ibm.team.repository.service.AbstractService;

import java.util.Arrays;

public class JfsQuery extends JfsQueryUtil {
	public JfsQuery(AbstractService service, String oauthComponentId) {
		super(service, oauthComponentId);
	}

	@Override
	protected String performSELECTQueryImpl(String sparqlQuery, String baselineCUID, String ifModifiedSince, int maxRows) throws Exception {
		SelectResultFeedWriter writer = new SelectResultFeedWriter(getService().getRepositoryContextRoot(), sparqlQuery);
		writer.renderHeader();
		int row = 0;
		for (ISparqlSelectResult result : performQueryImpl(sparqlQuery, baselineCUID, ifModifiedSince, maxRows).getRows()) {
			writer.render(result.getBindings(), row++);
		}
		writer.renderPageNumbers(row, 0, row);
		writer.renderFooter();
		return writer.toString();
	}

	@Override
	protected QueryResults performQueryImpl(String sparqlQuery, String baselineCUID, String ifModifiedSince, final int maxRows) throws Exception {
		ISparqlQueryService queryService = getService().getService(ISparqlQueryService.class);
		ISparqlQuery query = queryService.newQuery(sparqlQuery);
		if (baselineCUID != null && baselineCUID.length() > 0) {
			query.setBaselines(Arrays.asList(baselineCUID.split(",")));
		}
		if (ifModifiedSince != null) {
			query.setIndexTime(JfsUtil.parseTime(ifModifiedSince));
		}
		final QueryResults results = new QueryResults();
		queryService.execute(query, new ISparqlCollector() {
			public boolean acceptResult(ISparqlSelectResult result) {
				results.getRows().add(result);
				return maxRows < 0 || results.getRows().size() < maxRows;
			}
		});
		return results;
	}

	@Override
	public String runPagingQuery(String pagingLink) throws Exception {
		// Every answer is written in one page, so no feed holds a paging link.
		throw new TeamRepositoryException("No such page: " + pagingLink);
	}
}
