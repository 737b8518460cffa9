// Stand-in for the team server's item query result: the handles found, read page by page.
package com.ibm.team.repository.service;

import com.ibm.team.repository.common.IItemHandle;

public interface IItemQueryResult {
	boolean hasNext();

	/** The next handles, at most pageSize of them. */
	IItemHandle[] nextHandles(int pageSize);

	void close();
}
