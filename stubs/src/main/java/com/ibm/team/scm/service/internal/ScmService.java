// Stand-in for the team server's scm services: workspaces, streams, component configurations, change sets and file contents, in memory.
package com.ibm.team.scm.service.internal;

import com.ibm.team.filesystem.common.IFileItem;
import com.ibm.team.filesystem.common.internal.FileContent;
import com.ibm.team.filesystem.common.internal.FileItem;
import com.ibm.team.process.common.IProjectArea;
import com.ibm.team.repository.common.IContributor;
import com.ibm.team.repository.common.IItem;
import com.ibm.team.repository.common.ItemNotFoundException;
import com.ibm.team.repository.common.TeamRepositoryException;
import com.ibm.team.repository.common.UUID;
import com.ibm.team.repository.common.query.IItemQueryPage;
import com.ibm.team.repository.service.IRepositoryItemService;
import com.ibm.team.repository.service.internal.MemoryItem;
import com.ibm.team.repository.service.internal.MemoryItemType;
import com.ibm.team.scm.common.IChange;
import com.ibm.team.scm.common.IChangeSet;
import com.ibm.team.scm.common.IChangeSetHandle;
import com.ibm.team.scm.common.IComponent;
import com.ibm.team.scm.common.IComponentHandle;
import com.ibm.team.scm.common.IFolderHandle;
import com.ibm.team.scm.common.IScmService;
import com.ibm.team.scm.common.IVersionable;
import com.ibm.team.scm.common.IVersionableHandle;
import com.ibm.team.scm.common.IWorkspace;
import com.ibm.team.scm.common.IWorkspaceHandle;
import com.ibm.team.scm.common.dto.IAncestorReport;
import com.ibm.team.scm.common.dto.IChangeHistorySyncReport;
import com.ibm.team.scm.common.dto.INameItemPair;
import com.ibm.team.scm.common.dto.IWorkspaceSearchCriteria;
import com.ibm.team.scm.common.internal.Change;
import com.ibm.team.scm.common.internal.ChangeSet;
import com.ibm.team.scm.common.internal.Component;
import com.ibm.team.scm.common.internal.Folder;
import com.ibm.team.scm.common.internal.IScmQueryService;
import com.ibm.team.scm.common.internal.Workspace;
import com.ibm.team.scm.common.internal.dto.FolderEntryReport;
import com.ibm.team.scm.common.internal.dto.ChangeHistorySyncReport;
import com.ibm.team.scm.common.internal.dto.ServiceConfigurationProvider;
import com.ibm.team.scm.common.internal.dto.WorkspaceRefreshParameter;
import com.ibm.team.scm.common.internal.dto.WorkspaceRefreshResult;
import com.ibm.team.scm.service.IScmItemService;
import com.ibm.team.scm.service.IServerSideVersionedContentService;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.IProgressMonitor;

/**
 * All configurations, root folders, file contents and change set histories live in this object's
 * maps, so they last only as long as the instance, while the team server keeps them in its
 * repository database.
 */
public class ScmService implements IScmService, IScmItemService, IServerSideVersionedContentService, IScmQueryService {
	private final IRepositoryItemService items;
	/** workspace item id -> component item id -> versionable item id -> the state the workspace holds */
	private final Map<UUID, Map<UUID, Map<UUID, IVersionableHandle>>> configurations = new HashMap<UUID, Map<UUID, Map<UUID, IVersionableHandle>>>();
	private final Map<UUID, UUID> rootFolders = new HashMap<UUID, UUID>();
	private final Map<UUID, byte[]> contents = new HashMap<UUID, byte[]>();
	/** workspace item id -> the item ids of the change sets it holds, in the order it took them */
	private final Map<UUID, List<UUID>> histories = new HashMap<UUID, List<UUID>>();

	public ScmService(IRepositoryItemService items) {
		this.items = items;
	}

	// ---- host side: building streams and workspaces, checking in and delivering

	public IWorkspace createWorkspace(String name, boolean stream) throws TeamRepositoryException {
		return createWorkspace(UUID.generate(), name, stream);
	}

