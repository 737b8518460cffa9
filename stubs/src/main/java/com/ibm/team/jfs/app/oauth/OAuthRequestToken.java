// Stand-in for the JFS OAuth request token: token and secret as plain values.
package com.ibm.team.jfs.app.oauth;

public class OAuthRequestToken {
	public final String token;
	public final String secret;

	public OAuthRequestToken(String token, String secret) {
		this.token = token;
		this.secret = secret;
	}
}
