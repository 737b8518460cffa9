// Stand-in for the team client's file content manager: reads a file state's content from the repository.
package com.ibm.team.filesystem.client;

import com.ibm.team.filesystem.common.IFileContent;
import com.ibm.team.filesystem.common.IFileItemHandle;
import com.ibm.team.repository.common.TeamRepositoryException;

import java.io.OutputStream;

import org.eclipse.core.runtime.IProgressMonitor;

public interface IFileContentManager {
	void retrieveContent(IFileItemHandle file, IFileContent content, OutputStream out, IProgressMonitor monitor) throws TeamRepositoryException;
}
