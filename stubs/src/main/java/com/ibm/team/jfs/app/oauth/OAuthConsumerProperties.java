// Stand-in for the JFS OAuth consumer: key and secret as plain values.
package com.ibm.team.jfs.app.oauth;

public class OAuthConsumerProperties {
	public final String consumerKey;
	public final String consumerSecret;

	public OAuthConsumerProperties(String consumerKey, String consumerSecret) {
		this.consumerKey = consumerKey;
		this.consumerSecret = consumerSecret;
	}
}
