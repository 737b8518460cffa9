// Stand-in for the team client's local daemon: workspace, share and change set requests on in-memory repositories and sandboxes.
package com.ibm.team.filesystem.client.internal;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.IProgressMonitor;

import com.ibm.team.filesystem.client.rest.IFilesystemRestClient;
import com.ibm.team.filesystem.client.rest.parameters.ParmsComponentChange;
import com.ibm.team.filesystem.client.rest.parameters.ParmsCreateChangeSet;
import com.ibm.team.filesystem.client.rest.parameters.ParmsPutComponent;
import com.ibm.team.filesystem.client.rest.parameters.ParmsPutWorkspace;
import com.ibm.team.filesystem.client.rest.parameters.ParmsSandboxes;
import com.ibm.team.filesystem.client.rest.parameters.ParmsShare;
import com.ibm.team.filesystem.client.rest.parameters.ParmsShareRequest;
import com.ibm.team.filesystem.client.rest.parameters.ParmsWorkspace;
import com.ibm.team.filesystem.common.internal.rest.client.changeset.CreateResultDTO;
import com.ibm.team.filesystem.common.internal.rest.client.core.ConfigurationDescriptorDTO;
import com.ibm.team.filesystem.common.internal.rest.client.core.PathDTO;
import com.ibm.team.filesystem.common.internal.rest.client.core.ShareDTO;
import com.ibm.team.filesystem.common.internal.rest.client.core.WorkspaceComponentDTO;
import com.ibm.team.filesystem.common.internal.rest.client.core.WorkspaceDetailsDTO;
import com.ibm.team.filesystem.common.internal.rest.client.share.ShareOverlapDTO;
import com.ibm.team.filesystem.common.internal.rest.client.share.ShareResultDTO;
import com.ibm.team.filesystem.common.internal.rest.client.workspace.PutWorkspaceResultDTO;
import com.ibm.team.repository.client.IItemManager;
import com.ibm.team.repository.client.internal.TeamRepository;
import com.ibm.team.repository.common.IAuditableHandle;
import com.ibm.team.repository.common.IItem;
import com.ibm.team.repository.common.ItemNotFoundException;
import com.ibm.team.repository.common.TeamRepositoryException;
import com.ibm.team.repository.common.UUID;
import com.ibm.team.repository.common.validation.PropertyConstraintException;
import com.ibm.team.scm.client.IWorkspaceManager;
import com.ibm.team.scm.client.internal.WorkspaceConnection;
import com.ibm.team.scm.client.internal.WorkspaceManager;
import com.ibm.team.scm.common.IChangeSetHandle;
import com.ibm.team.scm.common.IComponent;
import com.ibm.team.scm.common.IComponentHandle;
import com.ibm.team.scm.common.IWorkspaceHandle;
import com.ibm.team.scm.common.internal.Component;
import com.ibm.team.process.common.internal.ProjectArea;
import com.ibm.team.repository.common.IItemType;
import com.ibm.team.repository.service.internal.Contributor;
import com.ibm.team.scm.common.internal.Workspace;

public class FilesystemRestClient implements IFilesystemRestClient {
	private static TeamRepository repository(String uri) throws ItemNotFoundException {
		TeamRepository repository = TeamRepository.get(uri);
		if (repository == null) {
			throw new ItemNotFoundException("No repository " + uri);
		}
		return repository;
	}

	private static WorkspaceConnection connection(ParmsWorkspace workspace) throws TeamRepositoryException {
		IWorkspaceManager manager = (IWorkspaceManager) repository(workspace.repositoryUrl).getClientLibrary(IWorkspaceManager.class);
		return (WorkspaceConnection) manager.getWorkspaceConnection((IWorkspaceHandle) Workspace.ITEM_TYPE.createItemHandle(UUID.valueOf(workspace.workspaceItemId), null), null);
	}

	private static IComponent component(String repositoryUrl, String itemId) throws TeamRepositoryException {
		return (IComponent) repository(repositoryUrl).fetchCompleteItem(Component.ITEM_TYPE.createItemHandle(UUID.valueOf(itemId), null), IItemManager.DEFAULT, null);
	}

	/** "addComponent" creates a component in the workspace; the name must not be used by another component. */
	public PutWorkspaceResultDTO postPutWorkspace(ParmsPutWorkspace parms, IProgressMonitor monitor) throws TeamRepositoryException {
		TeamRepository repository = repository(parms.workspace.repositoryUrl);
		WorkspaceConnection connection = connection(parms.workspace);
		List<ConfigurationDescriptorDTO> added = new ArrayList<ConfigurationDescriptorDTO>();
		for (ParmsComponentChange change : parms.configurationChanges.components) {
			if (!"addComponent".equals(change.cmd)) {
				throw new TeamRepositoryException("Unknown component change: " + change.cmd);
			}
			if (repository.getItems(IComponent.class).stream().anyMatch(component -> component.getName().equals(change.name))) {
				throw new PropertyConstraintException("A component named " + change.name + " exists already");
			}
			IComponent component = repository.getScmService().addComponent(connection.getWorkspace(), change.name);
			repository.track(component);
			((WorkspaceManager) repository.getClientLibrary(IWorkspaceManager.class)).setOwner(component, repository.loggedInContributor());
			added.add(new ConfigurationDescriptorDTO(component.getItemId().getUuidValue()));
		}
		return new PutWorkspaceResultDTO(added);
	}

