// Stand-in for the team client's sharing manager: finds the sandboxes and the shareables in them.
package com.ibm.team.filesystem.client.internal;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import com.ibm.team.filesystem.client.ISandbox;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.runtime.IProgressMonitor;

import com.ibm.team.filesystem.client.FileSystemException;
import com.ibm.team.filesystem.client.ILocalChangeManager;
import com.ibm.team.filesystem.client.ILocation;
import com.ibm.team.filesystem.client.IMetadataProperties;
import com.ibm.team.filesystem.client.IShare;
import com.ibm.team.filesystem.client.IShareable;
import com.ibm.team.filesystem.client.ResourceType;

public class SharingManager {
	private static final SharingManager INSTANCE = new SharingManager();

	private final Map<File, Sandbox> sandboxes = new HashMap<File, Sandbox>();
	private final LocalChangeManager localChangeManager = new LocalChangeManager();

	public static SharingManager getInstance() {
		return INSTANCE;
	}

	/** The sandboxes found so far. */
	public synchronized Collection<ISandbox> getRegisteredSandboxes() {
		return new ArrayList<ISandbox>(sandboxes.values());
	}

	public ILocalChangeManager getLocalChangeManager() {
		return localChangeManager;
	}

	/** The nearest folder at or above the path that holds the sandbox metadata, or null. */
	public static File findSandboxRoot(File path) {
		for (File dir = path.getAbsoluteFile(); dir != null; dir = dir.getParentFile()) {
			if (new File(dir, Sandbox.METADATA).isFile()) {
				return dir;
			}
		}
		return null;
	}

	public synchronized Sandbox findSandbox(ILocation location) throws FileSystemException {
		File root = findSandboxRoot(new File(location.toOSString()));
		return root == null ? null : getSandbox(root);
	}

	/** The sandbox at the root, created when the root holds none yet. */
	public synchronized Sandbox getSandbox(File root) throws FileSystemException {
		Sandbox sandbox = sandboxes.get(root.getAbsoluteFile());
		if (sandbox == null) {
			sandbox = new Sandbox(root.getAbsoluteFile());
			sandboxes.put(root.getAbsoluteFile(), sandbox);
		}
		return sandbox;
	}

	/** Forgets the sandboxes at the roots: they are read again from disk when next asked for. */
	public synchronized void deregister(String[] roots) {
		for (String root : roots) {
			sandboxes.remove(new File(root).getAbsoluteFile());
		}
	}

	public IShareable findShareable(ILocation location, ResourceType type) throws FileSystemException {
		Sandbox sandbox = findSandbox(location);
		return new Shareable(sandbox, sandbox == null ? null : location.getLocationRelativeTo(sandbox.getRoot()).toString(), new File(location.toOSString()), type);
	}

	/** A file or folder of a sandbox, by its path relative to the sandbox root. */
	public static class Shareable implements IShareable {
		final Sandbox sandbox;
		final String path;
		private final File file;
		private final ResourceType type;

		Shareable(Sandbox sandbox, String path, File file, ResourceType type) {
			this.sandbox = sandbox;
			this.path = path;
			this.file = file;
			this.type = type;
		}

		public boolean exists(IProgressMonitor monitor) {
			return type == ResourceType.FOLDER ? file.isDirectory() : file.isFile();
		}

		public IShare getShare(IProgressMonitor monitor) {
			return sandbox == null ? null : sandbox.getShare(path);
		}

		public IMetadataProperties getMetadataProperties(IProgressMonitor monitor) throws FileSystemException {
			if (getShare(monitor) == null) {
				throw new FileSystemException("Not shared: " + file);
			}
			return () -> sandbox.getProperties(path);
		}
	}
}
