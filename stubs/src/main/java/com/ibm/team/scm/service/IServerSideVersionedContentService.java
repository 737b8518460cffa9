// Stand-in for the team server's versioned content service: a file state's bytes by content hash.
package com.ibm.team.scm.service;

import com.ibm.team.repository.common.TeamRepositoryException;
import com.ibm.team.repository.common.UUID;
import com.ibm.team.scm.common.IVersionableHandle;

import java.io.OutputStream;

public interface IServerSideVersionedContentService {
	void fetchContent(IVersionableHandle versionable, UUID contentHash, OutputStream out) throws TeamRepositoryException;
}