	public void postPutComponent(ParmsPutComponent parms, IProgressMonitor monitor) throws TeamRepositoryException {
		TeamRepository repository = repository(parms.repositoryUrl);
		IComponent component = component(parms.repositoryUrl, parms.componentItemId);
		// The repository answers by item type: the owner is fetched under the type the parameters name.
		IItemType ownerType = Contributor.ITEM_TYPE.getName().equals(parms.newOwnerItemType) ? Contributor.ITEM_TYPE : ProjectArea.ITEM_TYPE;
		IItem owner = repository.fetchCompleteItem(ownerType.createItemHandle(UUID.valueOf(parms.newOwnerItemId), null), IItemManager.DEFAULT, monitor);
		if (!owner.getItemType().getName().equals(parms.newOwnerItemType) || !(owner instanceof IAuditableHandle)) {
			throw new ItemNotFoundException("No " + parms.newOwnerItemType + " " + parms.newOwnerItemId);
		}
		((WorkspaceManager) repository.getClientLibrary(IWorkspaceManager.class)).setOwner(component, (IAuditableHandle) owner);
	}

	/**
	 * Shares the folders into the component, unless one overlaps a share of its sandbox, and checks
	 * them in (with what they hold unless told otherwise) into one new change set per request.
	 */
	public ShareResultDTO postShare(ParmsShare parms, IProgressMonitor monitor) throws TeamRepositoryException {
		List<ShareOverlapDTO> overlaps = new ArrayList<ShareOverlapDTO>();
		for (ParmsShareRequest request : parms.shareRequests) {
			Sandbox sandbox = SharingManager.getInstance().getSandbox(new File(request.sandboxPath));
			for (String item : request.itemsToShare) {
				List<ShareDTO> overlapping = new ArrayList<ShareDTO>();
				for (Sandbox.Share share : sandbox.getShares()) {
					if (share.contains(item) || share.path.startsWith(item + "/")) {
						overlapping.add(new ShareDTO(new PathDTO(share.path.split("/"))));
					}
				}
				if (!overlapping.isEmpty()) {
					overlaps.add(new ShareOverlapDTO(overlapping));
				}
			}
		}
		List<String> committed = new ArrayList<String>();
		if (!overlaps.isEmpty()) {
			return new ShareResultDTO(overlaps, committed);
		}
		LocalChangeManager changes = (LocalChangeManager) SharingManager.getInstance().getLocalChangeManager();
		for (ParmsShareRequest request : parms.shareRequests) {
			WorkspaceConnection connection = connection(request.workspace);
			IComponent component = component(request.workspace.repositoryUrl, request.componentItemId);
			Sandbox sandbox = SharingManager.getInstance().getSandbox(new File(request.sandboxPath));
			List<WorkspaceConnection.PathChange> pathChanges = new ArrayList<WorkspaceConnection.PathChange>();
			for (String item : request.itemsToShare) {
				Sandbox.Share share = sandbox.addShare(item, request.workspace.repositoryUrl, connection.getWorkspace().getName(), component.getName());
				for (LocalChange change : changes.compute(sandbox, share, connection, component)) {
					if (parms.checkInNewShareChildren || change.path.equals(item)) {
						pathChanges.add(change.toPathChange());
					}
				}
			}
			IChangeSetHandle changeSet = connection.createChangeSet(component, "Share", false, monitor);
			connection.commit(component, changeSet, "Share", pathChanges);
			committed.add(changeSet.getItemId().getUuidValue());
		}
		return new ShareResultDTO(overlaps, committed);
	}

	public void postDeregisterSandbox(ParmsSandboxes parms, IProgressMonitor monitor) {
		SharingManager.getInstance().deregister(parms.sandboxPaths);
	}

	public CreateResultDTO postCreateChangeSet(ParmsCreateChangeSet parms, IProgressMonitor monitor) throws TeamRepositoryException {
		IComponentHandle component = component(parms.workspace.repositoryUrl, parms.componentItemId);
		return new CreateResultDTO(connection(parms.workspace).createChangeSet(component, parms.comment, parms.current, monitor).getItemId().getUuidValue());
	}

	public WorkspaceDetailsDTO getWorkspaceDetails(ParmsWorkspace workspace, IProgressMonitor monitor) throws TeamRepositoryException {
		TeamRepository repository = repository(workspace.repositoryUrl);
		WorkspaceConnection connection = connection(workspace);
		List<WorkspaceComponentDTO> components = new ArrayList<WorkspaceComponentDTO>();
		for (IComponentHandle handle : connection.getComponents()) {
			IComponent component = (IComponent) repository.fetchCompleteItem(handle, IItemManager.DEFAULT, monitor);
			String root = repository.getScmService().resolvePath(connection.getWorkspace(), component, "").getItemId().getUuidValue();
			components.add(new WorkspaceComponentDTO(component.getName(), component.getItemId().getUuidValue(), root));
		}
		return new WorkspaceDetailsDTO(components);
	}
}