	/** A workspace or stream with the given item id. */
	public IWorkspace createWorkspace(UUID itemId, String name, boolean stream) throws TeamRepositoryException {
		Workspace workspace = (Workspace) ((MemoryItemType) Workspace.ITEM_TYPE).createItem(itemId);
		workspace.setName(name);
		workspace.setStream(stream);
		IWorkspace saved = (IWorkspace) items.saveItem(workspace);
		configurations.put(saved.getItemId(), new LinkedHashMap<UUID, Map<UUID, IVersionableHandle>>());
		return saved;
	}

	/** A new component with an empty root folder, added to the workspace. */
	public IComponent addComponent(IWorkspaceHandle workspace, String name) throws TeamRepositoryException {
		Component component = (Component) Component.ITEM_TYPE.createItem();
		component.setName(name);
		IComponent saved = (IComponent) items.saveItem(component);
		Folder root = (Folder) Folder.ITEM_TYPE.createItem();
		root.setName("");
		IVersionable rootState = (IVersionable) items.saveItem(root);
		rootFolders.put(saved.getItemId(), rootState.getItemId());
		Map<UUID, IVersionableHandle> configuration = new HashMap<UUID, IVersionableHandle>();
		configuration.put(rootState.getItemId(), handle(rootState));
		configurations(workspace).put(saved.getItemId(), configuration);
		return saved;
	}

	/** Adds an existing component to the workspace, holding only its root folder. */
	public void addComponent(IWorkspaceHandle workspace, IComponentHandle component) throws TeamRepositoryException {
		UUID rootId = rootFolders.get(component.getItemId());
		if (rootId == null) {
			throw new ItemNotFoundException("No component " + component.getItemId());
		}
		Map<UUID, IVersionableHandle> configuration = new HashMap<UUID, IVersionableHandle>();
		configuration.put(rootId, handle((IVersionable) items.fetchItem(Folder.ITEM_TYPE.createItemHandle(rootId, null), null)));
		configurations(workspace).put(component.getItemId(), configuration);
	}

	/** Stores a file content; the result goes into a file state. */
	public FileContent storeContent(byte[] content) {
		// The content hash is a fresh random id, not computed from the bytes as a team platform
		// content hash is, so the same bytes stored twice get two different hashes.
		UUID hash = UUID.generate();
		contents.put(hash, content.clone());
		// The encoding is always recorded as UTF-8, whatever the bytes hold, where the team
		// platform keeps the encoding the client gives.
		return new FileContent(hash, "UTF-8", content.length);
	}

	/** A workspace holding the same components and states as the given one. */
	public IWorkspace copyWorkspace(IWorkspaceHandle from, String name, boolean stream) throws TeamRepositoryException {
		return copyWorkspace(from, UUID.generate(), name, stream);
	}

	/** A copy with the given item id. */
	public IWorkspace copyWorkspace(IWorkspaceHandle from, UUID itemId, String name, boolean stream) throws TeamRepositoryException {
		IWorkspace copy = createWorkspace(itemId, name, stream);
		for (Map.Entry<UUID, Map<UUID, IVersionableHandle>> entry : configurations(from).entrySet()) {
			configurations(copy).put(entry.getKey(), new HashMap<UUID, IVersionableHandle>(entry.getValue()));
		}
		history(copy).addAll(history(from));
		return copy;
	}

	public List<IComponent> getComponents(IWorkspaceHandle workspace) throws TeamRepositoryException {
		List<IComponent> components = new ArrayList<IComponent>();
		for (UUID componentId : configurations(workspace).keySet()) {
			components.add((IComponent) items.fetchItem(Component.ITEM_TYPE.createItemHandle(componentId, null), null));
		}
		return components;
	}

	public IComponent findComponent(IWorkspaceHandle workspace, String name) throws TeamRepositoryException {
		for (IComponent component : getComponents(workspace)) {
			if (component.getName().equals(name)) {
				return component;
			}
		}
		return null;
	}

