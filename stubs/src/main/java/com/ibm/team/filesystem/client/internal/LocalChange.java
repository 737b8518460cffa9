// Stand-in for the team client's local change of a shared file or folder.
package com.ibm.team.filesystem.client.internal;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import com.ibm.team.filesystem.client.ILocalChange;
import com.ibm.team.filesystem.client.ILocation;
import com.ibm.team.filesystem.client.IRelativeLocation;
import com.ibm.team.filesystem.client.FileSystemException;
import com.ibm.team.scm.client.internal.WorkspaceConnection;
import com.ibm.team.scm.common.IComponent;
import com.ibm.team.scm.common.IComponentHandle;

public class LocalChange implements ILocalChange {
	public enum Kind {
		ADD, CONTENT, PROPERTY, DELETE
	}

	final Sandbox sandbox;
	final WorkspaceConnection connection;
	final IComponent component;
	/** Relative to the sandbox root, and relative to the component root. */
	final String path;
	final String componentPath;
	final Kind kind;
	final boolean folder;

	LocalChange(Sandbox sandbox, WorkspaceConnection connection, IComponent component, String path, String componentPath, Kind kind, boolean folder) {
		this.sandbox = sandbox;
		this.connection = connection;
		this.component = component;
		this.path = path;
		this.componentPath = componentPath;
		this.kind = kind;
		this.folder = folder;
	}

	public boolean isType(int type) {
		int bit = kind == Kind.ADD ? ADDITION : kind == Kind.CONTENT ? CONTENT_CHANGE : kind == Kind.DELETE ? DELETION : PROPERTY_CHANGE;
		return (type & bit) != 0;
	}

	public IRelativeLocation getPath() {
		return new RelativeLocation(path.split("/"));
	}

	public IComponentHandle getComponent() {
		return component;
	}

	public ILocation getSandboxRoot() {
		return sandbox.getRoot();
	}

	/** What to check in: the file or folder as it stands on disk, or its deletion. */
	WorkspaceConnection.PathChange toPathChange() throws FileSystemException {
		if (kind == Kind.DELETE) {
			return new WorkspaceConnection.PathChange(componentPath, folder, null, null);
		}
		try {
			byte[] content = folder ? null : Files.readAllBytes(new File(sandbox.getRootFile(), path).toPath());
			return new WorkspaceConnection.PathChange(componentPath, folder, content, sandbox.getProperties(path));
		} catch (IOException e) {
			throw new FileSystemException("Cannot read " + path + ": " + e.getMessage());
		}
	}

	@Override
	public String toString() {
		return kind.name().toLowerCase() + " /" + path;
	}
}
