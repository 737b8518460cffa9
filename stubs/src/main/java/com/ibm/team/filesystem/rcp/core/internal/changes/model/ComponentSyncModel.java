// Stand-in for the team client's synchronization model: per component of a workspace, its outgoing and incoming change sets.
package com.ibm.team.filesystem.rcp.core.internal.changes.model;

import com.ibm.team.repository.client.IItemManager;
import com.ibm.team.repository.client.ITeamRepository;
import com.ibm.team.repository.common.TeamRepositoryException;
import com.ibm.team.scm.client.IConfiguration;
import com.ibm.team.scm.client.IWorkspaceConnection;
import com.ibm.team.scm.client.SCMPlatform;
import com.ibm.team.scm.common.IChange;
import com.ibm.team.scm.common.IChangeSet;
import com.ibm.team.scm.common.IChangeSetHandle;
import com.ibm.team.scm.common.IComponentHandle;
import com.ibm.team.scm.common.IWorkspaceHandle;
import com.ibm.team.scm.common.dto.INameItemPair;
import com.ibm.team.scm.common.internal.CurrentFlows;
import com.ibm.team.scm.common.internal.Workspace;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ComponentSyncModel implements IComponentSyncModel {
	public IWorkspaceSyncContext getWorkspaceSyncContext(IWorkspaceConnection connection) {
		try {
			ITeamRepository repository = connection.teamRepository();
			Workspace workspace = (Workspace) repository.itemManager().fetchCompleteItem(
					Workspace.ITEM_TYPE.createItemHandle(connection.getContextHandle().getItemId(), null), IItemManager.DEFAULT, null);
			CurrentFlows flows = workspace.getCurrentFlows();
			IWorkspaceConnection target = flows == null ? null : SCMPlatform.getWorkspaceManager(repository).getWorkspaceConnection(
					(IWorkspaceHandle) Workspace.ITEM_TYPE.createItemHandle(flows.getCurrentDeliverFlow(), null), null);
			final List<IComponentSyncContext> contexts = new ArrayList<IComponentSyncContext>();
			for (IComponentHandle component : connection.getComponents()) {
				final List<Object> sources = new ArrayList<Object>();
				if (target != null) {
					final List<Activity> outgoing = activities(repository, connection.compareTo(target, 0, Collections.emptyList(), null)
							.outgoingChangeSets(component), connection.configuration(component));
					sources.add((IOutgoingActivitySource) () -> outgoing);
					if (holds(target, component)) {
						final List<Activity> incoming = activities(repository, target.compareTo(connection, 0, Collections.emptyList(), null)
								.outgoingChangeSets(component), target.configuration(component));
						sources.add((IIncomingActivitySource) () -> incoming);
					}
				}
				// No suspended activity source is ever added to a component here, unlike the team
				// client, whose model also lists suspended change sets.
				contexts.add(() -> sources);
			}
			return () -> contexts.toArray(new IComponentSyncContext[contexts.size()]);
		} catch (TeamRepositoryException e) {
			throw new IllegalStateException(e);
		}
	}

	private static boolean holds(IWorkspaceConnection connection, IComponentHandle component) throws TeamRepositoryException {
		for (IComponentHandle held : connection.getComponents()) {
			if (held.getItemId().equals(component.getItemId())) {
				return true;
			}
		}
		return false;
	}

	/** One activity per change set, its changes by folder, paths taken in the configuration that holds them. */
	private static List<Activity> activities(ITeamRepository repository, List<IChangeSetHandle> changeSets, IConfiguration configuration)
			throws TeamRepositoryException {
		List<Activity> activities = new ArrayList<Activity>();
		for (IChangeSetHandle handle : changeSets) {
			IChangeSet changeSet = (IChangeSet) repository.itemManager().fetchCompleteItem(handle, IItemManager.DEFAULT, null);
			Activity activity = new Activity();
			for (IChange change : changeSet.changes()) {
				StringBuilder path = new StringBuilder();
				for (INameItemPair pair : configuration.determineAncestorsInHistory(
						Collections.singletonList(change.afterState() != null ? change.afterState() : change.beforeState()), null).get(0).getNameItemPairs()) {
					if (pair.getName() != null && !pair.getName().isEmpty()) {
						path.append('/').append(pair.getName());
					}
				}
				String folder = path.substring(0, path.lastIndexOf("/") + 1);
				activity.changes.computeIfAbsent(folder, key -> new ArrayList<Summary>()).add(new Summary(path.toString()));
			}
			activities.add(activity);
		}
		return activities;
	}

	private static class Activity implements IOutgoingRemoteActivity, IIncomingRemoteActivity {
		final Map<String, List<Summary>> changes = new LinkedHashMap<String, List<Summary>>();

		public List<?> getFolders() {
			List<Folder> folders = new ArrayList<Folder>();
			for (String path : changes.keySet()) {
				folders.add(new Folder(this, path));
			}
			return folders;
		}

		public List<?> getChanges(IOutgoingActivityFolder folder) {
			return changes.get(((Folder) folder).path);
		}

		public List<?> getChanges(IIncomingActivityFolder folder) {
			return changes.get(((Folder) folder).path);
		}
	}

	private static class Folder implements IOutgoingActivityFolder, IIncomingActivityFolder {
		final Activity activity;
		final String path;

		Folder(Activity activity, String path) {
			this.activity = activity;
			this.path = path;
		}

		public Activity getActivity() {
			return activity;
		}
	}

	private static class Summary implements IOutgoingRemoteChangeSummary, IIncomingRemoteChangeSummary {
		final String afterPath;

		Summary(String afterPath) {
			this.afterPath = afterPath;
		}

		public String getAfterPath() {
			return afterPath;
		}
	}
}
