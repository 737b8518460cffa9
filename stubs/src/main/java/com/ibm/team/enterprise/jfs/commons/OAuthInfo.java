// Stand-in for the platform's JFS OAuth pair: consumer and access token as plain values.
package com.ibm.team.enterprise.jfs.commons;

import com.ibm.team.jfs.app.oauth.OAuthAccessToken;
import com.ibm.team.jfs.app.oauth.OAuthConsumerProperties;

public class OAuthInfo {
	private OAuthConsumerProperties consumer;
	private OAuthAccessToken accessToken;

	public OAuthConsumerProperties getConsumer() {
		return consumer;
	}

	public void setConsumer(OAuthConsumerProperties consumer) {
		this.consumer = consumer;
	}

	public OAuthAccessToken getAccessToken() {
		return accessToken;
	}

	public void setAccessToken(OAuthAccessToken accessToken) {
		this.accessToken = accessToken;
	}
}