	/** The state the workspace holds at a "/"-separated path in the component; null if none. */
	public IVersionable resolvePath(IWorkspaceHandle workspace, IComponentHandle component, String path) throws TeamRepositoryException {
		Map<UUID, IVersionableHandle> configuration = configuration(workspace, component);
		IVersionable current = fetchState(configuration.get(rootFolders.get(component.getItemId())), null, null);
		for (String segment : path.split("/")) {
			if (segment.isEmpty()) {
				continue;
			}
			IVersionableHandle child = childEntries(configuration, current.getItemId()).get(segment);
			if (child == null) {
				return null;
			}
			current = fetchState(child, null, null);
		}
		return current;
	}

	/** The "/"-separated paths of the files the workspace holds in the component, sorted. */
	public List<String> getFilePaths(IWorkspaceHandle workspace, IComponentHandle component) throws TeamRepositoryException {
		Map<UUID, IVersionableHandle> configuration = configuration(workspace, component);
		List<String> paths = new ArrayList<String>();
		for (IVersionableHandle state : configuration.values()) {
			IVersionable versionable = fetchState(state, null, null);
			if (versionable instanceof IFileItem) {
				StringBuilder path = new StringBuilder(versionable.getName());
				for (IVersionable parent = versionable; parent.getParent() != null;) {
					parent = fetchState(configuration.get(parent.getParent().getItemId()), null, null);
					if (parent.getParent() != null) {
						path.insert(0, parent.getName() + "/");
					}
				}
				paths.add(path.toString());
			}
		}
		Collections.sort(paths);
		return paths;
	}

	/**
	 * Checks in file changes at "/"-separated paths of the component: a path with content adds the file
	 * (and its missing folders) or modifies it, a path with null content deletes it. Returns the saved
	 * change set; the workspace holds its after states.
	 */
	public IChangeSet checkin(IWorkspaceHandle workspace, IComponentHandle component, Map<String, byte[]> files, String comment)
			throws TeamRepositoryException {
		Map<UUID, IVersionableHandle> configuration = configuration(workspace, component);
		ChangeSet changeSet = (ChangeSet) ChangeSet.ITEM_TYPE.createItem();
		changeSet.setComponent(component);
		changeSet.setComment(comment);
		for (Map.Entry<String, byte[]> file : files.entrySet()) {
			String[] segments = file.getKey().replaceAll("^/+", "").split("/");
			IVersionableHandle parent = configuration.get(rootFolders.get(component.getItemId()));
			for (int i = 0; i < segments.length - 1 && parent != null; i++) {
				IVersionableHandle folder = childEntries(configuration, parent.getItemId()).get(segments[i]);
				if (folder == null && file.getValue() != null) {
					Folder created = (Folder) Folder.ITEM_TYPE.createItem();
					created.setName(segments[i]);
					created.setParent((IFolderHandle) Folder.ITEM_TYPE.createItemHandle(parent.getItemId(), null));
					folder = handle((IVersionable) items.saveItem(created));
					changeSet.changes().add(new Change(IChange.ADD, itemHandle(folder), null, folder));
					configuration.put(folder.getItemId(), folder);
				}
				parent = folder;
			}
			String name = segments[segments.length - 1];
			IVersionableHandle before = parent == null ? null : childEntries(configuration, parent.getItemId()).get(name);
			if (file.getValue() == null) {
				if (before == null) {
					throw new ItemNotFoundException("No file " + file.getKey());
				}
				changeSet.changes().add(new Change(IChange.DELETE, itemHandle(before), before, null));
				configuration.remove(before.getItemId());
				continue;
			}
			FileItem state = before == null ? (FileItem) FileItem.ITEM_TYPE.createItem() : (FileItem) ((MemoryItem) fetchState(before, null, null)).copy();
			state.setName(name);
			state.setParent((IFolderHandle) Folder.ITEM_TYPE.createItemHandle(parent.getItemId(), null));
			// As in storeContent, the hash is random rather than derived from the bytes.
			UUID hash = UUID.generate();
			contents.put(hash, file.getValue().clone());
			state.setContent(new FileContent(hash, "UTF-8", file.getValue().length));
			IVersionableHandle after = handle((IVersionable) items.saveItem(state));
			changeSet.changes().add(new Change(before == null ? IChange.ADD : IChange.MODIFY, itemHandle(after), before, after));
			configuration.put(after.getItemId(), after);
		}
		// The change set is saved already holding every change and goes straight into the
		// workspace history; nothing here lets it stay open for further check-ins, as a team
		// platform change set can until it is completed.
		IChangeSet saved = (IChangeSet) items.saveItem(changeSet);
		history(workspace).add(saved.getItemId());
		return saved;
	}

