// Stand-in for the platform's metadata collection service: checks the scan lock, then walks every file of the
// stream's components and records the scanned paths per stream.
package com.ibm.team.enterprise.internal.metadata.collection.service;

import com.ibm.team.enterprise.metadata.collection.common.service.IMetadataCollectionService;
import com.ibm.team.repository.common.TeamRepositoryException;
import com.ibm.team.repository.common.UUID;
import com.ibm.team.scm.common.IComponent;
import com.ibm.team.scm.common.IWorkspace;
import com.ibm.team.scm.service.internal.ScmService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MetadataCollectionService implements IMetadataCollectionService {
	private final ScmService scm;
	private final Map<UUID, List<String>> scanned = new HashMap<UUID, List<String>>();

	public MetadataCollectionService(ScmService scm) {
		this.scm = scm;
	}

	public void updateMetadataForStream(IWorkspace stream, boolean force, String scanlockKey) throws TeamRepositoryException {
		if (scanlockKey == null || !scanlockKey.equals(stream.getProperties().get("team.enterprise.scan.key"))) {
			throw new TeamRepositoryException("Stream " + stream.getName() + " is not locked for this scan");
		}
		List<String> paths = new ArrayList<String>();
		for (IComponent component : scm.getComponents(stream)) {
			for (String path : scm.getFilePaths(stream, component)) {
				paths.add(component.getName() + "/" + path);
			}
		}
		synchronized (scanned) {
			scanned.put(stream.getItemId(), paths);
		}
	}

	/** The component-relative paths of the files the last scan of the stream went through; null if never scanned. */
	public List<String> getScannedPaths(IWorkspace stream) {
		synchronized (scanned) {
			return scanned.get(stream.getItemId());
		}
	}
}
