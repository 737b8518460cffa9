// Stand-in for the team platform's file content descriptor.
package com.ibm.team.filesystem.common.internal;

import com.ibm.team.filesystem.common.IFileContent;
import com.ibm.team.repository.common.UUID;

public class FileContent implements IFileContent {
	private final UUID hash;

	public FileContent(UUID hash) {
		this.hash = hash;
	}

	public UUID getHash() {
		return hash;
	}
}
