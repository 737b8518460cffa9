/*
 * Declares a store of remote artifacts addressed by a stream ID plus an artifact ID, so one
 * artifact ID can name different artifacts in different streams; callers put artifacts, look them
 * up, test presence, read their bytes, dump the store as text or empty it.
 */
package com.ibm.teampdp.query.engine.service.lal;

import com.ibm.teampdp.query.engine.service.RppRemoteArtifact;

/**
 * Protocol to access remote artifacts. The main operations are:
 * <ul>
 * <li>getArtifact(streamID, artifactID)</li>
 * <li>putArtifact(streamID, artifactID, remoteArtifact)</li>
 * </ul>
 *
 */
public interface IRppRemoteResolver {
	
	public static final String copyright = "Licensed Materials - Property of IBM\n" + 
			"5725-H03\n" + 
			"(C) Copyright IBM Corp. 2017.   All rights reserved.\n" + 
			"US Government Users Restricted Rights - Use, duplication or disclosure " + 
			"restricted by GSA ADP Schedule Contract with IBM Corp.";

	public RppRemoteArtifact getArtifact(String streamID, String artifactId);
	
	public void putArtifact(String streamID, String artifactId, RppRemoteArtifact remoteArtifact);
	
	public void clear();
	
	public String dump();
	
	public boolean containsKey(String streamID, String artifactId);

	public byte[] getContents(String streamID, String artifactId);


}
