// Stand-in for the platform's metadata scanner API: saves and deletes the items a scanner extension adds.
package com.ibm.team.enterprise.metadata.scanner;

import com.ibm.team.repository.common.IItem;
import com.ibm.team.repository.common.IItemHandle;
import com.ibm.team.repository.common.TeamRepositoryException;

public interface IExtendedItemLifecycleManager {
	IItemHandle save(IItem extendedItem) throws TeamRepositoryException;

	void delete(IItemHandle itemHandle) throws TeamRepositoryException;
}
