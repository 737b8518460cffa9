// Stand-in for the platform's metadata collection helpers: a scan lock key unique to one scan of a stream.
package com.ibm.team.enterprise.internal.metadata.collection.utils;

import com.ibm.team.repository.common.UUID;
import com.ibm.team.scm.common.IWorkspace;

public class MetadataCollectionServiceUtil {
	public static String createScanlockKey(IWorkspace stream) {
		return stream.getItemId().getUuidValue() + "/" + UUID.generate().getUuidValue();
	}
}
