// Stand-in for the team server's service base: services, repository URLs, caller and config properties come from the host's registry.
package com.ibm.team.repository.service;

import com.ibm.team.repository.common.IContributorHandle;
import com.ibm.team.repository.service.internal.ServiceRegistry;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public abstract class AbstractService {
	/** The service's log. */
	public Log getLog() {
		return LogFactory.getLog(getClass());
	}

	public <T> T getService(Class<T> serviceType) {
		return serviceType.cast(ServiceRegistry.get(serviceType));
	}

	public String getRepositoryURL() {
		return ServiceRegistry.getRepositoryURL();
	}

	public String getPublicRepositoryURL() {
		return ServiceRegistry.getPublicRepositoryURL();
	}

	/** The path of the repository URL, e.g. "/jazz". */
	public String getRepositoryContextRoot() {
		String url = getRepositoryURL();
		String path = url == null ? null : java.net.URI.create(url).getPath();
		return path == null || path.isEmpty() ? "/" : path;
	}

	public IContributorHandle getAuthenticatedContributor() {
		return ServiceRegistry.getAuthenticatedContributor();
	}

	public String getStringConfigProperty(String name) {
		return ServiceRegistry.getConfigProperty(name);
	}

	public boolean getBooleanConfigProperty(String name) {
		return Boolean.parseBoolean(ServiceRegistry.getConfigProperty(name));
	}

	public int getIntegerConfigProperty(String name) {
		String value = ServiceRegistry.getConfigProperty(name);
		return value == null ? 0 : Integer.parseInt(value.trim());
	}

	public long getLongConfigProperty(String name) {
		String value = ServiceRegistry.getConfigProperty(name);
		return value == null ? 0L : Long.parseLong(value.trim());
	}
}
