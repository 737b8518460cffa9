// Stand-in for the team client's check-in of local changes into change sets.
package com.ibm.team.filesystem.client.operations;

import org.eclipse.core.runtime.IProgressMonitor;

import com.ibm.team.filesystem.client.ILocalChange;
import com.ibm.team.repository.common.TeamRepositoryException;
import com.ibm.team.scm.common.IChangeSetHandle;

public interface ICheckinOperation {
	/** Queues the changes for the change set (null: the component's current one, or a new one with the comment). */
	void requestCheckin(ILocalChange[] changes, IChangeSetHandle changeSet, String comment, IProgressMonitor monitor);

	void run(IProgressMonitor monitor) throws TeamRepositoryException;
}
