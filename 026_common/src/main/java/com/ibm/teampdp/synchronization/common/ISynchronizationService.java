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
 * Saves the added items, updates the modified ones and deletes the items with the given UUIDs in
 * one call, returning the UUIDs of the added items.
 */
String[] commitSyncItems(ISyncItem[] addedSyncItems, ISyncItem[] modifiedSyncItems, String[] deletedSyncItemsUUIDs)
        throws TeamRepositoryException;

}
