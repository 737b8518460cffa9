package com.ibm.teampdp.jfs.commons.storage;

import com.ibm.team.jfs.app.oauth.OAuthAccessToken;
import com.ibm.team.jfs.app.oauth.OAuthConsumerProperties;

/**
 * A JFS storage area or resource, reached by its URL with the OAuth consumer and access token.
 */
public class Resource extends com.ibm.team.enterprise.jfs.commons.storage.Resource
{
	/**
	 * Adds nothing to the superclass. It gives this package its own Resource type.
	 */
	public Resource(String url, OAuthConsumerProperties consumer, OAuthAccessToken accessToken)
	{
		super(url, consumer, accessToken);
	}
}
