// Stand-in for the process component's client library: the project areas of the repository.
package com.ibm.team.process.client;

import java.util.List;

import org.eclipse.core.runtime.IProgressMonitor;

import com.ibm.team.repository.common.TeamRepositoryException;

public interface IProcessItemService {
	@SuppressWarnings("rawtypes")
	List findAllProjectAreas(List<String> properties, IProgressMonitor monitor) throws TeamRepositoryException;
}
