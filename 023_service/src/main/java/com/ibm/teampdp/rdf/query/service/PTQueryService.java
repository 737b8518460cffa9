/*
 * Runs SPARQL SELECT queries against JFS as a repository service and returns the result feed as
 * text. runQuery sends the query through JfsQuery, optionally with a comma-joined list of stream
 * URLs. runDynamicQuery first stores caller-supplied XML as a named resource in the rpp_query_scd
 * storage area, replacing any earlier copy, and then runs the query with that resource's timestamp
 * as the if-modified-since value. runDynamicQueryHttp follows the same sequence through
 * ResourceUtil and Query, using an OAuth token built by setupOAuth. At each stage, failures become
 * a TeamRepositoryException carrying a localized PTQueryServiceLabel message.
 */
package com.ibm.teampdp.rdf.query.service;

import com.ibm.pdp.server.common.IPTServerConstants;
import com.ibm.team.enterprise.jfs.commons.Config;
import com.ibm.team.enterprise.jfs.commons.OAuthInfo;
import com.ibm.team.enterprise.jfs.commons.ResourceUtil;
import com.ibm.team.enterprise.jfs.commons.query.JfsQuery;
import com.ibm.team.enterprise.jfs.commons.query.Query;
import com.ibm.team.enterprise.jfs.commons.sdk.JfsClient;
import com.ibm.team.enterprise.jfs.commons.storage.Resource;
import com.ibm.team.jfs.app.http.JfsHttpException;
import com.ibm.team.jfs.app.oauth.IOAuthImplicitKeyService;
import com.ibm.team.jfs.app.oauth.OAuthAccessToken;
import com.ibm.team.jfs.app.oauth.OAuthConsumerProperties;
import com.ibm.team.jfs.app.oauth.OAuthHelper;
import com.ibm.team.jfs.app.oauth.OAuthRequestToken;
import com.ibm.team.repository.common.TeamRepositoryException;
import com.ibm.team.repository.service.AbstractService;
import com.ibm.teampdp.rdf.query.common.IQueryService;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

import net.oauth.OAuthException;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.http.HttpException;

/**
 * Defines an interface to query JFS. 
 * 
 */
public class PTQueryService extends AbstractService implements IPTServerConstants, IQueryService
{

	public static final String copyright =
			"Licensed Materials - Property of Example Corp\n"
					+ "5725-H03\n"
					+ "(C) Copyright Example Corp. 2010, 2017.   All rights reserved.\n"
					+ "US Government Users Restricted Rights - "
					+ "Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

	// -- class variables -----------------------------------------------------------------------------------------------

	/** Logger */
	public static final Log _logger = LogFactory.getLog(PTQueryService.class);

	/**
	 * Connection timeout in milliseconds: 2 * 60 * 1000 = 120000. It is passed to Query only in
	 * runDynamicQueryHttp.
	 */
	private static final int DEFAULT_CONNECTION_TIMEOUT = 2 * 60 * 1000; // 2 min
	/**
	 * Socket timeout in milliseconds: 6 * 60 * 1000 = 360000, passed alongside the connection
	 * timeout.
	 */
	private static final int DEFAULT_SOCKET_TIMEOUT = 6 * 60 * 1000; // 6 min

	// -- JFS integration -----------------------------------------------------------------------------------------------

	private IOAuthImplicitKeyService getOAuthImplicitKeyService()
	{
		// Looks the key service up among this AbstractService's registered services. setupOAuth
		// calls it twice, once for the consumer key and secret and once for the request token.
		return (IOAuthImplicitKeyService) getService(IOAuthImplicitKeyService.class);
	}

	/**
	 * Builds the OAuthInfo in a fixed order: first the consumer from the implicit key and secret,
	 * then an authorized request token paired with that secret, then the access token exchanged
	 * with the configured provider. Config's repository location is set from the public repository
	 * URL before Config.getInstance is read for the provider.
	 */
	private OAuthInfo setupOAuth() throws TeamRepositoryException, IOException, URISyntaxException, JfsHttpException,
			HttpException, OAuthException
	{
		_logger.debug("setupOAuth(): reading OAuth consumer properties");

		OAuthInfo oauthInfo = new OAuthInfo();
		String repoURLString = getPublicRepositoryURL();
		Config.setRespositoryLocation(repoURLString);
		Config config = Config.getInstance();

		// for now this is H-A-R-D-C-O-D-E-D to use the ADMIN user:
		String userId = "ADMIN";

		IOAuthImplicitKeyService.KeyAndSecret keyAndSecret = getOAuthImplicitKeyService().getKeyAndSecret(
				"com.ibm.team.enterprise.dependencyMetadata", userId);
		OAuthConsumerProperties consumerProperties = new OAuthConsumerProperties(keyAndSecret.key, keyAndSecret.secret);
		// This sets up config for OAuth to use the admin user.
		oauthInfo.setConsumer(consumerProperties);

		// get authorizedRequestToken
		String token = getOAuthImplicitKeyService().getAuthorizedRequestToken(consumerProperties.consumerKey, userId);
		OAuthRequestToken requestToken = new OAuthRequestToken(token, consumerProperties.consumerSecret);

		// get accessToken
		OAuthAccessToken accessToken = OAuthHelper.exchangeRequestTokenForAccessToken(config.getProvider(),
				oauthInfo.getConsumer(), requestToken);
		oauthInfo.setAccessToken(accessToken);

		_logger.debug("setupOAuth(): obtained accessToken");

		return oauthInfo;
	}

