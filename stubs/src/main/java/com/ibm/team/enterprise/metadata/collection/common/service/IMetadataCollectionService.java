// Stand-in for the platform's metadata collection (scan) service.
package com.ibm.team.enterprise.metadata.collection.common.service;

import com.ibm.team.repository.common.TeamRepositoryException;
import com.ibm.team.scm.common.IVersionableHandle;
import com.ibm.team.scm.common.IWorkspace;
import com.ibm.team.scm.common.IWorkspaceHandle;

public interface IMetadataCollectionService {
	/** Scans the stream's files; the stream must hold the given key in its scan lock property. */
	void updateMetadataForStream(IWorkspace stream, boolean force, String scanlockKey) throws TeamRepositoryException;

	/** Scans the files in the states the stream holds. */
	void scanFiles(IWorkspaceHandle stream, IVersionableHandle[] files) throws TeamRepositoryException;

	/** Deletes the metadata the scans of the files saved. */
	void deleteFiles(IWorkspaceHandle stream, IVersionableHandle[] files) throws TeamRepositoryException;
}
