// Stand-in for the team client's local daemon interface (workspace, share and change set requests).
package com.ibm.team.filesystem.client.rest;

import org.eclipse.core.runtime.IProgressMonitor;

import com.ibm.team.filesystem.client.rest.parameters.ParmsCreateChangeSet;
import com.ibm.team.filesystem.client.rest.parameters.ParmsPutComponent;
import com.ibm.team.filesystem.client.rest.parameters.ParmsPutWorkspace;
import com.ibm.team.filesystem.client.rest.parameters.ParmsSandboxes;
import com.ibm.team.filesystem.client.rest.parameters.ParmsShare;
import com.ibm.team.filesystem.client.rest.parameters.ParmsWorkspace;
import com.ibm.team.filesystem.common.internal.rest.client.changeset.CreateResultDTO;
import com.ibm.team.filesystem.common.internal.rest.client.core.WorkspaceDetailsDTO;
import com.ibm.team.filesystem.common.internal.rest.client.share.ShareResultDTO;
import com.ibm.team.filesystem.common.internal.rest.client.workspace.PutWorkspaceResultDTO;
import com.ibm.team.repository.common.TeamRepositoryException;

public interface IFilesystemRestClient {
	PutWorkspaceResultDTO postPutWorkspace(ParmsPutWorkspace parms, IProgressMonitor monitor) throws TeamRepositoryException;

	void postPutComponent(ParmsPutComponent parms, IProgressMonitor monitor) throws TeamRepositoryException;

	ShareResultDTO postShare(ParmsShare parms, IProgressMonitor monitor) throws TeamRepositoryException;

	void postDeregisterSandbox(ParmsSandboxes parms, IProgressMonitor monitor) throws TeamRepositoryException;

	CreateResultDTO postCreateChangeSet(ParmsCreateChangeSet parms, IProgressMonitor monitor) throws TeamRepositoryException;

	WorkspaceDetailsDTO getWorkspaceDetails(ParmsWorkspace workspace, IProgressMonitor monitor) throws TeamRepositoryException;
}
