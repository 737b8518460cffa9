// Stand-in for the team client's file system entry point: the sharing manager and the content manager.
package com.ibm.team.filesystem.client;

import com.ibm.team.filesystem.client.internal.SharingManager;
import com.ibm.team.repository.client.ITeamRepository;
import com.ibm.team.repository.client.internal.TeamRepository;

public class FileSystemCore {
	/** Reads contents from the repository's scm. */
	public static IFileContentManager getContentManager(ITeamRepository repository) {
		return (file, content, out, monitor) -> ((TeamRepository) repository).getScmService().fetchContent(file, content.getHash(), out);
	}

	public static SharingManager getSharingManager() {
		return SharingManager.getInstance();
	}
}
