// Stand-in for the team platform's file content descriptor.
package com.ibm.team.filesystem.common.internal;

import com.ibm.team.filesystem.common.IFileContent;
import com.ibm.team.repository.common.UUID;

public class FileContent implements IFileContent {
	private final UUID hash;
	private final long rawLength;

	public FileContent(UUID hash, long rawLength) {
		this.hash = hash;
		this.rawLength = rawLength;
	}

	public UUID getHash() {
		return hash;
	}

	public long getRawLength() {
		return rawLength;
	}
}
