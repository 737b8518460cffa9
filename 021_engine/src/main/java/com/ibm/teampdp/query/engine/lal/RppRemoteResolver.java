package com.ibm.teampdp.query.engine.lal;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/**
 * Process-wide cache of remote artifacts keyed by design id. Entries are weak, so artifacts can
 * vanish once no caller holds them.
 */
public class RppRemoteResolver {
	public static final String copyright = "Licensed Materials - Property of IBM\n5725-H03\n(C) Copyright IBM Corp. 2016.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
	private static RppRemoteResolver _instance = null;
	private Map<String, WeakReference<RppRemoteArtifact>> _remoteResources = null;

	/**
	 * Get the singleton instance.
	 */
	public static RppRemoteResolver getInstance() {
		if (_instance == null) {
			_instance = new RppRemoteResolver();
			
		}
		return _instance;
	}

	/**
	 * Get the remote resources.
	 */
	private Map<String, WeakReference<RppRemoteArtifact>> getRemoteResources() {
		if (_remoteResources == null) {
			_remoteResources = new HashMap<String, WeakReference<RppRemoteArtifact>>();
		}
		return _remoteResources;
	}

	/**
	 * Get an artifact.
	 * 
	 * @param designId
	 */
	public RppRemoteArtifact getArtifact(String designId) {
		WeakReference<RppRemoteArtifact> weakReference = getRemoteResources()
				.get(designId);
		// get() is called twice; the artifact can be collected in between, so this may still
		// return null.
		if (weakReference != null && weakReference.get() != null) {
			return weakReference.get();
		}
		return null;
	}

	/**
	 * Add an artifact.
	 * 
	 * @param designId
	 * @param remoteArtifact
	 */
	public void putArtifact(String designId,
			RppRemoteArtifact remoteArtifact) {
		WeakReference<RppRemoteArtifact> weakReference = new WeakReference<RppRemoteArtifact>(
				remoteArtifact);

		getRemoteResources().put(designId, weakReference);
	}

	/**
	 * Empty the remote artifacts.
	 */
	public void clear() {
		// Clears the singleton's map, not necessarily this object's map if the two differ.
		RppRemoteResolver.getInstance().getRemoteResources().clear();
	}

	/**
	 * Dump the map content.
	 */
	public String dump() {
		StringBuilder buffer = new StringBuilder();
		for (Map.Entry<String, WeakReference<RppRemoteArtifact>> entry : getRemoteResources()
				.entrySet()) {
			buffer.append(entry.getKey()).append(", ");
			// Entries whose artifact was collected stay in the map and are reported as "no weak
			// reference".
			if (entry.getValue() != null) {
				RppRemoteArtifact remoteArtifact = entry.getValue().get();
				if (remoteArtifact != null) {
					buffer.append(remoteArtifact.getDocument().getId());
				} else
					buffer.append("no weak reference");
			} else {
				buffer.append("no value");
			}
			buffer.append("\n");
		}
		return buffer.toString();
	}

	/**
	 * Returns true if this map contains a still reachable artifact for the
	 * specified key.
	 * 
	 * @param designId
	 * @return true or false
	 */
	public boolean containsKey(String designId) {
		WeakReference<RppRemoteArtifact> weakReference = getRemoteResources()
				.get(designId);
		if (weakReference != null && weakReference.get() != null) {
			return true;
		}
		return false;
	}

	/**
	 * Returns the contents of an artifact as an array of bytes.
	 * 
	 * @param designId
	 */
	public byte[] getContents(String designId) {
		WeakReference<RppRemoteArtifact> weakReference = getRemoteResources()
				.get(designId);
		if (weakReference != null) {
			RppRemoteArtifact remoteArtifact = weakReference
					.get();
			if (remoteArtifact != null) {
				return remoteArtifact.getContents();
			}
		}
		return null;
	}
}