	/**
	 * Runs a SELECT through JfsQuery and returns the feed text. A non-empty streamURLs array is
	 * joined with commas and passed as the second argument, with a null third argument; for
	 * example, {"s1","s2"} becomes "s1,s2". A null or empty array uses the single-argument call
	 * instead.
	 */
	public String runQuery(String[] streamURLs, String query) throws TeamRepositoryException
	{
		JfsQuery jfsQuery = null;
		String result = "";
		try
		{
			// Any failure while constructing JfsQuery is reported with the
			// _OBTAIN_ACCESS_TOKEN_FAILED message and ends the call before any query runs.
			jfsQuery = new JfsQuery(this, "com.ibm.team.enterprise.dependencyMetadata");
		}
		catch (Exception e)
		{
			String[] replacements = { e.toString() };
			String msg = PTQueryServiceLabel.getString(PTQueryServiceLabel._OBTAIN_ACCESS_TOKEN_FAILED, replacements);
			_logger.error(msg);
			throw new TeamRepositoryException(msg, e);
		}

		try
		{
			_logger.debug(new StringBuilder("Sparql: <").append(query).append(">").toString());
			long okStartTime = System.currentTimeMillis();
			if (streamURLs != null && streamURLs.length > 0)
			{
				StringBuilder urls = null;
				for (String str : streamURLs)
				{
					// The first URL starts the builder and each later one is preceded by a comma,
					// so no leading or trailing separator appears.
					if (urls == null)
					{
						urls = new StringBuilder();
					}
					else
					{
						urls.append(",");
					}
					urls.append(str);
				}
				_logger.debug(new StringBuilder("StreamURL: <").append(urls.toString()).append(">").toString());
				result = jfsQuery.performSELECTQuery(query, urls.toString(), null);
			}
			else
			{
				result = jfsQuery.performSELECTQuery(query);
			}
			long okEndTime = System.currentTimeMillis();
			_logger.debug(new StringBuilder("Query delay: <").append(okEndTime - okStartTime).append("> ms").toString());
		}
		catch (Exception e)
		{
			String[] replacements = { e.toString() };
			String msg = PTQueryServiceLabel.getString(PTQueryServiceLabel._QUERY_FAILED, replacements);
			_logger.error(msg);
			// The full trace goes to the log as its own entry, while the thrown exception keeps
			// the original as its cause.
			dumpStackTrace(e);
			throw new TeamRepositoryException(msg, e);
		}

		return result;
	}

	public String runDynamicQuery(String[] streamURLs, String query, String xml_resource, String xml_content)
			throws TeamRepositoryException
	{
		// Delegates to the JfsClient-based path.
		return runDynamicQueryJfs(streamURLs, query, xml_resource, xml_content);
	}

