// Stand-in for the team client's connection to a repository workspace or stream, over the scm service stand-in.
package com.ibm.team.scm.client.internal;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import org.eclipse.core.runtime.IProgressMonitor;

import com.ibm.team.filesystem.common.IFileItem;
import com.ibm.team.repository.client.IItemManager;
import com.ibm.team.repository.client.ITeamRepository;
import com.ibm.team.filesystem.common.internal.FileItem;
import com.ibm.team.repository.common.ItemNotFoundException;
import com.ibm.team.repository.common.TeamRepositoryException;
import com.ibm.team.repository.common.UUID;
import com.ibm.team.repository.service.internal.MemoryItem;
import com.ibm.team.scm.client.IConfiguration;
import com.ibm.team.scm.client.IWorkspaceConnection;
import com.ibm.team.scm.common.ComponentNotInWorkspaceException;
import com.ibm.team.scm.common.IChange;
import com.ibm.team.scm.common.IChangeSet;
import com.ibm.team.scm.common.IChangeSetHandle;
import com.ibm.team.scm.common.IComponent;
import com.ibm.team.scm.common.IComponentHandle;
import com.ibm.team.scm.common.IContextHandle;
import com.ibm.team.scm.common.IFolder;
import com.ibm.team.scm.common.IFolderHandle;
import com.ibm.team.scm.common.IVersionable;
import com.ibm.team.scm.common.IVersionableHandle;
import com.ibm.team.scm.common.IFlowTable;
import com.ibm.team.scm.common.IWorkspace;
import com.ibm.team.scm.common.IWorkspaceHandle;
import com.ibm.team.scm.common.dto.IAncestorReport;
import com.ibm.team.scm.common.dto.IChangeHistorySyncReport;
import com.ibm.team.scm.common.internal.Change;
import com.ibm.team.scm.common.internal.ChangeSet;
import com.ibm.team.scm.common.internal.Folder;
import com.ibm.team.scm.common.internal.Versionable;
import com.ibm.team.scm.common.internal.dto.ChangeHistorySyncReport;
import com.ibm.team.scm.common.internal.dto.ServiceConfigurationProvider;
import com.ibm.team.scm.service.internal.ScmService;

public class WorkspaceConnection implements IWorkspaceConnection {
	/** One change to check in, at a "/"-separated path of the component. */
	public static class PathChange {
		public final String path;
		public final boolean folder;
		/** The file content; null for a folder or a deletion. */
		public final byte[] content;
		/** The properties; null for a deletion. */
		public final Map<String, String> properties;

		public PathChange(String path, boolean folder, byte[] content, Map<String, String> properties) {
			this.path = path;
			this.folder = folder;
			this.content = content;
			this.properties = properties;
		}
	}

	final WorkspaceManager manager;
	final IWorkspace workspace;

	WorkspaceConnection(WorkspaceManager manager, IWorkspace workspace) {
		this.manager = manager;
		this.workspace = workspace;
	}

	private ScmService scm() {
		return manager.repository.getScmService();
	}

	public ITeamRepository teamRepository() {
		return manager.repository;
	}

	public String getName() {
		return workspace.getName();
	}

	public IFlowTable getFlowTable() {
		final IWorkspaceHandle target = manager.getFlowTarget(workspace);
		return () -> target == null ? null : () -> target;
	}

	public IWorkspace getWorkspace() {
		return workspace;
	}

	public IContextHandle getContextHandle() {
		return workspace;
	}

	public List<IComponentHandle> getComponents() throws TeamRepositoryException {
		return new ArrayList<IComponentHandle>(scm().getComponents(workspace));
	}

	private boolean holds(IComponentHandle component) throws TeamRepositoryException {
		for (IComponentHandle held : getComponents()) {
			if (held.getItemId().equals(component.getItemId())) {
				return true;
			}
		}
		return false;
	}

	public IConfiguration configuration(final IComponentHandle component) throws ComponentNotInWorkspaceException, ItemNotFoundException {
		boolean held;
		try {
			held = holds(component);
		} catch (TeamRepositoryException e) {
			throw new ItemNotFoundException(e.getMessage());
		}
		if (!held) {
			throw new ComponentNotInWorkspaceException("Component " + component.getItemId() + " is not in " + workspace.getName());
		}
		final ServiceConfigurationProvider provider = new ServiceConfigurationProvider(workspace, component);
		return new IConfiguration() {
			public IComponentHandle component() {
				return component;
			}

			public Map<String, IVersionableHandle> childEntriesForRoot(IProgressMonitor monitor) throws TeamRepositoryException {
				return scm().configurationChildEntriesForRoot(provider, null, monitor).getEntries();
			}

			public Map<String, IVersionableHandle> childEntries(IFolderHandle folder, IProgressMonitor monitor) throws TeamRepositoryException {
				return scm().configurationChildEntriesMultiple(provider, new IFolderHandle[] { folder }, null, monitor)[0].getEntries();
			}

			public List<IAncestorReport> determineAncestorsInHistory(List<IVersionableHandle> handles, IProgressMonitor monitor) throws TeamRepositoryException {
				return Arrays.asList(scm().configurationDetermineAncestorsInHistory(provider, handles.toArray(new IVersionableHandle[handles.size()]), null, monitor));
			}

			public List<IVersionable> fetchCompleteItems(List<IVersionableHandle> handles, IProgressMonitor monitor) throws TeamRepositoryException {
				List<IVersionable> result = new ArrayList<IVersionable>();
				for (IVersionableHandle handle : handles) {
					result.add(scm().fetchState(handle, null, monitor));
				}
				return result;
			}
		};
	}

