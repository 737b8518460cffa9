// Stand-in for the enterprise extensions' client library of system definitions.
package com.ibm.team.enterprise.systemdefinition.client;

import org.eclipse.core.runtime.IProgressMonitor;

import com.ibm.team.enterprise.systemdefinition.common.ILanguageDefinition;
import com.ibm.team.enterprise.systemdefinition.common.IResourceDefinition;
import com.ibm.team.enterprise.systemdefinition.common.ISystemDefinition;
import com.ibm.team.repository.common.TeamRepositoryException;
import com.ibm.team.repository.common.UUID;

public interface ISystemDefinitionClient {
	String[] getLanguageDefinitionUuids(UUID projectAreaId, ISystemDefinition.Platform platform, IProgressMonitor monitor) throws TeamRepositoryException;

	ILanguageDefinition getLanguageDefinition(UUID uuid, IProgressMonitor monitor) throws TeamRepositoryException;

	String[] getResourceDefinitionUuids(UUID projectAreaId, ISystemDefinition.Platform platform, IProgressMonitor monitor) throws TeamRepositoryException;

	IResourceDefinition getResourceDefinition(UUID uuid, IProgressMonitor monitor) throws TeamRepositoryException;
}
