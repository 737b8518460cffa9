// Stand-in for the team client's repository connection: logged in as one user, its client libraries over the in-process server.
package com.ibm.team.repository.client.internal;

import com.ibm.team.enterprise.systemdefinition.client.ISystemDefinitionClient;
import com.ibm.team.enterprise.systemdefinition.client.internal.SystemDefinitionClient;
import com.ibm.team.filesystem.client.workitems.IFileSystemWorkItemManager;
import com.ibm.team.links.client.ILinkManager;
import com.ibm.team.links.client.internal.LinkManager;
import com.ibm.team.process.client.IProcessItemService;
import com.ibm.team.process.common.IProjectArea;
import com.ibm.team.repository.client.IItemManager;
import com.ibm.team.repository.client.ITeamRepository;
import com.ibm.team.repository.client.TeamPlatform;
import com.ibm.team.repository.client.util.ClientLibraryFactory;
import com.ibm.team.repository.client.util.IClientLibraryContext;
import com.ibm.team.repository.common.IContributor;
import com.ibm.team.repository.common.IItem;
import com.ibm.team.repository.common.IItemHandle;
import com.ibm.team.repository.common.TeamRepositoryException;
import com.ibm.team.repository.common.UUID;
import com.ibm.team.repository.service.internal.Contributor;
import com.ibm.team.repository.service.internal.RepositoryItemService;
import com.ibm.team.repository.service.internal.ServiceRegistry;
import com.ibm.team.scm.client.IWorkspaceManager;
import com.ibm.team.scm.client.internal.WorkspaceManager;
import com.ibm.team.scm.service.internal.ScmService;
import com.ibm.team.workitem.client.IWorkItemClient;
import com.ibm.team.workitem.client.internal.WorkItemClient;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.OperationCanceledException;

public class TeamRepository implements ITeamRepository, IClientLibraryContext, IItemManager {
	private final UUID id = UUID.generate();
	private final String repositoryURI;
	private final String userId;
	private final Map<Class<?>, ClientLibraryFactory> factories = new HashMap<Class<?>, ClientLibraryFactory>();
	private final Map<Class<?>, Object> clientLibraries = new HashMap<Class<?>, Object>();
	private final RepositoryItemService items;
	private final ScmService scm;
	private final List<IItemHandle> tracked = new ArrayList<IItemHandle>();
	private final IContributor contributor;
	private int timeout = 480;

	public TeamRepository(String repositoryURI, String userId) {
		this(repositoryURI, userId, new RepositoryItemService());
	}

	private TeamRepository(String repositoryURI, String userId, RepositoryItemService items) {
		this(repositoryURI, userId, items, new ScmService(items));
	}

	/** A connection to the repository whose items and scm data the host's services hold. */
	public TeamRepository(String repositoryURI, String userId, RepositoryItemService items, ScmService scm) {
		this.repositoryURI = repositoryURI;
		this.userId = userId;
		this.items = items;
		this.scm = scm;
		Contributor user = (Contributor) Contributor.ITEM_TYPE.createItem();
		user.setUserId(userId);
		contributor = (IContributor) add(user);
		WorkItemClient workItems = new WorkItemClient(this);
		clientLibraries.put(IWorkItemClient.class, workItems);
		clientLibraries.put(IFileSystemWorkItemManager.class, workItems);
		clientLibraries.put(IWorkspaceManager.class, new WorkspaceManager(this));
		clientLibraries.put(ILinkManager.class, new LinkManager(workItems));
		clientLibraries.put(ISystemDefinitionClient.class, new SystemDefinitionClient());
		clientLibraries.put(IProcessItemService.class, (IProcessItemService) (properties, monitor) -> getItems(IProjectArea.class));
	}

	/** The connected repository of that URI, or null. */
	public static TeamRepository get(String uri) {
		for (ITeamRepository repository : TeamPlatform.getTeamRepositoryService().getTeamRepositories()) {
			if (repository instanceof TeamRepository && repository.getRepositoryURI().equals(uri)) {
				return (TeamRepository) repository;
			}
		}
		return null;
	}

	public void registerClientLibrary(Class<?> clientLibraryInterface, ClientLibraryFactory factory) {
		factories.put(clientLibraryInterface, factory);
	}

	/** Logged in while the host holds it among the platform's repositories. */
	public boolean loggedIn() {
		return get(repositoryURI) == this;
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

	public ScmService getScmService() {
		return scm;
	}

	/** Stores the item as a new state. */
	public IItem save(IItem item) throws TeamRepositoryException {
		return items.saveItem(item);
	}

	/** Stores the item as a new state; the repository lists it among its items from then on. */
	public IItem add(IItem item) {
		try {
			IItem state = items.saveItem(item);
			track(state);
			return state;
		} catch (TeamRepositoryException e) {
			throw new IllegalStateException(e);
		}
	}

	/** Lists an item stored by one of the services among the repository's items. */
	public void track(IItem item) {
		for (IItemHandle handle : tracked) {
			if (handle.getItemId().equals(item.getItemId())) {
				return;
			}
		}
		tracked.add(item);
	}

	/** The current states of the repository's items of the given class, in the order they were stored. */
	public <T> List<T> getItems(Class<T> type) {
		List<T> result = new ArrayList<T>();
		for (IItemHandle handle : tracked) {
			try {
				IItem item = items.fetchItem(handle.getItemType().createItemHandle(handle.getItemId(), null), null);
				if (type.isInstance(item)) {
					result.add(type.cast(item));
				}
			} catch (TeamRepositoryException e) {
				// deleted since
			}
		}
		return result;
	}

	public int getConnectionTimeout() {
		return timeout;
	}

	public void setConnectionTimeout(int seconds) {
		timeout = seconds;
	}

	public IContributor loggedInContributor() {
		return contributor;
	}

	public IItemManager itemManager() {
		return this;
	}

	/** The current state of the item (the state the handle names when it carries one). */
	public IItem fetchCompleteItem(IItemHandle handle, int flags, IProgressMonitor monitor) throws TeamRepositoryException {
		// Flags such as a refresh request and the monitor are ignored here, while the team
		// client's item manager honours the flags it is given.
		return items.fetchItem(handle, null);
	}

	@SuppressWarnings("rawtypes")
	public List fetchCompleteItems(List<? extends IItemHandle> handles, int flags, IProgressMonitor monitor) throws TeamRepositoryException {
		List<IItem> result = new ArrayList<IItem>();
		for (IItemHandle handle : handles) {
			result.add(fetchCompleteItem(handle, flags, monitor));
		}
		return result;
	}

	@SuppressWarnings("rawtypes")
	public List fetchPartialItems(List<? extends IItemHandle> handles, int flags, Collection<String> properties, IProgressMonitor monitor) throws TeamRepositoryException {
		// Flags, the monitor and the properties asked for are all ignored, whereas the team
		// client's partial fetch returns items holding only the named properties.
		return fetchCompleteItems(handles, flags, monitor);
	}
}