	public void addComponent(IComponentHandle component, boolean duplicate, IProgressMonitor monitor) throws TeamRepositoryException {
		if (holds(component)) {
			throw new TeamRepositoryException("Component " + component.getItemId() + " is already in " + workspace.getName());
		}
		scm().addComponent(workspace, component);
	}

	public IChangeSetHandle createChangeSet(IComponentHandle component, String comment, boolean current, IProgressMonitor monitor) throws TeamRepositoryException {
		configuration(component);
		ChangeSet changeSet = (ChangeSet) ChangeSet.ITEM_TYPE.createItem();
		changeSet.setComponent(component);
		changeSet.setComment(comment);
		IChangeSet saved = (IChangeSet) manager.repository.add(changeSet);
		manager.history(workspace, component).add(saved);
		if (current) {
			manager.setCurrent(workspace, component, saved);
		}
		return saved;
	}

	public List<IChangeSetHandle> activeChangeSets() throws TeamRepositoryException {
		List<IChangeSetHandle> result = new ArrayList<IChangeSetHandle>();
		for (IComponentHandle component : getComponents()) {
			result.addAll(activeChangeSets(component));
		}
		return result;
	}

	/** The current states of the component's change sets not completed yet. */
	public List<IChangeSetHandle> activeChangeSets(IComponentHandle component) throws TeamRepositoryException {
		List<IChangeSetHandle> result = new ArrayList<IChangeSetHandle>();
		for (IChangeSetHandle changeSet : manager.history(workspace, component)) {
			if (manager.isActive(changeSet)) {
				result.add((IChangeSetHandle) manager.repository.fetchCompleteItem(ChangeSet.ITEM_TYPE.createItemHandle(changeSet.getItemId(), null), IItemManager.DEFAULT, null));
			}
		}
		return result;
	}

	@SuppressWarnings("rawtypes")
	public IChangeHistorySyncReport compareTo(IWorkspaceConnection other, int flags, List excluded, IProgressMonitor monitor) {
		final Map<UUID, List<IChangeSetHandle>> outgoing = new LinkedHashMap<UUID, List<IChangeSetHandle>>();
		for (Map.Entry<UUID, List<IChangeSetHandle>> entry : manager.histories(workspace).entrySet()) {
			Set<UUID> theirs = new HashSet<UUID>();
			for (IChangeSetHandle changeSet : manager.histories(((WorkspaceConnection) other).workspace).getOrDefault(entry.getKey(), new ArrayList<IChangeSetHandle>())) {
				theirs.add(changeSet.getItemId());
			}
			List<IChangeSetHandle> mine = new ArrayList<IChangeSetHandle>();
			for (IChangeSetHandle changeSet : entry.getValue()) {
				if (!theirs.contains(changeSet.getItemId())) {
					// the change set, not the state it was in when the workspace took it
					mine.add((IChangeSetHandle) ChangeSet.ITEM_TYPE.createItemHandle(changeSet.getItemId(), null));
				}
			}
			outgoing.put(entry.getKey(), mine);
		}
		return new ChangeHistorySyncReport(outgoing);
	}

	/** This stand-in keeps no baseline sets. */
	@SuppressWarnings("rawtypes")
	public List getBaselineSets(IProgressMonitor monitor) {
		// Always an empty list in this stub, while the public client returns the baseline sets the
		// workspace holds.
		return new ArrayList<Object>();
	}

	@SuppressWarnings("rawtypes")
	public void deliver(IWorkspaceConnection target, IChangeHistorySyncReport report, List baselineSets, List changeSets, IProgressMonitor monitor)
			throws TeamRepositoryException {
		WorkspaceConnection to = (WorkspaceConnection) target;
		Set<UUID> outgoing = new HashSet<UUID>();
		for (IChangeSetHandle changeSet : report.outgoingChangeSets()) {
			outgoing.add(changeSet.getItemId());
		}
		for (Object each : changeSets) {
			IChangeSet changeSet = (IChangeSet) each;
			if (!outgoing.contains(changeSet.getItemId())) {
				continue;
			}
			to.configuration(changeSet.getComponent());
			scm().accept(to.workspace, changeSet);
			manager.history(to.workspace, changeSet.getComponent()).add(changeSet);
			manager.complete(changeSet);
		}
	}

	/** The component of that name the workspace holds, or null. */
	public IComponent findComponent(String name) throws TeamRepositoryException {
		return scm().findComponent(workspace, name);
	}

