// Stand-in for the team platform's file content descriptor: the hash under which the content is stored.
package com.ibm.team.filesystem.common;

import com.ibm.team.repository.common.UUID;

public interface IFileContent {
	UUID getHash();

	/** The character encoding the content was checked in with. */
	String getCharacterEncoding();

	/** The size of the content in bytes; -1 when not known. */
	long getEstimatedConvertedLength();
}
