// Stand-in for the team client's versionable manager: fetches the states of files and folders.
package com.ibm.team.scm.client;

import com.ibm.team.repository.common.TeamRepositoryException;
import com.ibm.team.scm.common.IVersionable;
import com.ibm.team.scm.common.IVersionableHandle;

import java.util.List;

import org.eclipse.core.runtime.IProgressMonitor;

public interface IVersionableManager {
	/** The state the handle names. */
	IVersionable fetchCompleteState(IVersionableHandle state, IProgressMonitor monitor) throws TeamRepositoryException;

	/** The states the handles name, in their order. */
	List<IVersionable> fetchCompleteStates(List<IVersionableHandle> states, IProgressMonitor monitor) throws TeamRepositoryException;
}