	/** Every state the workspace holds in the component, by "/"-separated path (the root folder left out). */
	public Map<String, IVersionable> states(IComponentHandle component) throws TeamRepositoryException {
		Map<String, IVersionable> states = new TreeMap<String, IVersionable>();
		ServiceConfigurationProvider provider = new ServiceConfigurationProvider(workspace, component);
		walk(provider, scm().resolvePath(workspace, component, ""), "", states);
		return states;
	}

	private void walk(ServiceConfigurationProvider provider, IVersionable folder, String prefix, Map<String, IVersionable> states) throws TeamRepositoryException {
		IFolderHandle handle = (IFolderHandle) Folder.ITEM_TYPE.createItemHandle(folder.getItemId(), null);
		for (Map.Entry<String, IVersionableHandle> entry : scm().configurationChildEntriesMultiple(provider, new IFolderHandle[] { handle }, null, null)[0].getEntries().entrySet()) {
			IVersionable child = scm().fetchState(entry.getValue(), null, null);
			states.put(prefix + entry.getKey(), child);
			if (child instanceof IFolder) {
				walk(provider, child, prefix + entry.getKey() + "/", states);
			}
		}
	}

	/** The content of a file state. */
	public byte[] content(IVersionable file) throws TeamRepositoryException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		scm().fetchContent(file, ((IFileItem) file).getContent().getHash(), out);
		return out.toByteArray();
	}

	/**
	 * Checks the changes in to the change set: the given one, else the component's current one, else a
	 * new current one with the comment. Missing parent folders are added with them. The workspace then
	 * holds the changes.
	 */
	public IChangeSet commit(IComponent component, IChangeSetHandle target, String comment, List<PathChange> changes) throws TeamRepositoryException {
		IChangeSetHandle handle = target != null ? target : manager.current(workspace, component);
		if (handle == null || !manager.isActive(handle)) {
			handle = createChangeSet(component, comment, target == null, null);
		}
		ChangeSet changeSet = (ChangeSet) ((MemoryItem) manager.repository.fetchCompleteItem(ChangeSet.ITEM_TYPE.createItemHandle(handle.getItemId(), null), IItemManager.DEFAULT, null)).copy();
		if (!manager.isActive(changeSet) || !changeSet.getComponent().getItemId().equals(component.getItemId())) {
			throw new TeamRepositoryException("Change set " + changeSet.getItemId() + " cannot take changes of " + component.getName());
		}
		Map<String, IVersionable> added = new HashMap<String, IVersionable>();
		for (PathChange change : changes) {
			IVersionable before = added.containsKey(change.path) ? added.get(change.path) : scm().resolvePath(workspace, component, change.path);
			if (change.properties == null) {
				if (before != null) {
					changeSet.changes().add(new Change(IChange.DELETE, itemHandle(before), stateHandle(before), null));
				}
				continue;
			}
			Versionable state = (Versionable) (before != null ? ((MemoryItem) before).copy() : change.folder ? Folder.ITEM_TYPE.createItem() : FileItem.ITEM_TYPE.createItem());
			int slash = change.path.lastIndexOf('/');
			state.setName(change.path.substring(slash + 1));
			state.setParent((IFolderHandle) itemHandle(folder(component, slash < 0 ? "" : change.path.substring(0, slash), changeSet, added)));
			state.setProperties(change.properties);
			if (!change.folder) {
				((FileItem) state).setContent(scm().storeContent(change.content));
			}
			IVersionable after = (IVersionable) manager.repository.save(state);
			added.put(change.path, after);
			changeSet.changes().add(new Change(before == null ? IChange.ADD : IChange.MODIFY, itemHandle(after), before == null ? null : stateHandle(before), stateHandle(after)));
		}
		IChangeSet saved = (IChangeSet) manager.repository.save(changeSet);
		scm().accept(workspace, saved);
		return saved;
	}

	/** The folder at the path: held by the workspace, added by this check-in, or added now. */
	private IVersionable folder(IComponent component, String path, ChangeSet changeSet, Map<String, IVersionable> added) throws TeamRepositoryException {
		IVersionable folder = added.containsKey(path) ? added.get(path) : scm().resolvePath(workspace, component, path);
		if (folder != null) {
			return folder;
		}
		int slash = path.lastIndexOf('/');
		Folder created = (Folder) Folder.ITEM_TYPE.createItem();
		created.setName(path.substring(slash + 1));
		created.setParent((IFolderHandle) itemHandle(folder(component, slash < 0 ? "" : path.substring(0, slash), changeSet, added)));
		folder = (IVersionable) manager.repository.save(created);
		added.put(path, folder);
		changeSet.changes().add(new Change(IChange.ADD, itemHandle(folder), null, stateHandle(folder)));
		return folder;
	}

	private static IVersionableHandle itemHandle(IVersionable state) {
		return (IVersionableHandle) state.getItemType().createItemHandle(state.getItemId(), null);
	}

	private static IVersionableHandle stateHandle(IVersionable state) {
		return (IVersionableHandle) state.getItemType().createItemHandle(state.getItemId(), state.getStateId());
	}
}
