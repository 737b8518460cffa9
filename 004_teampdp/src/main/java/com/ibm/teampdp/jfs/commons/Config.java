package com.ibm.teampdp.jfs.commons;

import com.ibm.team.jfs.app.http.JfsHttpException;
import com.ibm.team.jfs.app.oauth.OAuthAccessToken;
import com.ibm.team.jfs.app.oauth.OAuthConsumerProperties;
import com.ibm.team.jfs.app.oauth.OAuthHelper;
import com.ibm.team.jfs.app.oauth.OAuthRequestToken;

import net.oauth.OAuthException;
import net.oauth.OAuthServiceProvider;

/**
 * JFS client settings: the server address that absolute URLs are built on, and the OAuth consumer and access token
 * that requests carry.
 */
public class Config
{
	/**
	 * Null until setServerProperties runs. Before that, getAbsoluteURL yields URLs that start with
	 * "null".
	 */
	private static String _serverURL = null;

	private static Config _instance = null;

	private OAuthConsumerProperties _consumer = null;

	private OAuthAccessToken _accessToken = null;

	/**
	 * Sets the server address; a negative port (none in the URL) is left out.
	 */
	public static synchronized void setServerProperties(String protocol, String host, int port)
	{
		_serverURL = new StringBuilder(protocol).append("://").append(host).append(port < 0 ? "" : ":" + port).append('/').toString();
	}

	public static synchronized Config getInstance()
	{
		if (_instance == null)
		{
			_instance = new Config();
		}
		return _instance;
	}

	/**
	 * Returns the URL of the path on the server, e.g. "jazz/storage/pdp" gives "https://host:9443/jazz/storage/pdp".
	 */
	public static synchronized String getAbsoluteURL(String path)
	{
		return _serverURL + path;
	}

	public OAuthConsumerProperties getConsumer()
	{
		return _consumer;
	}

	public void setConsumer(OAuthConsumerProperties consumer)
	{
		_consumer = consumer;
	}

	public OAuthAccessToken getAccessToken()
	{
		return _accessToken;
	}

	/**
	 * Exchanges the authorized request token for the access token that later requests carry.
	 */
	public void initAccessToken(OAuthRequestToken requestToken) throws JfsHttpException
	{
		// All three OAuth endpoints are built from the server address, so setServerProperties and
		// setConsumer must have run first.
		OAuthServiceProvider provider = new OAuthServiceProvider(getAbsoluteURL("jazz/oauth-request-token"),
				getAbsoluteURL("jazz/oauth-authorize"), getAbsoluteURL("jazz/oauth-access-token"));
		try
		{
			_accessToken = OAuthHelper.exchangeRequestTokenForAccessToken(provider, _consumer, requestToken);
		}
		catch (OAuthException e)
		{
			// A failed exchange leaves no token, so a stale one is not sent later. The failure
			// surfaces as HTTP 401.
			_accessToken = null;
			throw new JfsHttpException(401, e.getMessage());
		}
	}

	public void resetAccessToken()
	{
		_accessToken = null;
	}
}