	/** Makes the workspace hold the after states of the change set (as a deliver does to the stream). */
	public void accept(IWorkspaceHandle workspace, IChangeSetHandle changeSetHandle) throws TeamRepositoryException {
		IChangeSet changeSet = (IChangeSet) items.fetchItem(changeSetHandle, null);
		Map<UUID, IVersionableHandle> configuration = configuration(workspace, changeSet.getComponent());
		if (!history(workspace).contains(changeSet.getItemId())) {
			history(workspace).add(changeSet.getItemId());
		}
		// The after states overwrite what the workspace holds without looking at the before
		// states, so an accept here never reports a conflict or needs a merge, unlike an accept on
		// the team platform.
		for (IChange change : changeSet.changes()) {
			if (change.afterState() == null) {
				configuration.remove(change.item().getItemId());
			} else {
				configuration.put(change.item().getItemId(), change.afterState());
			}
		}
	}

	// ---- IScmService, IScmItemService, IServerSideVersionedContentService

	/** The change sets the first workspace holds and the second lacks, in the components given (all when none is). */
	public IChangeHistorySyncReport compareWorkspaces(IWorkspaceHandle workspace, IWorkspaceHandle other, Object unused, int flags,
			IComponentHandle[] components, Object unused2, IProgressMonitor monitor) throws TeamRepositoryException {
		// Compares only the lists of change set ids recorded by checkin, accept and copyWorkspace;
		// the flags and both unused arguments are ignored, and only outgoing change sets are
		// reported, whereas the team server's flags choose what the comparison covers.
		final Map<UUID, List<IChangeSetHandle>> outgoing = new LinkedHashMap<UUID, List<IChangeSetHandle>>();
		List<UUID> theirs = history(other);
		for (UUID changeSetId : history(workspace)) {
			IChangeSet changeSet = (IChangeSet) items.fetchItem(ChangeSet.ITEM_TYPE.createItemHandle(changeSetId, null), null);
			UUID component = changeSet.getComponent().getItemId();
			boolean chosen = components.length == 0;
			for (IComponentHandle each : components) {
				chosen |= each.getItemId().equals(component);
			}
			if (chosen && !theirs.contains(changeSetId)) {
				outgoing.computeIfAbsent(component, id -> new ArrayList<IChangeSetHandle>()).add((IChangeSetHandle) ChangeSet.ITEM_TYPE.createItemHandle(changeSetId, null));
			}
		}
		return new ChangeHistorySyncReport(outgoing);
	}

	/** The workspaces of the kind, name and owner the criteria give (owner: a project area's name or a user id, in part). */
	public IItemQueryPage findWorkspaces(IWorkspaceSearchCriteria criteria, int maxResults, IProgressMonitor monitor) throws TeamRepositoryException {
		final List<IWorkspaceHandle> found = new ArrayList<IWorkspaceHandle>();
		// Every workspace this object created is scanned, in hash-map order, and up to maxResults
		// of them go into one page with no further pages, whereas a team server query page can
		// lead on to more.
		for (UUID id : configurations.keySet()) {
			IWorkspace workspace = (IWorkspace) items.fetchItem(Workspace.ITEM_TYPE.createItemHandle(id, null), null);
			IItem owner = workspace.getOwner() == null ? null : items.fetchItem(workspace.getOwner(), null);
			String ownerName = owner instanceof IProjectArea ? ((IProjectArea) owner).getName() : owner instanceof IContributor ? ((IContributor) owner).getUserId() : "";
			if (found.size() < maxResults && (criteria.getKind() & (workspace.isStream() ? 1 : 2)) != 0
					&& (criteria.getExactName() == null || criteria.getExactName().equals(workspace.getName()))
					&& (criteria.getPartialOwnerName() == null || ownerName.contains(criteria.getPartialOwnerName()))
					&& (criteria.getPartialOwnerNameIgnoreCase() == null || ownerName.toLowerCase().contains(criteria.getPartialOwnerNameIgnoreCase().toLowerCase()))) {
				found.add(workspace);
			}
		}
		return () -> found;
	}

