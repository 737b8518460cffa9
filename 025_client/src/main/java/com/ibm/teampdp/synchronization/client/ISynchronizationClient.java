package com.ibm.teampdp.synchronization.client;

import com.ibm.team.repository.common.TeamRepositoryException;
import com.ibm.teampdp.synchronization.bean.SyncItemBean;

import java.util.Set;

import org.eclipse.core.runtime.IProgressMonitor;

/**
 * A reference to this class may be obtained from the <code>ITeamRepository</code> object.
 */
public interface ISynchronizationClient {

	/**
	 * The interface is obtained from the repository, not by constructing an implementation.
	 */
	public static final String copyright =
    "Licensed Materials - Property of IBM\n" + //$NON-NLS-1$
    "5725-H03\n" + //$NON-NLS-1$
    "(C) Copyright IBM Corp. 2017." + //$NON-NLS-1$ 
    "   All rights reserved.\n" + //$NON-NLS-1$
    "US Government Users Restricted Rights - Use, duplication " //$NON-NLS-1$ 
    + "or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
	
	/*
	 * Invoking the service to get synchronization items from database. 
	 */
	public Set<SyncItemBean> getSyncItems(IProgressMonitor progressMonitor) throws TeamRepositoryException;

	
	/*
	 * Invoking the service to modify database. This function will modify database.
	 */
	public String[] commitSyncItems(SyncItemBean[] added, SyncItemBean[] modified, String[] deletedUUIDs, IProgressMonitor progressMonitor) throws TeamRepositoryException;	

}
