// Stand-in for the team server's service registrations and host settings, filled by the host at start.
package com.ibm.team.repository.service.internal;

import com.ibm.team.repository.common.IContributorHandle;

import java.util.HashMap;
import java.util.Map;

public final class ServiceRegistry {
	private static final Map<Class<?>, Object> SERVICES = new HashMap<Class<?>, Object>();
	private static final Map<String, String> CONFIG = new HashMap<String, String>();
	private static String repositoryURL;
	private static String publicRepositoryURL;
	private static IContributorHandle authenticatedContributor;

	private ServiceRegistry() {
	}

	/** Drops every registration and setting: the host starts afresh. */
	public static synchronized void clear() {
		SERVICES.clear();
		CONFIG.clear();
		repositoryURL = null;
		publicRepositoryURL = null;
		authenticatedContributor = null;
	}

	public static synchronized <T> void register(Class<T> type, T service) {
		SERVICES.put(type, service);
	}

	public static synchronized Object get(Class<?> type) {
		return SERVICES.get(type);
	}

	public static synchronized void setRepositoryURL(String url, String publicURL) {
		repositoryURL = url;
		publicRepositoryURL = publicURL;
	}

	public static synchronized String getRepositoryURL() {
		return repositoryURL;
	}

	public static synchronized String getPublicRepositoryURL() {
		return publicRepositoryURL;
	}

	public static synchronized void setAuthenticatedContributor(IContributorHandle contributor) {
		authenticatedContributor = contributor;
	}

	public static synchronized IContributorHandle getAuthenticatedContributor() {
		return authenticatedContributor;
	}

	public static synchronized void setConfigProperty(String name, String value) {
		CONFIG.put(name, value);
	}

	public static synchronized String getConfigProperty(String name) {
		return CONFIG.get(name);
	}
}