	/**
	 * The steps must run in this order: client setup, storage area, resource, query. The query
	 * depends on the timestamp of the resource just written, and the resource needs the storage
	 * area. A failure in any step except deleting the old resource ends the call with a
	 * TeamRepositoryException.
	 */
	private String runDynamicQueryJfs(String[] streamURLs, String query, String xml_resource, String xml_content)
			throws TeamRepositoryException
	{
		JfsClient jfsClient = null;
		PTJfsQueryAPI jfsQuery = null;
		try
		{
			// Use reflection to pick whichever JfsClient constructor is available
			try
			{
				// Looks up the four-argument JfsClient constructor at run time. If the loaded
				// class lacks it, getConstructor throws NoSuchMethodException, which selects the
				// fallback below.
				Class[] ctorParmTypes = { AbstractService.class, String.class, boolean.class, int.class };
				Constructor<JfsClient> ctor = JfsClient.class.getConstructor(ctorParmTypes);
				Object[] parms = { this, "com.ibm.team.enterprise.dependencyMetadata", false, 3 };
				jfsClient = ctor.newInstance(parms);
			}
			catch (NoSuchMethodException nsmEx)
			{
				// fall back to the constructor taking an additional InputStream
				try
				{
					// The fallback constructor takes a trailing InputStream argument, which is
					// passed as null.
					Class[] ctorParmTypes = { AbstractService.class, String.class, boolean.class, int.class, InputStream.class };
					Constructor<JfsClient> ctor = JfsClient.class.getConstructor(ctorParmTypes);
					Object[] parms = { this, "com.ibm.team.enterprise.dependencyMetadata", false, 3, null };
					jfsClient = ctor.newInstance(parms);
				}
				catch (NoSuchMethodException nsmEx2)
				{
					// neither constructor is available, we can't handle this so just log it w/o stack
					_logger.error(nsmEx2.getMessage());
					// This exception is caught again by the outer catch below and wrapped a second
					// time.
					throw new TeamRepositoryException(nsmEx2);
				}
			}
			// Built only once a JfsClient exists. Its constructor also fetches the
			// ISparqlQueryService from this service.
			jfsQuery = new PTJfsQueryAPI(this, "com.ibm.team.enterprise.dependencyMetadata");
		}
		catch (Exception e)
		{
			_logger.error(e.getMessage());
			throw new TeamRepositoryException(e);
		}

		// create namespace if it doesn't already exist
		try
		{
			// Creates the storage area on first use; later calls find it and skip creation.
			if (!jfsClient.existsStorageArea("rpp_query_scd"))
			{
				jfsClient.createStorageArea("rpp_query_scd", false, 3);
			}
		}
		catch (Exception e)
		{
			String[] replacements = { "rpp_query_scd", e.toString() };
			String msg = PTQueryServiceLabel.getString(PTQueryServiceLabel._CREATE_NAMESPACE_FAILED, replacements);
			_logger.error(msg);
			throw new TeamRepositoryException(msg, e);
		}
		// create/update query resource

		String xml_ts = "";
		String result = "";
		try
		{
			try
			{
				// Deleting any existing resource lets createResourceTimestamp write the new
				// content under the same name. A failure here is only logged, and creation is
				// still attempted.
				boolean hasResouce = jfsClient.existsResource("rpp_query_scd", xml_resource);
				if (hasResouce)
				{
					jfsClient.deleteResource("rpp_query_scd", xml_resource);
				}
			}
			catch (Exception ex)
			{
				String[] replacements = { xml_resource, ex.toString() };
				String msg = PTQueryServiceLabel.getString(PTQueryServiceLabel._DELETE_RESOURCE_FAILED, replacements);
				_logger.error(msg);
			}
			_logger.debug(new StringBuilder("XML Resource: <").append(xml_resource).append(">").toString());
			_logger.debug(new StringBuilder("XML Content: <").append(xml_content).append(">").toString());
			// The returned timestamp string becomes the query's if-modified-since argument.
			// PTJfsQueryAPI parses it with JfsUtil.parseTime and sets it as the query's index
			// time.
			xml_ts = jfsClient.createResourceTimestamp("rpp_query_scd", xml_resource, xml_content);
		}
		catch (Exception e)
		{
			String[] replacements = { xml_resource, e.toString() };
			String msg = PTQueryServiceLabel.getString(PTQueryServiceLabel._CREATE_RESOURCE_FAILED, replacements);
			_logger.error(msg);
			throw new TeamRepositoryException(msg, e);
		}

		try
		{
			_logger.debug(new StringBuilder("Sparql: <").append(query).append(">").toString());
			long okStartTime = System.currentTimeMillis();
			List<String> streamURIs = new ArrayList<String>();
			// A null streamURLs throws here, inside the try, so it surfaces as a _QUERY_FAILED
			// TeamRepositoryException. An empty array gives an empty list, which PTJfsQueryAPI
			// treats as no baselines.
			for (String str : streamURLs)
			{
				streamURIs.add(str);
			}
			result = jfsQuery.performSELECTQuery(query, streamURIs, xml_ts);
			long okEndTime = System.currentTimeMillis();
			_logger.debug(new StringBuilder("Query delay: <").append(okEndTime - okStartTime).append("> ms").toString());
		}
		catch (Exception e)
		{
			String[] replacements = { e.toString() };
			String msg = PTQueryServiceLabel.getString(PTQueryServiceLabel._QUERY_FAILED, replacements);
			_logger.error(msg);
			dumpStackTrace(e);
			throw new TeamRepositoryException(msg, e);
		}

		return result;
	}

