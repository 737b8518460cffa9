// Stand-in for the JFS OAuth access token: token and secret as plain values.
package com.ibm.team.jfs.app.oauth;

public class OAuthAccessToken {
	public final String token;
	public final String secret;

	public OAuthAccessToken(String token, String secret) {
		this.token = token;
		this.secret = secret;
	}
}
