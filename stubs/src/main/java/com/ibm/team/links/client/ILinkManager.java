// Stand-in for the links component's client library: finds the links that point at an item.
package com.ibm.team.links.client;

import com.ibm.team.links.common.IItemReference;
import com.ibm.team.links.common.IReferenceFactory;
import com.ibm.team.repository.common.TeamRepositoryException;

import org.eclipse.core.runtime.IProgressMonitor;

public interface ILinkManager {
	IReferenceFactory referenceFactory();

	ILinkQueryPage findLinksByTarget(String linkTypeId, IItemReference target, IProgressMonitor monitor) throws TeamRepositoryException;
}
