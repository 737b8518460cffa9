/*
 * Caches remote artifacts in a two-level hash map, from stream ID to artifact ID to a weak
 * reference, so an artifact stays reachable here only while other code still holds it strongly.
 * Both map levels are created lazily on first use. Every lookup goes through
 * getStreamRemoteResources, and lookups treat a reference cleared by the garbage collector exactly
 * like a missing key. An entry whose artifact was collected keeps its key until clear empties the
 * whole outer map or a later put replaces it.
 */
package com.ibm.teampdp.query.engine.service.lal;

import com.ibm.teampdp.query.engine.service.RppRemoteArtifact;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/**
 * <b>Architectural choice:</b> use weak references to remote artifacts in order
 * to minimize local resources. A strong hashmap keeps track of coordinates of
 * remote artifacts and works as an index and a weak value hashmap keeps track
 * of RppRemoteArtifact <br>
 * This local references will speed up resourceset resolution in design
 * converter as a java object can be build before returning the resourceset<br>
 * Remote resources coming from different streams are stored in different
 * maps
 * 
 */
public class RppRemoteResolver implements IRppRemoteResolver {

	public static final String copyright = "Licensed Materials - Property of IBM\n" + 
			"5725-H03\n" + 
			"(C) Copyright IBM Corp. 2016, 2017.   All rights reserved.\n" + 
			"US Government Users Restricted Rights - Use, duplication or disclosure " + 
			"restricted by GSA ADP Schedule Contract with IBM Corp.";
	
	private static RppRemoteResolver _instance = null;

	/**
	 * Singleton
	 */
	public static RppRemoteResolver getInstance() {
		if (_instance == null) {
			_instance = new RppRemoteResolver();
		}
		return _instance;
	}

	private Map<String, Map<String, WeakReference<RppRemoteArtifact>>> _remoteResources = null;

	private Map<String, Map<String, WeakReference<RppRemoteArtifact>>> getRemoteResources() {
		if (_remoteResources == null) {
			_remoteResources = new HashMap<String, Map<String, WeakReference<RppRemoteArtifact>>>();
		}
		return _remoteResources;
	}

	private Map<String, WeakReference<RppRemoteArtifact>> getStreamRemoteResources(String streamID) {
		Map<String, WeakReference<RppRemoteArtifact>> streamRemoteResources = getRemoteResources().get(streamID);
		if (streamRemoteResources == null) {
			streamRemoteResources = new HashMap<String, WeakReference<RppRemoteArtifact>>();
			// Reads as well as writes come through here, so querying a stream never stored before
			// leaves an empty inner map registered for it; that map adds no lines to dump.
			getRemoteResources().put(streamID, streamRemoteResources);
		}
		return streamRemoteResources;
	}

	@Override
	public RppRemoteArtifact getArtifact(String streamID, String artifactId) {
		WeakReference<RppRemoteArtifact> weakReference = getStreamRemoteResources(streamID).get(artifactId);
		// A reference whose artifact was collected yields null, just like an artifact ID that was
		// never stored.
		if ((weakReference == null) || (weakReference.get() == null)) {
			return null;
		}
		return weakReference.get();
	}

	@Override
	public void putArtifact(String streamID, String artifactId, RppRemoteArtifact remoteArtifact) {
		// The weak reference means this map never keeps the artifact alive by itself; a second put
		// with the same stream and artifact IDs replaces the earlier reference.
		WeakReference<RppRemoteArtifact> weakReference = new WeakReference<RppRemoteArtifact>(remoteArtifact);
		getStreamRemoteResources(streamID).put(artifactId, weakReference);
	}

	@Override
	public void clear() {
		// Empties the maps of the instance returned by getInstance, dropping every stream and
		// artifact at once.
		getInstance().getRemoteResources().clear();
	}

	@Override
	public String dump() {
		StringBuilder buffer = new StringBuilder();
		for (Map.Entry<String, Map<String, WeakReference<RppRemoteArtifact>>> streamEntry : getRemoteResources().entrySet()) {
			String streamID = streamEntry.getKey();
			Map<String, WeakReference<RppRemoteArtifact>> streamRemoteResources = streamEntry.getValue();
			for (Map.Entry<String, WeakReference<RppRemoteArtifact>> artifactEntry : streamRemoteResources.entrySet()) {
				String artifactId = artifactEntry.getKey();
				WeakReference<RppRemoteArtifact> weakReference = artifactEntry.getValue();
				// Each entry yields one line such as "S1, /p/a, X", where X is the artifact's
				// document ID, or "no weak reference" once the artifact was collected; stream and
				// entry order follow HashMap iteration and is not fixed.
				buffer.append(streamID).append(", ").append(artifactId).append(", ");
				if (weakReference != null) {
					RppRemoteArtifact remoteArtifact = weakReference.get();
					if (remoteArtifact != null) {
						buffer.append(remoteArtifact.getDocument().getId());
					} else {
						buffer.append("no weak reference");
					}
				} else {
					buffer.append("no value");
				}
				buffer.append("\n");
			}
		}
		return buffer.toString();
	}

	@Override
	public boolean containsKey(String streamID, String artifactId) {
		WeakReference<RppRemoteArtifact> weakReference = getStreamRemoteResources(streamID).get(artifactId);
		// Returns false once the artifact was collected, so true only means the artifact was still
		// alive at the moment of the call.
		if ((weakReference == null) || (weakReference.get() == null)) {
			return false;
		}
		return true;
	}

	@Override
	public byte[] getContents(String streamID, String artifactId) {
		WeakReference<RppRemoteArtifact> weakReference = getStreamRemoteResources(streamID).get(artifactId);
		if ((weakReference == null) || (weakReference.get() == null)) {
			return null;
		}
		return weakReference.get().getContents();
	}

}
