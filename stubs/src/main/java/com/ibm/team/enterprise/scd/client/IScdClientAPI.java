// Stand-in for the enterprise extensions' source code data client library: scans files of a stream, deletes their data.
package com.ibm.team.enterprise.scd.client;

import com.ibm.team.filesystem.common.IFileItemHandle;
import com.ibm.team.repository.common.TeamRepositoryException;
import com.ibm.team.scm.common.IVersionableHandle;
import com.ibm.team.scm.common.IWorkspaceHandle;

import org.eclipse.core.runtime.IProgressMonitor;

public interface IScdClientAPI {
	void scanFiles(IVersionableHandle[] files, IWorkspaceHandle stream, boolean force) throws TeamRepositoryException;

	void deleteSourceCodeData(IWorkspaceHandle stream, IFileItemHandle[] files, boolean force, int mode, IProgressMonitor monitor)
			throws TeamRepositoryException;
}
