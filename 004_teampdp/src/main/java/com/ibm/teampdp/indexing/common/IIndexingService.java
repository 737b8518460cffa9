package com.ibm.teampdp.indexing.common;

import com.ibm.team.repository.common.TeamRepositoryException;
import com.ibm.team.scm.common.IWorkspaceHandle;

/**
 * Indexing service: tells whether a stream is flagged for scanning and runs a metadata scan on it.
 */
public interface IIndexingService
{
    /**
     * A boxed Boolean: unboxing it directly throws if an implementation returns null.
     */
    public Boolean isScannable(IWorkspaceHandle hStream) throws TeamRepositoryException;

    public void runUpdateIndex(IWorkspaceHandle hStream) throws TeamRepositoryException;
}
