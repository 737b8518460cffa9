/*
 * Defines the strategy for choosing the change set that a share or a check-in goes into. Check-ins
 * return a holder so that the chosen handle travels together with a run-alone flag.
 */
package com.ibm.teampdp.cli.internal.subcommand.uploadsandbox.resolver;

import com.ibm.team.filesystem.client.ILocalChange;
import com.ibm.team.filesystem.client.ILocation;
import com.ibm.team.repository.common.TeamRepositoryException;
import com.ibm.team.scm.client.IWorkspaceConnection;
import com.ibm.team.scm.common.IChangeSetHandle;
import com.ibm.team.scm.common.IComponentHandle;

import java.util.List;

import org.eclipse.core.runtime.IProgressMonitor;

/**
 * Strategy to resolve to change set of a given resource change.
 */
public interface IChangeSetResolver {
	/**
	 * Copyright clause
	 */
	static final String copyright = "Licensed Materials - Property of Example Corp.\n(C) Copyright Example Corp. All rights reserved.";

	IChangeSetHandle getChangeSetForShareOperation(
			IWorkspaceConnection workspaceConnection,
			IComponentHandle componentHandle, List<ILocation> shareRoots,
			IProgressMonitor monitor) throws TeamRepositoryException;

	/**
	 * Implementations may create change sets in the workspace as a side effect; the affinity
	 * strategy does so whenever no change set is registered for the file or its related files.
	 */
	ChangeSetHolder getChangeSetForCheckinOperation(
			IWorkspaceConnection workspaceConnection,
			ILocalChange localChange, IProgressMonitor monitor)
			throws TeamRepositoryException;

	/**
	 * A mutable pair with public fields. In the affinity strategy, toBeRunAlone is true only for
	 * files that fall outside its design, model and source groups.
	 */
	public class ChangeSetHolder {
		public IChangeSetHandle handle;
		public boolean toBeRunAlone;
	}
}
