// Stand-in for the team client's tracker of sandbox changes: each share's files compared with the states its workspace holds.
package com.ibm.team.filesystem.client.internal;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.stream.Stream;

import org.eclipse.core.runtime.IProgressMonitor;

import com.ibm.team.filesystem.client.FileSystemException;
import com.ibm.team.filesystem.client.ILocalChange;
import com.ibm.team.filesystem.client.ILocalChangeManager;
import com.ibm.team.filesystem.client.ISandbox;
import com.ibm.team.repository.common.IItemHandle;
import com.ibm.team.repository.common.TeamRepositoryException;
import com.ibm.team.scm.client.internal.WorkspaceConnection;
import com.ibm.team.scm.client.internal.WorkspaceManager;
import com.ibm.team.scm.common.IComponent;
import com.ibm.team.scm.common.IComponentHandle;
import com.ibm.team.scm.common.IContextHandle;
import com.ibm.team.scm.common.IVersionable;
import com.ibm.team.scm.common.internal.Versionable;

public class LocalChangeManager implements ILocalChangeManager {
	private final Map<String, List<LocalChange>> pending = new HashMap<String, List<LocalChange>>();

	private static String key(Sandbox sandbox, IItemHandle workspace, IItemHandle component) {
		return sandbox.getRootFile() + "|" + workspace.getItemId() + "|" + component.getItemId();
	}

	public synchronized void refreshChanges(ISandbox[] sandboxes, RefreshType type, IProgressMonitor monitor) throws FileSystemException {
		try {
			refresh(sandboxes);
		} catch (TeamRepositoryException e) {
			throw e instanceof FileSystemException ? (FileSystemException) e : new FileSystemException(e.getMessage(), e);
		}
	}

	private void refresh(ISandbox[] sandboxes) throws TeamRepositoryException {
		for (ISandbox each : sandboxes) {
			Sandbox sandbox = (Sandbox) each;
			pending.keySet().removeIf(key -> key.startsWith(sandbox.getRootFile() + "|"));
			for (Sandbox.Share share : sandbox.getShares()) {
				WorkspaceConnection connection = WorkspaceManager.connect(share.getRepositoryUri(), share.getWorkspaceName());
				IComponent component = connection.findComponent(share.getComponentName());
				pending.computeIfAbsent(key(sandbox, connection.getWorkspace(), component), key -> new ArrayList<LocalChange>())
						.addAll(compute(sandbox, share, connection, component));
			}
		}
	}

	public synchronized void syncPendingChanges(IContextHandle workspace, IComponentHandle component, ISandbox sandbox, IProgressMonitor monitor) throws FileSystemException {
		try {
			sync(workspace, component, (Sandbox) sandbox);
		} catch (TeamRepositoryException e) {
			throw e instanceof FileSystemException ? (FileSystemException) e : new FileSystemException(e.getMessage(), e);
		}
	}

	private void sync(IContextHandle workspace, IComponentHandle component, Sandbox sandbox) throws TeamRepositoryException {
		List<LocalChange> changes = new ArrayList<LocalChange>();
		for (Sandbox.Share share : sandbox.getShares()) {
			WorkspaceConnection connection = WorkspaceManager.connect(share.getRepositoryUri(), share.getWorkspaceName());
			IComponent shared = connection.findComponent(share.getComponentName());
			if (connection.getWorkspace().getItemId().equals(workspace.getItemId()) && shared != null && shared.getItemId().equals(component.getItemId())) {
				changes.addAll(compute(sandbox, share, connection, shared));
			}
		}
		pending.put(key(sandbox, workspace, component), changes);
	}

	public synchronized ILocalChange[] getPendingChanges(IContextHandle workspace, IComponentHandle component, ISandbox sandbox) {
		List<LocalChange> changes = pending.get(key((Sandbox) sandbox, workspace, component));
		return changes == null ? new ILocalChange[0] : changes.toArray(new ILocalChange[changes.size()]);
	}

	synchronized void checkedIn(LocalChange change) {
		for (List<LocalChange> changes : pending.values()) {
			changes.remove(change);
		}
	}

	/** The share's changes, parents before children, deletions last. */
	List<LocalChange> compute(Sandbox sandbox, Sandbox.Share share, WorkspaceConnection connection, IComponent component) throws TeamRepositoryException {
		if (component == null) {
			throw new FileSystemException("No component " + share.getComponentName() + " in workspace " + share.getWorkspaceName());
		}
		Map<String, IVersionable> remote = connection.states(component);
		String parent = share.path.substring(0, share.path.lastIndexOf('/') + 1);
		String shareRoot = share.path.substring(parent.length());
		List<LocalChange> changes = new ArrayList<LocalChange>();
		Path root = sandbox.getRootFile().toPath();
		Map<String, Boolean> local = new TreeMap<String, Boolean>();
		try (Stream<Path> files = Files.walk(new File(sandbox.getRootFile(), share.path).toPath())) {
			files.forEach(file -> local.put(root.relativize(file).toString().replace(File.separatorChar, '/'), Files.isDirectory(file)));
		} catch (IOException e) {
			throw new FileSystemException("Cannot read the share " + share.path + ": " + e.getMessage());
		}
		for (Map.Entry<String, Boolean> entry : local.entrySet()) {
			String path = entry.getKey();
			boolean folder = entry.getValue();
			IVersionable state = remote.remove(path.substring(parent.length()));
			LocalChange.Kind kind = null;
			if (state == null) {
				kind = LocalChange.Kind.ADD;
			} else if (!folder && !Arrays.equals(read(sandbox, path), connection.content(state))) {
				kind = LocalChange.Kind.CONTENT;
			} else if (!sandbox.getProperties(path).equals(((Versionable) state).getProperties())) {
				kind = LocalChange.Kind.PROPERTY;
			}
			if (kind != null) {
				changes.add(new LocalChange(sandbox, connection, component, path, path.substring(parent.length()), kind, folder));
			}
		}
		List<String> deleted = new ArrayList<String>(remote.keySet());
		for (int i = deleted.size() - 1; i >= 0; i--) {
			String path = deleted.get(i);
			if (path.equals(shareRoot) || path.startsWith(shareRoot + "/")) {
				changes.add(new LocalChange(sandbox, connection, component, parent + path, path, LocalChange.Kind.DELETE, !(remote.get(path) instanceof com.ibm.team.filesystem.common.IFileItem)));
			}
		}
		return changes;
	}

	private static byte[] read(Sandbox sandbox, String path) throws FileSystemException {
		try {
			return Files.readAllBytes(new File(sandbox.getRootFile(), path).toPath());
		} catch (IOException e) {
			throw new FileSystemException("Cannot read " + path + ": " + e.getMessage());
		}
	}
}
