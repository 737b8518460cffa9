// Stand-in for the team client's sandbox: its shares and local file properties are kept in a metadata file at the sandbox root.
package com.ibm.team.filesystem.client.internal;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.ibm.team.filesystem.client.FileSystemException;
import com.ibm.team.filesystem.client.ILocation;
import com.ibm.team.filesystem.client.IShare;
import com.ibm.team.filesystem.client.ISandbox;
import com.ibm.team.filesystem.client.ISharingDescriptor;
import com.ibm.team.repository.client.internal.TeamRepository;
import com.ibm.team.repository.common.TeamRepositoryException;
import com.ibm.team.scm.client.IWorkspaceManager;
import com.ibm.team.scm.common.IWorkspaceHandle;
import com.ibm.team.scm.common.dto.IWorkspaceSearchCriteria;

public class Sandbox implements ISandbox {
	public static final String METADATA = ".sandbox.json";

	/** A shared folder, by its path under the sandbox root. */
	public static class Share implements IShare, ISharingDescriptor {
		public String path;
		String repository;
		String workspace;
		String component;

		public ISharingDescriptor getSharingDescriptor() {
			return this;
		}

		public String getRepositoryUri() {
			return repository;
		}

		public String getWorkspaceName() {
			return workspace;
		}

		public String getComponentName() {
			return component;
		}

		public IWorkspaceHandle getConnectionHandle() {
			TeamRepository connected = TeamRepository.get(repository);
			if (connected == null) {
				return null;
			}
			try {
				List<IWorkspaceHandle> found = ((IWorkspaceManager) connected.getClientLibrary(IWorkspaceManager.class))
						.findWorkspaces(IWorkspaceSearchCriteria.FACTORY.newInstance().setKind(2).setExactName(workspace), 1, null);
				return found.isEmpty() ? null : found.get(0);
			} catch (TeamRepositoryException e) {
				throw new IllegalStateException(e);
			}
		}

		boolean contains(String relativePath) {
			return relativePath.equals(path) || relativePath.startsWith(path + "/");
		}
	}

	private static class Metadata {
		List<Share> shares = new ArrayList<Share>();
		Map<String, Map<String, String>> properties = new TreeMap<String, Map<String, String>>();
	}

	private final File root;
	private final Metadata metadata;

	Sandbox(File root) throws FileSystemException {
		this.root = root;
		File file = new File(root, METADATA);
		if (!file.isFile()) {
			metadata = new Metadata();
			return;
		}
		try (Reader reader = Files.newBufferedReader(file.toPath(), StandardCharsets.UTF_8)) {
			metadata = new Gson().fromJson(reader, Metadata.class);
		} catch (IOException | RuntimeException e) {
			throw new FileSystemException("Cannot read " + file + ": " + e.getMessage());
		}
	}

	public ILocation getRoot() {
		return new PathLocation(root.getPath());
	}

	public File getRootFile() {
		return root;
	}

	public List<Share> getShares() {
		return metadata.shares;
	}

	/** The share holding the path (relative to the root, "/"-separated), or null. */
	public Share getShare(String relativePath) {
		for (Share share : metadata.shares) {
			if (share.contains(relativePath)) {
				return share;
			}
		}
		return null;
	}

	public Share addShare(String path, String repository, String workspace, String component) throws FileSystemException {
		Share share = new Share();
		share.path = path;
		share.repository = repository;
		share.workspace = workspace;
		share.component = component;
		metadata.shares.add(share);
		save();
		return share;
	}

	public Map<String, String> getProperties(String relativePath) {
		Map<String, String> properties = metadata.properties.get(relativePath);
		return properties == null ? new TreeMap<String, String>() : new TreeMap<String, String>(properties);
	}

	public void setProperties(String relativePath, Map<String, String> properties) throws FileSystemException {
		metadata.properties.put(relativePath, new TreeMap<String, String>(properties));
		save();
	}

	private void save() throws FileSystemException {
		try (Writer writer = Files.newBufferedWriter(new File(root, METADATA).toPath(), StandardCharsets.UTF_8)) {
			new GsonBuilder().setPrettyPrinting().create().toJson(metadata, writer);
		} catch (IOException e) {
			throw new FileSystemException("Cannot write the sandbox metadata: " + e.getMessage());
		}
	}
}
