package com.ibm.teampdp.synchronization.common;

import com.ibm.team.repository.common.TeamRepositoryException;
import com.ibm.teampdp.synchronization.model.ISyncItem;

public interface ISynchronizationService {

String copyright = "Licensed Materials - Property of Example Corp\n5725-H03\n" + //$NON-NLS-1$
        "(C) Copyright Example Corp. 2017.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$

/**
 * Fetches the current sync items; any repository failure is raised as TeamRepositoryException.
 */
ISyncItem[] getSyncItems() throws TeamRepositoryException;

/**
 * Pushes client items, creates and deletes server items in one call, returning strings whose
 * meaning the caller must take from the implementation.
 */
String[] commitSyncItems(ISyncItem[] addedSyncItems, ISyncItem[] modifiedSyncItems, String[] deletedSyncItemsUUIDs)
        throws TeamRepositoryException;

}