	/**
	 * Follows the same sequence as runDynamicQueryJfs, but over HTTP with an OAuth token. The
	 * storage area is fetched or created through ResourceUtil, and the timestamp comes from the
	 * created Resource's last-modified value. The query is run by Query with the class's
	 * connection and socket timeouts.
	 */
	private String runDynamicQueryHttp(String[] streamURLs, String query, String xml_resource, String xml_content)
			throws TeamRepositoryException
	{
		OAuthInfo oauthInfo;
		try
		{
			oauthInfo = setupOAuth();
		}
		catch (Exception e)
		{
			String[] replacements = { e.toString() };
			String msg = PTQueryServiceLabel.getString(PTQueryServiceLabel._OBTAIN_ACCESS_TOKEN_FAILED, replacements);
			_logger.error(msg);
			throw new TeamRepositoryException(msg, e);
		}

		// create namespace if it doesn't already exist
		ResourceUtil ru = new ResourceUtil(oauthInfo);
		Resource namespace = null;
		try
		{
			namespace = ru.getStorageArea("rpp_query_scd");
			// A null lookup means the storage area is absent, so it is created here. The Resource
			// returned by either call is the parent passed to createResource below.
			if (namespace == null)
			{
				namespace = ru.createStorageArea("rpp_query_scd");
			}
		}
		catch (Exception e)
		{
			String[] replacements = { "rpp_query_scd", e.toString() };
			String msg = PTQueryServiceLabel.getString(PTQueryServiceLabel._CREATE_NAMESPACE_FAILED, replacements);
			_logger.error(msg);
			throw new TeamRepositoryException(msg, e);
		}
		// create/update query resource

		String xml_ts = "";
		String result = "";
		try
		{
			try
			{
				Resource existing = ru.getResource("rpp_query_scd", xml_resource);
				if (existing != null)
				{
					ru.deleteResource("rpp_query_scd", xml_resource);
				}
			}
			catch (Exception ex)
			{
				String[] replacements = { xml_resource, ex.toString() };
				String msg = PTQueryServiceLabel.getString(PTQueryServiceLabel._DELETE_RESOURCE_FAILED, replacements);
				_logger.error(msg);
			}
			_logger.debug(new StringBuilder("XML Resource: <").append(xml_resource).append(">").toString());
			_logger.debug(new StringBuilder("XML Content: <").append(xml_content).append(">").toString());
			Resource xml_resrc = ru.createResource(namespace, xml_resource, xml_content);
			xml_ts = xml_resrc.getLastModified();
		}
		catch (Exception e)
		{
			String[] replacements = { xml_resource, e.toString() };
			String msg = PTQueryServiceLabel.getString(PTQueryServiceLabel._CREATE_RESOURCE_FAILED, replacements);
			_logger.error(msg);
			throw new TeamRepositoryException(msg, e);
		}

		try
		{
			_logger.debug(new StringBuilder("Sparql: <").append(query).append(">").toString());
			long okStartTime = System.currentTimeMillis();
			Query rpp_query = new Query(oauthInfo, DEFAULT_CONNECTION_TIMEOUT, DEFAULT_SOCKET_TIMEOUT);
			// When streamURLs is null or empty, null is passed in place of the joined list, but
			// xml_ts is sent in both branches.
			if (streamURLs != null && streamURLs.length > 0)
			{
				StringBuilder urls = null;
				for (String str : streamURLs)
				{
					if (urls == null)
					{
						urls = new StringBuilder();
					}
					else
					{
						urls.append(",");
					}
					urls.append(str);
				}
				_logger.debug(new StringBuilder("StreamURL: <").append(urls.toString()).append(">").toString());
				result = rpp_query.performSELECTQuery(query, urls.toString(), xml_ts);
			}
			else
			{
				result = rpp_query.performSELECTQuery(query, null, xml_ts);
			}
			long okEndTime = System.currentTimeMillis();
			_logger.debug(new StringBuilder("Query delay: <").append(okEndTime - okStartTime).append("> ms").toString());
		}
		catch (Exception e)
		{
			String[] replacements = { e.toString() };
			String msg = PTQueryServiceLabel.getString(PTQueryServiceLabel._QUERY_FAILED, replacements);
			_logger.error(msg);
			dumpStackTrace(e);
			throw new TeamRepositoryException(msg, e);
		}

		return result;
	}

	/**
	 * Returns the _RPP_VERSION constant from IPTServerConstants, with no remote call.
	 */
	public String getServerVersion() throws TeamRepositoryException
	{
		return _RPP_VERSION;
	}

	/**
	 * Writes the exception and each of its own stack frames, one per indented line, as a single
	 * error log entry. Frames of nested causes are not added.
	 */
	private void dumpStackTrace(Exception ex)
	{
		StringBuilder trace = new StringBuilder(ex.toString());
		for (StackTraceElement element : ex.getStackTrace())
		{
			trace.append("\n    ").append(element.toString());
		}
		_logger.error(trace.toString());
	}
}
