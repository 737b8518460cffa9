/*
 * Saves and deletes project, artifact and dependency items in the repository for the lifecycle
 * adapter. Every method follows the same two steps. It first fetches the repository item service
 * through getService from the hosting service framework. It then calls that service's
 * in-transaction save or delete with the item or handle it was given. Save methods cast the
 * returned handle to the matching handle type. Apart from the static logger the class holds no
 * state, and only the project and artifact methods write a debug line before reaching the
 * repository.
 */
package com.ibm.teampdp.metadata.scanner.service;

import com.ibm.team.repository.common.TeamRepositoryException;
import com.ibm.team.repository.service.AbstractService;
import com.ibm.team.repository.service.IRepositoryItemService;
import com.ibm.teampdp.metadata.common.IArtifactItem;
import com.ibm.teampdp.metadata.common.IArtifactItemHandle;
import com.ibm.teampdp.metadata.common.IDependencyItem;
import com.ibm.teampdp.metadata.common.IDependencyItemHandle;
import com.ibm.teampdp.metadata.common.IProjectItem;
import com.ibm.teampdp.metadata.common.IProjectItemHandle;
import com.ibm.teampdp.metadata.scanner.common.IMetadataScannerService;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/*
 * Class to interact with Jazz repository to save ProjectItems, ArtifactItems and DependencyItems
 * This service class is used by others service Adapter classes
 */
@SuppressWarnings("restriction")
public class PTMetadataScannerService extends AbstractService implements IMetadataScannerService {

	// ==============================================================================
	// CONSTANTS
	// ==============================================================================

	// Set of constants
	public static final String copyright = "Licensed Materials - Property of Example Vendor\n"
			+ //$NON-NLS-1$
			"5725-H03\n" + //$NON-NLS-1$
			"(C) Copyright Example Vendor 2017.   All rights reserved.\n"
			+ //$NON-NLS-1$
			"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$

	// Internal
	private static final Log _logger = LogFactory
			.getLog(PTMetadataScannerService.class);

	/**
	 * Save ProjectItem
	 */
	public IProjectItemHandle saveProjectItem(IProjectItem projectItem)
			throws TeamRepositoryException {

		// The message reads the item's name and location first, so a null projectItem fails here
		// with a NullPointerException before the repository is touched.
		_logger.debug(
				new StringBuilder("saveProjectItem(): ").append(projectItem.getName()) //$NON-NLS-1$
						.append(" in ").append(projectItem.getLocation()).toString()); //$NON-NLS-1$

		// The repository item service is looked up on every call rather than kept in a field, so
		// each method uses whatever instance getService returns at that moment.
		IRepositoryItemService itemRepoService = (IRepositoryItemService) getService(
				IRepositoryItemService.class);
		// The cast relies on the repository returning a handle of the same kind as the saved item.
		// This handle is what the lifecycle adapter's save passes back to its caller.
		return (IProjectItemHandle) itemRepoService.saveItemInTxn(projectItem);
	}

	/**
	 * Delete ProjectItem
	 */
	public void deleteProjectItem(IProjectItemHandle projectItemHandle)
			throws TeamRepositoryException {

		_logger.debug("deleteProjectItem()"); //$NON-NLS-1$
		IRepositoryItemService itemRepoService = (IRepositoryItemService) getService(
				IRepositoryItemService.class);
		// Deletion needs only the handle, so callers do not have to fetch the full item first.
		itemRepoService.deleteItemInTxn(projectItemHandle);
	}

	/**
	 * Save ArtifactItem
	 */
	public IArtifactItemHandle saveArtifactItem(IArtifactItem artifactItem)
			throws TeamRepositoryException {

		// Logs the artifact as name.type; for example, name ORDERS and type cbl give
		// "saveArtifactItem(): ORDERS.cbl".
		_logger.debug(new StringBuilder("saveArtifactItem(): ") //$NON-NLS-1$
				.append(artifactItem.getName()).append(".") //$NON-NLS-1$
				.append(artifactItem.getType()).toString());

		IRepositoryItemService itemRepoService = (IRepositoryItemService) getService(
				IRepositoryItemService.class);
		// Same cast rule as the project save: the returned handle must be an artifact item handle.
		return (IArtifactItemHandle) itemRepoService.saveItemInTxn(artifactItem);
	}

	/**
	 * Delete ArtifactItem
	 */
	public void deleteArtifactItem(IArtifactItemHandle artifactItemHandle)
			throws TeamRepositoryException {

		_logger.debug("deleteArtifactItem()"); //$NON-NLS-1$
		IRepositoryItemService itemRepoService = (IRepositoryItemService) getService(
				IRepositoryItemService.class);
		itemRepoService.deleteItemInTxn(artifactItemHandle);
	}

	/**
	 * Save DependencyItem
	 */
	public IDependencyItemHandle saveDependencyItem(
			IDependencyItem dependencyItem) throws TeamRepositoryException {

		// Unlike the project and artifact saves, no debug line is written here, so dependency
		// saves leave no trace in the log.
		IRepositoryItemService itemRepoService = (IRepositoryItemService) getService(
				IRepositoryItemService.class);
		return (IDependencyItemHandle) itemRepoService
				.saveItemInTxn(dependencyItem);
	}

	/*
	 * Delete DependencyItem
	 */
	public void deleteDependencyItem(IDependencyItemHandle dependencyItemHandle)
			throws TeamRepositoryException {

		// Same lookup-then-delete pattern as the other two delete methods.
		IRepositoryItemService itemRepoService = (IRepositoryItemService) getService(
				IRepositoryItemService.class);
		itemRepoService.deleteItemInTxn(dependencyItemHandle);
	}

}
