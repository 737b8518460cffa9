package com.ibm.teampdp.metadata.scanner.common;

import com.ibm.team.repository.common.TeamRepositoryException;
import com.ibm.teampdp.metadata.common.IArtifactItem;
import com.ibm.teampdp.metadata.common.IArtifactItemHandle;
import com.ibm.teampdp.metadata.common.IDependencyItem;
import com.ibm.teampdp.metadata.common.IDependencyItemHandle;
import com.ibm.teampdp.metadata.common.IProjectItem;
import com.ibm.teampdp.metadata.common.IProjectItemHandle;

/**
 * <p>
 * This interface provides methods that allow clients to save and delete 
 * elements of the product delivery metadata model.  
 * </p>
 */
public interface IMetadataScannerService {

    /**
     * The constant holds a legal notice and takes no part in the service contract; it is
     * implicitly public, static and final like any interface field.
     */
    String copyright = "Licensed Materials - Property of Example Corp.\n5725-H03\n(C) Copyright Example Corp. 2016.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$

    /*====================================================================================================*/

    /**
     * Save the project item to the data store.
     * 
     * @param project The project item added to or updated in the data store.
     * @return An item handle to the final saved version of the project.
     */
    public IProjectItemHandle saveProjectItem(IProjectItem project) throws TeamRepositoryException;

    /*====================================================================================================*/

    /**
     * Delete project from the data store.
     * 
     * @param project The project item to be deleted.
     */
    public void deleteProjectItem(IProjectItemHandle project) throws TeamRepositoryException;

    /*====================================================================================================*/

    /**
     * Saves an artifact item to the data store.
     * 
     * @param artifact The artifact item added to or updated in the data store.
     * @return An item handle to the final saved version of the artifact.
     */
    public IArtifactItemHandle saveArtifactItem(IArtifactItem artifact) throws TeamRepositoryException;

    /*====================================================================================================*/

    /**
     * Delete artifact from the data store.
     * 
     * @param artifact The artifact item to be deleted.
     */
    public void deleteArtifactItem(IArtifactItemHandle artifact) throws TeamRepositoryException;

    /*====================================================================================================*/

    /**
     * Saves a dependency item to the data store.
     * 
     * @param dependency The dependency item added to or updated in the data store.
     * @return An item handle to the final saved version of the dependency object.
     */
    public IDependencyItemHandle saveDependencyItem(IDependencyItem dependency) throws TeamRepositoryException;

    /*====================================================================================================*/

    /**
     * Delete dependency from the data store.
     * 
     * @param dependency The dependency item to be deleted.
     */
    public void deleteDependencyItem(IDependencyItemHandle dependency) throws TeamRepositoryException;

}
