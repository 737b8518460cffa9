package com.ibm.teampdp.rdf.query.service;

import com.ibm.team.enterprise.common.PerfCounter;
import com.ibm.team.enterprise.jfs.commons.JfsUtil;
import com.ibm.team.enterprise.jfs.commons.SelectResultFeedWriter;
import com.ibm.team.enterprise.jfs.commons.query.JfsQueryAPI;
import com.ibm.team.enterprise.jfs.commons.query.JfsQueryUtil;
import com.ibm.team.enterprise.jfs.commons.sdk.QueryResults;
import com.ibm.team.jfs.sdk.query.DefaultSparqlCollector;
import com.ibm.team.jfs.sdk.query.ISparqlBinding;
import com.ibm.team.jfs.sdk.query.ISparqlCollector;
import com.ibm.team.jfs.sdk.query.ISparqlQuery;
import com.ibm.team.jfs.sdk.query.ISparqlQueryService;
import com.ibm.team.jfs.sdk.query.ISparqlSelectResult;
import com.ibm.team.repository.common.TeamRepositoryException;
import com.ibm.team.repository.service.AbstractService;

import java.io.IOException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Runs SPARQL SELECT queries through the JFS query service and returns each result set as one
 * rendered feed string.
 */
public class PTJfsQueryAPI extends JfsQueryUtil
{
	public static final String copyright =
		"Licensed Materials - Property of Example Corp\n" + "5725-H03\n" + "(C) Copyright Example Corp. 2010, 2015.   All rights reserved.\n"
				+ "US Government Users Restricted Rights - "
				+ "Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

	// -- class variables -----------------------------------------------------------------------------------------------

	/** Logger, registered under the JfsQueryAPI category */
	public static final Log logger = LogFactory.getLog(JfsQueryAPI.class);

	// -- instance variables --------------------------------------------------------------------------------------------

	// The SPARQL query service
	private ISparqlQueryService queryService;

	// -- SelectResultFeedCollector -------------------------------------------------------------------------------------

	/**
	 * A Collector used to turn SPARQL results into feeds.
	 */
	private static class SelectResultFeedCollector extends DefaultSparqlCollector
	{
		/**
		 * One writer per query: the header is rendered in the constructor, one row per
		 * acceptResult call, and page numbers and footer in getResults.
		 */
		SelectResultFeedWriter results;
		/**
		 * Zero-based index of the next row. After the query ends it equals the number of results
		 * received.
		 */
		int row = 0;
		/**
		 * The most rows to take; zero or less takes them all.
		 */
		int maxRows;

		/**
		 * The header is rendered here so that it comes before any row. A failure is only logged.
		 */
		SelectResultFeedCollector(String repositoryContextRoot, String query, int maxRows)
		{
			this.maxRows = maxRows;
			try
			{
				results = new SelectResultFeedWriter(repositoryContextRoot, query);
				results.renderHeader();
			}
			catch (Exception e)
			{
				logger.error("Couldn't initialize SelectResultFeedCollector", e);
			}
		}

		/**
		 * Returns false once maxRows rows are taken, which stops the result stream. The row index
		 * is incremented before render runs, so a row whose render throws still uses up its index.
		 */
		@Override
		public boolean acceptResult(ISparqlSelectResult result)
		{
			List<ISparqlBinding> bindings = result.getBindings();

			try
			{
				results.render(bindings, row++);
			}
			catch (IOException e)
			{
				logger.error("Error in SelectResultFeedCollector.acceptResult", e);
			}

			return maxRows <= 0 || row < maxRows;
		}

		/**
		 * Closes the feed, so call it once, after execute has finished. With 5 rows this renders
		 * page numbers (5, 0, 5) and then the footer. A second call would append them again.
		 */
		public SelectResultFeedWriter getResults()
		{
			try
			{
				results.renderPageNumbers(row, 0, row);
				results.renderFooter();
			}
			catch (IOException e)
			{
				logger.error("Error in SelectResultFeedCollector.getResult", e);
			}

			return results;
		}
	}

	// -- constructor ---------------------------------------------------------------------------------------------------

	/**
	 * @param service The AbstractService we're using to perform the query.
	 * @param oauthComponentId The OAuth component ID to use for authentication of the query
	 */
	public PTJfsQueryAPI(AbstractService service, String oauthComponentId)
	{
		super(service, oauthComponentId);
		queryService = getQueryService(service);
	}