	public IVersionable fetchState(IVersionableHandle handle, String[] properties, IProgressMonitor monitor) throws TeamRepositoryException {
		if (!handle.hasStateId()) {
			throw new ItemNotFoundException("No state given for " + handle.getItemId());
		}
		return (IVersionable) items.fetchItem(handle, properties);
	}

	public IVersionable fetchState(IVersionableHandle handle, String[] properties) throws TeamRepositoryException {
		return fetchState(handle, properties, null);
	}

	public IVersionable[] configurationFetch(ServiceConfigurationProvider provider, IVersionableHandle[] handles, String[] properties,
			Object unused, IProgressMonitor monitor) throws TeamRepositoryException {
		Map<UUID, IVersionableHandle> configuration = configuration(provider.getWorkspace(), provider.getComponent());
		IVersionable[] result = new IVersionable[handles.length];
		for (int i = 0; i < handles.length; i++) {
			IVersionableHandle state = configuration.get(handles[i].getItemId());
			result[i] = state == null ? null : fetchState(state, properties, monitor);
		}
		return result;
	}

	public IAncestorReport[] configurationLocateAncestors(ServiceConfigurationProvider provider, IVersionableHandle[] handles,
			Object unused, IProgressMonitor monitor) throws TeamRepositoryException {
		return locateAncestors(provider, handles, false, monitor);
	}

	/** As configurationLocateAncestors, but a versionable the configuration no longer holds is taken in the state its handle names. */
	public IAncestorReport[] configurationDetermineAncestorsInHistory(ServiceConfigurationProvider provider, IVersionableHandle[] handles,
			Object unused, IProgressMonitor monitor) throws TeamRepositoryException {
		return locateAncestors(provider, handles, true, monitor);
	}

	private IAncestorReport[] locateAncestors(ServiceConfigurationProvider provider, IVersionableHandle[] handles, boolean inHistory,
			IProgressMonitor monitor) throws TeamRepositoryException {
		Map<UUID, IVersionableHandle> configuration = configuration(provider.getWorkspace(), provider.getComponent());
		IAncestorReport[] reports = new IAncestorReport[handles.length];
		for (int i = 0; i < handles.length; i++) {
			final List<INameItemPair> pairs = new ArrayList<INameItemPair>();
			IVersionableHandle state = handles[i] == null ? null : configuration.get(handles[i].getItemId());
			if (state == null && inHistory && handles[i] != null && handles[i].hasStateId()) {
				state = handles[i];
			}
			while (state != null) {
				final IVersionable versionable = fetchState(state, null, monitor);
				final IVersionableHandle item = handle(versionable);
				pairs.add(0, new INameItemPair() {
					public String getName() {
						return versionable.getName();
					}

					public IVersionableHandle getItem() {
						return item;
					}
				});
				state = versionable.getParent() == null ? null : configuration.get(versionable.getParent().getItemId());
			}
			reports[i] = new IAncestorReport() {
				public List<INameItemPair> getNameItemPairs() {
					return pairs;
				}
			};
		}
		return reports;
	}

	public FolderEntryReport[] configurationChildEntriesMultiple(ServiceConfigurationProvider provider, IFolderHandle[] folders,
			Object unused, IProgressMonitor monitor) throws TeamRepositoryException {
		Map<UUID, IVersionableHandle> configuration = configuration(provider.getWorkspace(), provider.getComponent());
		FolderEntryReport[] reports = new FolderEntryReport[folders.length];
		for (int i = 0; i < folders.length; i++) {
			reports[i] = new FolderEntryReport();
			for (Map.Entry<String, IVersionableHandle> entry : childEntries(configuration, folders[i].getItemId()).entrySet()) {
				reports[i].getEntries().put(entry.getKey(), entry.getValue());
			}
		}
		return reports;
	}

