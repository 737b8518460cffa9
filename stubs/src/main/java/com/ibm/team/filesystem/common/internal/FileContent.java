// Stand-in for the team platform's file content descriptor: the content's hash, encoding and size.
package com.ibm.team.filesystem.common.internal;

import com.ibm.team.filesystem.common.IFileContent;
import com.ibm.team.repository.common.UUID;

public class FileContent implements IFileContent {
	private final UUID hash;

	private final String characterEncoding;

	private final long length;

	public FileContent(UUID hash, String characterEncoding, long length) {
		this.hash = hash;
		this.characterEncoding = characterEncoding;
		this.length = length;
	}

	public long getEstimatedConvertedLength() {
		return length;
	}

	public String getCharacterEncoding() {
		return characterEncoding;
	}

	public UUID getHash() {
		return hash;
	}
}
