// Stand-in for the team client's context of a client library: its repository and the server's service interfaces.
package com.ibm.team.repository.client.util;

import com.ibm.team.repository.client.ITeamRepository;
import com.ibm.team.repository.common.TeamRepositoryException;

import org.eclipse.core.runtime.IProgressMonitor;

public interface IClientLibraryContext {
	/** A call of the server's services, run by callCancelableService. */
	interface IServiceRunnable {
		Object run(IProgressMonitor monitor) throws TeamRepositoryException;
	}

	ITeamRepository teamRepository();

	Object getServiceInterface(Class<?> serviceInterface);

	Object callCancelableService(IServiceRunnable runnable, IProgressMonitor monitor) throws TeamRepositoryException;
}
