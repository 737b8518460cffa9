/*
 * Routes generic save and delete requests to the matching typed method of an
 * IMetadataScannerService, chosen by the runtime type of the argument. Each call first passes
 * through validate. It rejects null with IllegalArgumentException, and any type other than the
 * project, artifact and dependency kinds with TeamRepositoryException. The only state is the
 * scanner service given to the constructor, which every call reuses.
 */
package com.ibm.teampdp.metadata.scanner.service.adapter;

import com.ibm.team.enterprise.metadata.scanner.IExtendedItemLifecycleManager;
import com.ibm.team.repository.common.IItem;
import com.ibm.team.repository.common.IItemHandle;
import com.ibm.team.repository.common.TeamRepositoryException;
import com.ibm.teampdp.metadata.common.IArtifactItem;
import com.ibm.teampdp.metadata.common.IArtifactItemHandle;
import com.ibm.teampdp.metadata.common.IDependencyItem;
import com.ibm.teampdp.metadata.common.IDependencyItemHandle;
import com.ibm.teampdp.metadata.common.IProjectItem;
import com.ibm.teampdp.metadata.common.IProjectItemHandle;
import com.ibm.teampdp.metadata.scanner.common.IMetadataScannerService;

public class PTServiceLifecycleAdapter implements IExtendedItemLifecycleManager {

	// ==============================================================================
	// CONSTANTS
	// ==============================================================================

	// Set of constants
	public static final String copyright = "Licensed Materials - Property of Example Vendor\n"
			+ //$NON-NLS-1$
			"5725-H03\n" + //$NON-NLS-1$
			"(C) Copyright Example Vendor 2016.   All rights reserved.\n"
			+ //$NON-NLS-1$
			"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$

	/**
	 * Receives every save and delete; it is assigned only in the constructor.
	 */
	private IMetadataScannerService _scannerService;

	public PTServiceLifecycleAdapter(IMetadataScannerService scannerService) {
		this._scannerService = scannerService;
	}

	public IItemHandle save(IItem extendedItem) throws TeamRepositoryException {
		// Validation runs before dispatch, so an unsupported type raises an exception here instead
		// of reaching the null return below.
		validate(extendedItem);

		if (extendedItem instanceof IProjectItem) {

			return _scannerService.saveProjectItem((IProjectItem) extendedItem);
		}
		if (extendedItem instanceof IArtifactItem) {

			return _scannerService.saveArtifactItem((IArtifactItem) extendedItem);
		}
		if (extendedItem instanceof IDependencyItem) {
			return _scannerService.saveDependencyItem((IDependencyItem) extendedItem);
		}
		// Reached when the argument passed validate as a project, artifact or dependency handle
		// but is none of the full item interfaces, so nothing is saved.
		return null;
	}

	/**
	 * Checks the same three handle types as validate, so after validation succeeds exactly one
	 * branch runs.
	 */
	public void delete(IItemHandle itemHandle) throws TeamRepositoryException {
		validate(itemHandle);
		if (itemHandle instanceof IProjectItemHandle) {
			_scannerService.deleteProjectItem((IProjectItemHandle) itemHandle);
		} else if (itemHandle instanceof IArtifactItemHandle) {
			_scannerService.deleteArtifactItem((IArtifactItemHandle) itemHandle);
		} else if (itemHandle instanceof IDependencyItemHandle) {
			_scannerService.deleteDependencyItem((IDependencyItemHandle) itemHandle);
		}
	}

	/**
	 * Accepts any non-null project, artifact or dependency handle. For anything else, the
	 * exception message names the item's type as its namespace URI and name, separated by a slash.
	 */
	protected void validate(IItemHandle item)
			throws TeamRepositoryException {
		if (item == null) {
			throw new IllegalArgumentException("Cannot save null item"); //$NON-NLS-1$
		}
		if (item instanceof IProjectItemHandle) {
			return ;
		}
		if (item instanceof IArtifactItemHandle) {
			return ;
		}
		if (item instanceof IDependencyItemHandle) {
			return ;
		}
		throw new TeamRepositoryException("Cannot process item of type " + item.getItemType().getNamespaceURI()  + "/" +  item.getItemType().getName());   //$NON-NLS-1$
	}
}
