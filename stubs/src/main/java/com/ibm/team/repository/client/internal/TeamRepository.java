// Stand-in for the team client's repository connection: logged in as one user; the client libraries are made by the
// factories the host registers from the plug-ins' registrations and call the server's services, which the host
// serves in the same process from its service registry.
package com.ibm.team.repository.client.internal;

import com.ibm.team.repository.client.ITeamRepository;
import com.ibm.team.repository.client.util.ClientLibraryFactory;
import com.ibm.team.repository.client.util.IClientLibraryContext;
import com.ibm.team.repository.common.TeamRepositoryException;
import com.ibm.team.repository.common.UUID;
import com.ibm.team.repository.service.internal.ServiceRegistry;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.OperationCanceledException;

public class TeamRepository implements ITeamRepository, IClientLibraryContext {
	private final UUID id = UUID.generate();
	private final String repositoryURI;
	private final String userId;
	private final Map<Class<?>, ClientLibraryFactory> factories = new HashMap<Class<?>, ClientLibraryFactory>();
	private final Map<Class<?>, Object> clientLibraries = new HashMap<Class<?>, Object>();

	public TeamRepository(String repositoryURI, String userId) {
		this.repositoryURI = repositoryURI;
		this.userId = userId;
	}

	public void registerClientLibrary(Class<?> clientLibraryInterface, ClientLibraryFactory factory) {
		factories.put(clientLibraryInterface, factory);
	}

	public boolean loggedIn() {
		return true;
	}

	public UUID getId() {
		return id;
	}

	public String getRepositoryURI() {
		return repositoryURI;
	}

	public String getUserId() {
		return userId;
	}

	public synchronized Object getClientLibrary(Class<?> clientLibraryInterface) {
		Object clientLibrary = clientLibraries.get(clientLibraryInterface);
		if (clientLibrary == null) {
			ClientLibraryFactory factory = factories.get(clientLibraryInterface);
			if (factory == null) {
				throw new IllegalArgumentException("No client library registered for " + clientLibraryInterface.getName());
			}
			clientLibrary = factory.createClientLibrary(this);
			clientLibraries.put(clientLibraryInterface, clientLibrary);
		}
		return clientLibrary;
	}

	public ITeamRepository teamRepository() {
		return this;
	}

	public Object getServiceInterface(Class<?> serviceInterface) {
		return ServiceRegistry.get(serviceInterface);
	}

	public Object callCancelableService(IServiceRunnable runnable, IProgressMonitor monitor) throws TeamRepositoryException {
		if (monitor != null && monitor.isCanceled()) {
			throw new OperationCanceledException();
		}
		return runnable.run(monitor);
	}
}
