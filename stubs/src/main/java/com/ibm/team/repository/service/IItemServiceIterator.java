// Stand-in for the team server's iterator over fetched items.
package com.ibm.team.repository.service;

import com.ibm.team.repository.common.IItem;
import com.ibm.team.repository.common.TeamRepositoryException;

public interface IItemServiceIterator {
	boolean hasNext();

	IItem next() throws TeamRepositoryException;
}
