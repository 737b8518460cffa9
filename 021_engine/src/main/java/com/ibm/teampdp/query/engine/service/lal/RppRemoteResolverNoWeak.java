/*
 * Caches remote artifacts in a two-level hash map, from stream ID to artifact ID to artifact,
 * holding them strongly, so every stored entry stays until clear empties the outer map or a later
 * put replaces it. Both levels are created lazily, and each read or write goes through
 * getStreamRemoteResources, which registers an empty inner map for any stream not seen before.
 * Presence and content lookups count a key only when its stored artifact is non-null.
 */
package com.ibm.teampdp.query.engine.service.lal;

import com.ibm.teampdp.query.engine.service.RppRemoteArtifact;

import java.util.HashMap;
import java.util.Map;

/**
 * <b>Architectural choice:</b> No weak references to remote artifacts.
 * Simple encapsulation of an hashmap<br>
 * Remote resources coming from different streams are stored in different
 * maps
 * 
 **/
public class RppRemoteResolverNoWeak implements IRppRemoteResolver {

	public static final String copyright = "Licensed Materials - Property of IBM\n" + 
			"5725-H03\n" + 
			"(C) Copyright IBM Corp. 2017.   All rights reserved.\n" + 
			"US Government Users Restricted Rights - Use, duplication or disclosure " + 
			"restricted by GSA ADP Schedule Contract with IBM Corp.";

	private static RppRemoteResolverNoWeak _instance = null;

	/**
	 * Singleton
	 */
	public static RppRemoteResolverNoWeak getInstance() {
		if (_instance == null) {
			_instance = new RppRemoteResolverNoWeak();
		}
		return _instance;
	}

	private Map<String, Map<String, RppRemoteArtifact>> _remoteResources = null;

	private Map<String, Map<String, RppRemoteArtifact>> getRemoteResources() {
		if (_remoteResources == null) {
			_remoteResources = new HashMap<String, Map<String, RppRemoteArtifact>>();
		}
		return _remoteResources;
	}

	private Map<String, RppRemoteArtifact> getStreamRemoteResources(String streamID) {
		Map<String, RppRemoteArtifact> streamRemoteResources = getRemoteResources().get(streamID);
		if (streamRemoteResources == null) {
			streamRemoteResources = new HashMap<String, RppRemoteArtifact>();
			getRemoteResources().put(streamID, streamRemoteResources);
		}
		return streamRemoteResources;
	}

	@Override
	public RppRemoteArtifact getArtifact(String streamID, String artifactId) {
		// Returns null both for an unknown artifact ID and for one stored with a null artifact.
		return getStreamRemoteResources(streamID).get(artifactId);
	}

	@Override
	public void putArtifact(String streamID, String artifactId, RppRemoteArtifact remoteArtifact) {
		// A null artifact is stored as given, but containsKey and getContents then treat that key
		// as absent.
		getStreamRemoteResources(streamID).put(artifactId, remoteArtifact);
	}

	@Override
	public void clear() {
		// Empties the maps of the instance returned by getInstance, dropping every stream at once.
		getInstance().getRemoteResources().clear();
	}

	@Override
	public String dump() {
		StringBuilder buffer = new StringBuilder();
		int index = 0;
		for (Map.Entry<String, Map<String, RppRemoteArtifact>> streamEntry : getRemoteResources().entrySet()) {
			String streamID = streamEntry.getKey();
			Map<String, RppRemoteArtifact> streamRemoteResources = streamEntry.getValue();
			for (Map.Entry<String, RppRemoteArtifact> artifactEntry : streamRemoteResources.entrySet()) {
				String artifactId = artifactEntry.getKey();
				RppRemoteArtifact remoteArtifact = artifactEntry.getValue();
				// Lines are numbered from 0 across all streams, for example "0, S1, /p/a, X" then
				// "1, S1, /p/b, X"; order follows HashMap iteration, and a null value prints "no
				// weak reference".
				buffer.append(index++).append(", ").append(streamID).append(", ").append(artifactId).append(", ");
				if (remoteArtifact != null) {
					buffer.append(remoteArtifact.getDocument().getId());
				} else {
					buffer.append("no weak reference");
				}
				buffer.append("\n");
			}
		}
		return buffer.toString();
	}

	@Override
	public boolean containsKey(String streamID, String artifactId) {
		RppRemoteArtifact rppRemoteArtifact = getStreamRemoteResources(streamID).get(artifactId);
		if (rppRemoteArtifact != null) {
			return true;
		}
		return false;
	}

	@Override
	public byte[] getContents(String streamID, String artifactId) {
		RppRemoteArtifact rppRemoteArtifact = getStreamRemoteResources(streamID).get(artifactId);
		if (rppRemoteArtifact != null) {
			return rppRemoteArtifact.getContents();
		}
		return null;
	}

}
