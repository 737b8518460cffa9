// Stand-in for the team client's workspace manager, over the scm service stand-in of its repository.
package com.ibm.team.scm.client.internal;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import org.eclipse.core.runtime.IProgressMonitor;

import com.ibm.team.process.common.IProjectArea;
import com.ibm.team.process.common.IProjectAreaHandle;
import com.ibm.team.repository.client.IItemManager;
import com.ibm.team.repository.client.internal.TeamRepository;
import com.ibm.team.repository.common.IAuditableHandle;
import com.ibm.team.repository.common.IContributor;
import com.ibm.team.repository.common.IContributorHandle;
import com.ibm.team.repository.common.IItem;
import com.ibm.team.repository.common.IItemHandle;
import com.ibm.team.repository.common.ItemNotFoundException;
import com.ibm.team.repository.common.TeamRepositoryException;
import com.ibm.team.repository.common.UUID;
import com.ibm.team.scm.client.IVersionableManager;
import com.ibm.team.scm.client.IWorkspaceConnection;
import com.ibm.team.scm.client.IWorkspaceManager;
import com.ibm.team.scm.common.IChangeSetHandle;
import com.ibm.team.scm.common.IComponent;
import com.ibm.team.scm.common.IComponentHandle;
import com.ibm.team.scm.common.IVersionable;
import com.ibm.team.scm.common.IVersionableHandle;
import com.ibm.team.scm.common.IWorkspace;
import com.ibm.team.scm.common.IWorkspaceHandle;
import com.ibm.team.scm.common.dto.IComponentSearchCriteria;
import com.ibm.team.scm.common.dto.ILocateChangeSetsSearchCriteria;
import com.ibm.team.scm.common.dto.ILocateChangeSetsSearchResult;
import com.ibm.team.scm.common.dto.IWorkspaceSearchCriteria;
import com.ibm.team.scm.common.internal.Workspace;
import com.ibm.team.scm.common.internal.dto.WorkspaceSearchCriteria;

public class WorkspaceManager implements IWorkspaceManager {
	final TeamRepository repository;
	private final Map<UUID, IAuditableHandle> owners = new HashMap<UUID, IAuditableHandle>();
	private final Map<UUID, Map<UUID, List<IChangeSetHandle>>> histories = new HashMap<UUID, Map<UUID, List<IChangeSetHandle>>>();
	private final Map<String, IChangeSetHandle> currents = new HashMap<String, IChangeSetHandle>();
	private final Set<UUID> completed = new HashSet<UUID>();
	private final Map<UUID, IWorkspaceHandle> flowTargets = new HashMap<UUID, IWorkspaceHandle>();

	public WorkspaceManager(TeamRepository repository) {
		this.repository = repository;
	}

	/** The repository workspace of that name in the repository registered under the URI. */
	public static WorkspaceConnection connect(String repositoryUri, String workspaceName) throws TeamRepositoryException {
		TeamRepository repository = TeamRepository.get(repositoryUri);
		if (repository == null) {
			throw new ItemNotFoundException("No repository " + repositoryUri);
		}
		WorkspaceManager manager = (WorkspaceManager) repository.getClientLibrary(IWorkspaceManager.class);
		List<IWorkspaceHandle> found = manager.findWorkspaces(new WorkspaceSearchCriteria().setKind(2).setExactName(workspaceName), 1, null);
		if (found.isEmpty()) {
			throw new ItemNotFoundException("No workspace " + workspaceName + " in " + repositoryUri);
		}
		return (WorkspaceConnection) manager.getWorkspaceConnection(found.get(0), null);
	}

	public WorkspaceConnection createWorkspace(IAuditableHandle owner, String name, boolean stream) throws TeamRepositoryException {
		IWorkspace workspace = repository.getScmService().createWorkspace(name, stream);
		repository.track(workspace);
		setOwner(workspace, owner);
		return new WorkspaceConnection(this, workspace);
	}

	/**
	 * The description is ignored here and in createWorkspace, unlike the public client, which
	 * gives it to the new stream or workspace.
	 */
	public IWorkspaceConnection createStream(IProjectAreaHandle owner, String name, String description, IProgressMonitor monitor) throws TeamRepositoryException {
		return createWorkspace(owner, name, true);
	}

	public IWorkspaceConnection createWorkspace(IContributorHandle owner, String name, String description, IWorkspaceConnection flowTarget,
			IWorkspaceConnection seed, IProgressMonitor monitor) throws TeamRepositoryException {
		WorkspaceConnection from = (WorkspaceConnection) (seed != null ? seed : flowTarget);
		if (from == null) {
			return createWorkspace(owner, name, false);
		}
		IWorkspace workspace = repository.getScmService().copyWorkspace(from.workspace, name, false);
		repository.track(workspace);
		setOwner(workspace, owner);
		if (flowTarget != null) {
			flowTargets.put(workspace.getItemId(), ((WorkspaceConnection) flowTarget).workspace);
		}
		for (Map.Entry<UUID, List<IChangeSetHandle>> entry : histories(from.workspace).entrySet()) {
			histories(workspace).put(entry.getKey(), new ArrayList<IChangeSetHandle>(entry.getValue()));
		}
		return new WorkspaceConnection(this, workspace);
	}

