/*
 * Applies batches of added, modified and deleted sync items to the repository, and reads all
 * stored sync items back. commitSyncItems runs two transactions in sequence. The first saves added
 * items with their states, rewrites the states and change-set ids of modified items, and strips
 * states from items marked for deletion; the second deletes those stripped items. Sync states are
 * saved before the item that lists them. getSyncItems pages through a query over every sync item
 * and fetches each page in full, and the repository, query and transaction services are looked up
 * through the inherited service registry on each use.
 */
package com.ibm.teampdp.synchronization.service;

import com.ibm.team.repository.common.IItem;
import com.ibm.team.repository.common.IItemHandle;
import com.ibm.team.repository.common.TeamRepositoryException;
import com.ibm.team.repository.common.UUID;
import com.ibm.team.repository.common.query.IItemQuery;
import com.ibm.team.repository.service.AbstractService;
import com.ibm.team.repository.service.IItemQueryResult;
import com.ibm.team.repository.service.IRepositoryItemService;
import com.ibm.team.repository.service.IServerQueryService;
import com.ibm.team.repository.service.ITransactionRunnable;
import com.ibm.team.repository.service.ITransactionService;
import com.ibm.teampdp.db.model.pdpmodel.mdl.query.BaseSyncItemQueryModel;
import com.ibm.teampdp.synchronization.common.ISynchronizationService;
import com.ibm.teampdp.synchronization.model.ISyncItem;
import com.ibm.teampdp.synchronization.model.ISyncItemHandle;
import com.ibm.teampdp.synchronization.model.ISyncState;
import com.ibm.teampdp.synchronization.model.ISyncStateHandle;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class SynchronizationService extends AbstractService implements ISynchronizationService {

    public static final String copyright = "Licensed Materials - Property of Acme Software\n" + //$NON-NLS-1$
    "5725-H03\n" + //$NON-NLS-1$
    "(C) Copyright Acme Software 2017.   All rights reserved.\n" + //$NON-NLS-1$
    "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Software."; //$NON-NLS-1$

    /**
     * Shared by all instances; it only writes a debug line for each item processed.
     */
    private static final Log _logger = LogFactory.getLog(SynchronizationService.class);

    /**
     * Returns the ids of the added items as strings with any double quotes removed. The array has
     * one slot per added item and is filled from the front, so an added item whose save returns no
     * handle leaves a null at the end. None of the three arrays may be null, since the code reads
     * their length or iterates them; an empty array just skips its part. Deletion is split: states
     * go in the first transaction and the items in the second, so items whose second transaction
     * fails stay stored without states.
     */
    @Override
    public String[] commitSyncItems(final ISyncItem[] addedSyncItems, final ISyncItem[] modifiedSyncItems, final String deletedSyncItemsUUIDs[]) throws TeamRepositoryException {
        final String[] result = new String[addedSyncItems.length];
        getTransactionService().runInTransaction(false, new ITransactionRunnable<Void>() {

            @Override
            public Void run() throws TeamRepositoryException {
                // idx counts only saves that returned a handle, so later ids shift left past any
                // null handle.
                int idx = 0;
                // Added SyncItems
                for (final ISyncItem item : addedSyncItems) {
                    _logger.debug("addedSyncItems(): " + item.getWorkItemUUID() + " for " + item.getStreamUUID());

                    // Save all SyncState objects at first, and then save the SyncItem.
                    if (!item.getSyncStates().isEmpty()) {
                        for (final Object object : item.getSyncStates()) {
                            final ISyncState state = (ISyncState) object;
                            getRepositoryItemService().saveItem(state);
                        }
                    }

                    final ISyncItemHandle syncItemHandle = (ISyncItemHandle) getRepositoryItemService().saveItem(item);
                    if (syncItemHandle != null) {
                        // Example: an id whose string form is wrapped in double quotes comes back
                        // with the quotes stripped; other ids pass through unchanged.
                        result[idx++] = syncItemHandle.getItemId().getUuidValue().replace("\"", ""); //$NON-NLS-1$ //$NON-NLS-2$
                    }

                }

                // Modified SyncItems
                for (final ISyncItem item : modifiedSyncItems) {
                    _logger.debug("modifiedSyncItems(): " + item.getWorkItemUUID() + " for " + item.getStreamUUID());

                    // The lookup key is the incoming item's context id, used as the item id
                    // together with a null state id.
                    final IItemHandle handle = ISyncItem.ITEM_TYPE.createItemHandle(item.getContextId(), null);

                    // Load the existing item
                    ISyncItem syncItem = (ISyncItem) getRepositoryItemService().fetchItem(handle, IRepositoryItemService.COMPLETE);

                    // An id with no stored item is skipped silently, so a modification for an
                    // unknown item changes nothing.
                    if (syncItem != null) {
                        // Get the WorkingCopy of syncItem
                        final ISyncItem syncItemCopy = (ISyncItem) syncItem.getWorkingCopy();

                        // Replace the existing SyncStates of the SyncItem with the incoming states
                        if (!syncItemCopy.getSyncStates().isEmpty()) {
                            for (final Object object : syncItemCopy.getSyncStates()) {
                                final ISyncState state = (ISyncState) object;
                                getRepositoryItemService().deleteItem(state);
                            }
                        }

                        // The old states are deleted from the repository before the list is
                        // cleared, so none are left behind; the incoming states then replace them
                        // wholesale rather than being merged.
                        syncItemCopy.getSyncStates().clear();
                        syncItemCopy.getSyncStates().addAll(item.getSyncStates());

                        // Replace the change set UUIDs
                        syncItemCopy.getChangeSetUUIDs().clear();
                        syncItemCopy.getChangeSetUUIDs().addAll(item.getChangeSetUUIDs());

                        // Save all SyncState objects at first, and then save the SyncItem.
                        for (final Object object : syncItemCopy.getSyncStates()) {
                            final ISyncState state = (ISyncState) object;
                            getRepositoryItemService().saveItem(state);
                        }

                        // Save back the item
                        getRepositoryItemService().saveItem(syncItemCopy);
                    }
                }

                // Deleted SyncItems
                for (final String syncItemUUID : deletedSyncItemsUUIDs) {
                    _logger.debug("deletedSyncItemsUUIDs(): " + syncItemUUID);

                    // This first pass only detaches: each state is deleted and the item is saved
                    // with empty state and change-set lists, leaving the item itself for the
                    // second transaction.
                    final IItemHandle handle = ISyncItem.ITEM_TYPE.createItemHandle(UUID.valueOf(syncItemUUID), null);
                    ISyncItem syncItemToDelete = (ISyncItem) getRepositoryItemService().fetchItem(handle, IRepositoryItemService.COMPLETE);
                    if (syncItemToDelete != null) {
                        final List<ISyncState> syncStates = syncItemToDelete.getSyncStates();
                        // States are read from the fetched item rather than a working copy, since
                        // only their handles are needed for deletion.
                        for (final ISyncStateHandle stateHandle : syncStates) {
                            getRepositoryItemService().deleteItemInTxn(stateHandle);
                        }

                        final ISyncItem syncItemCopy = (ISyncItem) syncItemToDelete.getWorkingCopy();
                        syncItemCopy.getSyncStates().clear();
                        syncItemCopy.getChangeSetUUIDs().clear();
                        getRepositoryItemService().saveItem(syncItemCopy);
                    }
                }

                return null;
            }
        });

        /*
         * Split delete syncItems in different transactions
         */
        getTransactionService().runInTransaction(false, new ITransactionRunnable<Void>() {

            // This second pass refetches each item by the same id, now without states, and deletes
            // it; ids that no longer resolve are skipped.
            @Override
            public Void run() throws TeamRepositoryException {
                // Deleted SyncItems
                for (final String syncItemUUID : deletedSyncItemsUUIDs) {
                    _logger.debug("deletedSyncItemsUUIDs(): " + syncItemUUID);

                    final IItemHandle handle = ISyncItem.ITEM_TYPE.createItemHandle(UUID.valueOf(syncItemUUID), null);
                    ISyncItem syncItemToDelete = (ISyncItem) getRepositoryItemService().fetchItem(handle, IRepositoryItemService.COMPLETE);
                    if (syncItemToDelete != null) {
                        getRepositoryItemService().deleteItem(syncItemToDelete);
                    }
                }

                return null;
            }
        });
        // Returned only after both transactions have run.
        return result;
    }

    /**
     * Returns every sync item in the repository as fully fetched items; an empty repository yields
     * an empty array, not null.
     */
    @Override
    public ISyncItem[] getSyncItems() throws TeamRepositoryException {
        final List<ISyncItem> syncItems = new ArrayList<ISyncItem>(1);

        IItemQueryResult queryResult = null;
        try {
            final BaseSyncItemQueryModel.SyncItemQueryModel model = BaseSyncItemQueryModel.SyncItemQueryModel.ROOT;
            final IItemQuery query = (IItemQuery) IItemQuery.FACTORY.newInstance(model);

            // The query takes no parameters, so an empty argument array is passed.
            queryResult = getServerQueryService().queryItems(query, new Object[0]);

            final IRepositoryItemService itemService = (IRepositoryItemService) getService(IRepositoryItemService.class);

            while (queryResult.hasNext()) {
                // Handles are fetched in pages of at most 2048, so each fetchItems call stays
                // bounded.
                IItemHandle[] syncHandles = queryResult.nextHandles(2048);
                for (final IItem item : itemService.fetchItems(syncHandles, IRepositoryItemService.COMPLETE)) {
                    // Null entries from fetchItems are dropped, so the result can hold fewer items
                    // than there were handles.
                    if (item != null) {
                        syncItems.add((ISyncItem) item);
                    }
                }
            }

        } finally {
            // The finally block closes the query result even when a fetch throws; the null check
            // covers a failure before queryItems returned.
            if (queryResult != null) {
                queryResult.close();
            }
        }

        return syncItems.toArray(new ISyncItem[syncItems.size()]);

    }

    /**
     * Each helper resolves its service on every call rather than caching it.
     */
    private IServerQueryService getServerQueryService() {
        return (IServerQueryService) getService(IServerQueryService.class);
    }

    private ITransactionService getTransactionService() {
        return (ITransactionService) getService(ITransactionService.class);
    }

    private IRepositoryItemService getRepositoryItemService() {
        return (IRepositoryItemService) getService(IRepositoryItemService.class);
    }
}
