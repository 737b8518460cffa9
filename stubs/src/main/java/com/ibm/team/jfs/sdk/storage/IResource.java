// Stand-in for a JFS storage resource (or storage area): its URI, content, revision and deleted flag.
package com.ibm.team.jfs.sdk.storage;

import java.sql.Timestamp;

public interface IResource {
	String getUri();

	String getSlug();

	String getContent();

	String getRevisionId();

	Timestamp getModified();

	boolean isDeleted();
}
