// Stand-in for the team client's item fetcher.
package com.ibm.team.repository.client;

import java.util.Collection;
import java.util.List;

import org.eclipse.core.runtime.IProgressMonitor;

import com.ibm.team.repository.common.IItem;
import com.ibm.team.repository.common.IItemHandle;
import com.ibm.team.repository.common.TeamRepositoryException;

public interface IItemManager {
	/** The flags of a plain fetch. */
	int DEFAULT = 0;

	IItem fetchCompleteItem(IItemHandle handle, int flags, IProgressMonitor monitor) throws TeamRepositoryException;

	@SuppressWarnings("rawtypes")
	List fetchCompleteItems(List<? extends IItemHandle> handles, int flags, IProgressMonitor monitor) throws TeamRepositoryException;

	/** Items hold all their properties here, so a partial fetch is a complete one. */
	@SuppressWarnings("rawtypes")
	List fetchPartialItems(List<? extends IItemHandle> handles, int flags, Collection<String> properties, IProgressMonitor monitor) throws TeamRepositoryException;
}