	/**
	 * For use without an AbstractService. getService() is then null, so performSELECTQuery uses
	 * "/" as the repository context root.
	 */
	public PTJfsQueryAPI(ISparqlQueryService service)
	{
		super(null, null);
		queryService = service;
	}

	private static ISparqlQueryService getQueryService(AbstractService service)
	{
		return (ISparqlQueryService) service.getService(ISparqlQueryService.class);
	}

	// -- query ---------------------------------------------------------------------------------------------------------

	public String performSELECTQuery(String sparqlQuery, List<String> baselineCUIDs, String ifModifiedSince) throws Exception
	{
		// -1 passes maxRows on as "no limit given".
		return performSELECTQuery(sparqlQuery, baselineCUIDs, ifModifiedSince, -1);
	}

	/**
	 * Gathers the result set, at most maxRows rows when positive, in memory and returns the whole
	 * feed, header and footer included, as one string.
	 */
	@Override
	public String performSELECTQuery(String sparqlQuery, List<String> baselineCUIDs, String ifModifiedSince, int maxRows)
			throws Exception
	{
		AbstractService svc = getService();
		String repo = svc == null ? "/" : svc.getRepositoryContextRoot();
		SelectResultFeedCollector resultCollector = new SelectResultFeedCollector(repo, sparqlQuery, maxRows);
		commonQueryImpl(sparqlQuery, baselineCUIDs, ifModifiedSince, maxRows, resultCollector);
		return resultCollector.getResults().toString();
	}
	
	/**
	 * Builds the query from the baselines and index time, executes it and feeds every result to
	 * resultCollector. Service exceptions reach the caller unwrapped.
	 */
	protected void commonQueryImpl(String sparqlQuery, List<String> baselineCUIDs, String ifModifiedSince, int maxRows,
			ISparqlCollector resultCollector) throws Exception
	{
		if (logger.isDebugEnabled())
		{
			logger.debug(new StringBuilder("issuing query ").append(sparqlQuery).toString());
		}

		ISparqlQuery query = queryService.newQuery(sparqlQuery);

		if (baselineCUIDs != null && baselineCUIDs.size() > 0)
		{
			// The baseline list is a copy, so later changes to the caller's list do not reach the
			// query. A null or empty list sets no baselines.
			List<String> baselines = new ArrayList<String>(baselineCUIDs);
			query.setBaselines(baselines);
		}

		// parse the time into a Timestamp, and
		// set that as the query's index time
		if (ifModifiedSince != null)
		{
			// A null ifModifiedSince leaves the index time unset.
			Timestamp timestamp = JfsUtil.parseTime(ifModifiedSince);
			query.setIndexTime(timestamp);
		}

		// some defaults for now
		query.setRetryFrequency(1000, 30000);

		// Timing only runs at debug level. Otherwise the counter and tag stay null, which is why
		// both calls are guarded by the same flag.
		boolean perfTracing = logger.isDebugEnabled();
		PerfCounter query_counter = perfTracing ? new PerfCounter(logger, "Query.performSELECTQuery") : null;
		String query_stag = perfTracing ? fingerprintQuery(sparqlQuery) : null;
		if (perfTracing)
			query_counter.start(query_stag);
		
		queryService.execute(query, resultCollector);
		
		if (perfTracing)
			query_counter.stop(query_stag);

		if (logger.isDebugEnabled())
		{
			logger.debug("query finished");
		}
	}

	/**
	 * Only the list-of-baselines entry points are supported. The single-baseline and paging paths
	 * of the base class always throw.
	 */
	@Override
	protected QueryResults performQueryImpl(String sparqlQuery, String baselineCUID, String ifModifiedSince, int maxRows) throws Exception
	{
		throw new TeamRepositoryException("PTJfsQueryAPI.performQueryImpl(String,String,String,int) isn't supported"); //$NON-NLS-1$
	}

	@Override
	protected String performSELECTQueryImpl(String sparqlQuery, String baselineCUID, String ifModifiedSince, int maxRows)
			throws Exception
	{
		throw new TeamRepositoryException("PTJfsQueryAPI.performSELECTQueryImpl(String,String,String,int) isn't supported"); //$NON-NLS-1$
	}

	@Override
	public String runPagingQuery(String pagingLink) throws Exception
	{
		throw new TeamRepositoryException("PTJfsQueryAPI.runPagingQuery() isn't supported"); //$NON-NLS-1$
	}
}
