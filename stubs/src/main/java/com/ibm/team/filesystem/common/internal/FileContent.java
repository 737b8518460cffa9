// Stand-in for the team platform's file content descriptor.
package com.ibm.team.filesystem.common.internal;

import com.ibm.team.filesystem.common.IFileContent;
import com.ibm.team.repository.common.UUID;

public class FileContent implements IFileContent {
	private final UUID hash;

	private final String characterEncoding;

	public FileContent(UUID hash) {
		this(hash, "UTF-8");
	}

	public FileContent(UUID hash, String characterEncoding) {
		this.hash = hash;
		this.characterEncoding = characterEncoding;
	}

	public String getCharacterEncoding() {
		return characterEncoding;
	}

	public UUID getHash() {
		return hash;
	}
}
