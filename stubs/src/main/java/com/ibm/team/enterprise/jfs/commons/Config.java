// Stand-in for the platform's JFS client configuration: the repository location, URLs under it and the OAuth provider's URLs.
package com.ibm.team.enterprise.jfs.commons;

import net.oauth.OAuthServiceProvider;

public class Config {
	private static String repositoryLocation;
	private static Config instance;

	private final OAuthServiceProvider provider;

	private Config(String location) {
		provider = new OAuthServiceProvider(location + "oauth-request-token", location + "oauth-authorize", location + "oauth-access-token");
	}

	/** @param location the repository URL; a missing trailing "/" is added */
	public static synchronized void setRespositoryLocation(String location) {
		repositoryLocation = location.endsWith("/") ? location : location + "/";
		instance = null;
	}

	public static synchronized Config getInstance() {
		if (instance == null) {
			instance = new Config(repositoryLocation);
		}
		return instance;
	}

	public static synchronized String getAbsoluteURL(String path) {
		return repositoryLocation + path;
	}

	public OAuthServiceProvider getProvider() {
		return provider;
	}
}