	public FolderEntryReport configurationChildEntriesForRoot(ServiceConfigurationProvider provider, Object unused, IProgressMonitor monitor)
			throws TeamRepositoryException {
		IFolderHandle root = (IFolderHandle) Folder.ITEM_TYPE.createItemHandle(rootFolders.get(provider.getComponent().getItemId()), null);
		return configurationChildEntriesMultiple(provider, new IFolderHandle[] { root }, unused, monitor)[0];
	}

	public WorkspaceRefreshResult[] refreshWorkspaces(WorkspaceRefreshParameter[] parameters, IProgressMonitor monitor) throws TeamRepositoryException {
		WorkspaceRefreshResult[] results = new WorkspaceRefreshResult[parameters.length];
		for (int i = 0; i < parameters.length; i++) {
			results[i] = new WorkspaceRefreshResult((IWorkspace) items.fetchItem(Workspace.ITEM_TYPE.createItemHandle(parameters[i].getWorkspace().getItemId(), null), null));
		}
		return results;
	}

	public IWorkspace setWorkspaceProperty(IWorkspaceHandle workspace, String key, String value, Object unused, IProgressMonitor monitor)
			throws TeamRepositoryException {
		Workspace current = (Workspace) ((Workspace) items.fetchItem(Workspace.ITEM_TYPE.createItemHandle(workspace.getItemId(), null), null)).copy();
		if (value == null) {
			current.getProperties().remove(key);
		} else {
			current.getProperties().put(key, value);
		}
		return (IWorkspace) items.saveItem(current);
	}

	/**
	 * The versionable argument is ignored and the bytes are looked up by content hash alone, while
	 * the team server fetches the content for the versionable it is given.
	 */
	public void fetchContent(IVersionableHandle versionable, UUID contentHash, OutputStream out) throws TeamRepositoryException {
		byte[] content = contents.get(contentHash);
		if (content == null) {
			throw new ItemNotFoundException("No content " + contentHash);
		}
		try {
			out.write(content);
		} catch (IOException e) {
			throw new TeamRepositoryException(e);
		}
	}

	// ---- helpers

	private List<UUID> history(IWorkspaceHandle workspace) {
		return histories.computeIfAbsent(workspace.getItemId(), id -> new ArrayList<UUID>());
	}

	private Map<UUID, Map<UUID, IVersionableHandle>> configurations(IWorkspaceHandle workspace) throws TeamRepositoryException {
		Map<UUID, Map<UUID, IVersionableHandle>> result = configurations.get(workspace.getItemId());
		if (result == null) {
			throw new ItemNotFoundException("No workspace " + workspace.getItemId());
		}
		return result;
	}

	private Map<UUID, IVersionableHandle> configuration(IWorkspaceHandle workspace, IComponentHandle component) throws TeamRepositoryException {
		Map<UUID, IVersionableHandle> result = configurations(workspace).get(component.getItemId());
		if (result == null) {
			// A component missing from the workspace gives ItemNotFoundException here, while the
			// team platform raises ComponentNotInWorkspaceException, so a catch of that type never
			// fires against this stub.
			throw new ItemNotFoundException("Component " + component.getItemId() + " is not in workspace " + workspace.getItemId());
		}
		return result;
	}

	/** The states the configuration holds directly in the folder, by name. */
	private Map<String, IVersionableHandle> childEntries(Map<UUID, IVersionableHandle> configuration, UUID folderId) throws TeamRepositoryException {
		Map<String, IVersionableHandle> children = new HashMap<String, IVersionableHandle>();
		for (IVersionableHandle state : configuration.values()) {
			IVersionable versionable = fetchState(state, null, null);
			if (versionable.getParent() != null && versionable.getParent().getItemId().equals(folderId)) {
				children.put(versionable.getName(), state);
			}
		}
		return Collections.unmodifiableMap(children);
	}

	private static IVersionableHandle handle(IVersionable state) {
		return (IVersionableHandle) state.getItemType().createItemHandle(state.getItemId(), state.getStateId());
	}

	private static IVersionableHandle itemHandle(IVersionableHandle state) {
		return (IVersionableHandle) state.getItemType().createItemHandle(state.getItemId(), null);
	}
}