	public List<IWorkspaceHandle> findWorkspaces(IWorkspaceSearchCriteria criteria, int maxResults, IProgressMonitor monitor) throws TeamRepositoryException {
		List<IWorkspaceHandle> result = new ArrayList<IWorkspaceHandle>();
		for (IWorkspace workspace : repository.getItems(IWorkspace.class)) {
			if (result.size() >= maxResults) {
				break;
			}
			if ((criteria.getKind() & (workspace.isStream() ? 1 : 2)) == 0) {
				continue;
			}
			if (criteria.getExactName() != null && !criteria.getExactName().equals(workspace.getName())) {
				continue;
			}
			String owner = criteria.getPartialOwnerNameIgnoreCase();
			if (owner != null && !ownerName(workspace).toLowerCase().contains(owner.toLowerCase())) {
				continue;
			}
			result.add(workspace);
		}
		return result;
	}

	private String ownerName(IItemHandle item) throws TeamRepositoryException {
		IAuditableHandle owner = owners.get(item.getItemId());
		IItem state = owner == null ? null : repository.fetchCompleteItem(owner, IItemManager.DEFAULT, null);
		if (state instanceof IProjectArea) {
			return ((IProjectArea) state).getName();
		}
		return state instanceof IContributor ? ((IContributor) state).getUserId() : "";
	}

	public IVersionableManager versionableManager() {
		return new IVersionableManager() {
			public IVersionable fetchCompleteState(IVersionableHandle state, IProgressMonitor monitor) throws TeamRepositoryException {
				return repository.getScmService().fetchState(state, null, monitor);
			}

			public List<IVersionable> fetchCompleteStates(List<IVersionableHandle> states, IProgressMonitor monitor) throws TeamRepositoryException {
				List<IVersionable> result = new ArrayList<IVersionable>();
				for (IVersionableHandle state : states) {
					result.add(fetchCompleteState(state, monitor));
				}
				return result;
			}
		};
	}

	public List<ILocateChangeSetsSearchResult> locateChangeSets(ILocateChangeSetsSearchCriteria criteria, IProgressMonitor monitor) {
		List<ILocateChangeSetsSearchResult> results = new ArrayList<ILocateChangeSetsSearchResult>();
		for (final IChangeSetHandle changeSet : criteria.getChangeSets()) {
			final List<IWorkspaceHandle> holding = new ArrayList<IWorkspaceHandle>();
			for (IWorkspaceHandle workspace : criteria.getWorkspaces()) {
				for (List<IChangeSetHandle> history : histories(workspace).values()) {
					if (history.stream().anyMatch(held -> held.getItemId().equals(changeSet.getItemId()))) {
						holding.add(workspace);
						break;
					}
				}
			}
			results.add(new ILocateChangeSetsSearchResult() {
				public IChangeSetHandle getChangeSet() {
					return changeSet;
				}

				public List<IWorkspaceHandle> getWorkspaces() {
					return holding;
				}
			});
		}
		return results;
	}

	/** The workspace or stream the workspace was created to flow to, or null. */
	public IWorkspaceHandle getFlowTarget(IWorkspaceHandle workspace) {
		return flowTargets.get(workspace.getItemId());
	}

	public IWorkspaceConnection getWorkspaceConnection(IWorkspaceHandle workspace, IProgressMonitor monitor) throws TeamRepositoryException {
		return new WorkspaceConnection(this, (IWorkspace) repository.fetchCompleteItem(Workspace.ITEM_TYPE.createItemHandle(workspace.getItemId(), null), IItemManager.DEFAULT, monitor));
	}

	public Set<String> findAllComponentNames(IProgressMonitor monitor) {
		Set<String> names = new TreeSet<String>();
		for (IComponent component : repository.getItems(IComponent.class)) {
			names.add(component.getName());
		}
		return names;
	}

	public List<IComponentHandle> findComponents(IComponentSearchCriteria criteria, int maxResults, IProgressMonitor monitor) {
		List<IComponentHandle> result = new ArrayList<IComponentHandle>();
		for (IComponent component : repository.getItems(IComponent.class)) {
			if (result.size() < maxResults && component.getName().equals(criteria.getExactName())) {
				result.add(component);
			}
		}
		return result;
	}

	public void setOwner(IItemHandle item, IAuditableHandle owner) {
		owners.put(item.getItemId(), owner);
	}

	Map<UUID, List<IChangeSetHandle>> histories(IWorkspaceHandle workspace) {
		return histories.computeIfAbsent(workspace.getItemId(), id -> new LinkedHashMap<UUID, List<IChangeSetHandle>>());
	}

	/** The change sets the workspace holds for the component, oldest first. */
	public List<IChangeSetHandle> history(IWorkspaceHandle workspace, IComponentHandle component) {
		return histories(workspace).computeIfAbsent(component.getItemId(), id -> new ArrayList<IChangeSetHandle>());
	}

	IChangeSetHandle current(IWorkspaceHandle workspace, IComponentHandle component) {
		return currents.get(currentKey(workspace, component));
	}

	void setCurrent(IWorkspaceHandle workspace, IComponentHandle component, IChangeSetHandle changeSet) {
		currents.put(currentKey(workspace, component), changeSet);
	}

	private static String currentKey(IWorkspaceHandle workspace, IComponentHandle component) {
		return workspace.getItemId() + "/" + component.getItemId();
	}

	public boolean isActive(IChangeSetHandle changeSet) {
		return !completed.contains(changeSet.getItemId());
	}

	/** Completes the change set: it can no longer take changes, nor be anyone's current one. */
	public void complete(IChangeSetHandle changeSet) {
		completed.add(changeSet.getItemId());
		currents.values().removeIf(current -> current.getItemId().equals(changeSet.getItemId()));
	}
}
