/*
 * Translates synchronization items between client-side SyncItemBean objects and the ISyncItem
 * model items used by ISynchronizationService, and runs each service call through the client
 * library context. Both public methods wrap the remote call in a cancelable runnable, so the
 * caller's progress monitor can cancel it. commitSyncItems converts added and modified beans to
 * new model items before the call, while getSyncItems converts the returned model items back into
 * beans. The stored context is the only shared state and supplies the repository and the service
 * proxies.
 */
package com.ibm.teampdp.synchronization.client.internal;

import com.ibm.team.repository.client.ITeamRepository;
import com.ibm.team.repository.client.util.EventSource;
import com.ibm.team.repository.client.util.IClientLibraryContext;
import com.ibm.team.repository.common.TeamRepositoryException;
import com.ibm.team.repository.common.UUID;
import com.ibm.teampdp.db.model.pdpmodel.mdl.PdpmodelFactory;
import com.ibm.teampdp.db.model.pdpmodel.mdl.UUIDArrayHelper;
import com.ibm.teampdp.synchronization.bean.SyncItemBean;
import com.ibm.teampdp.synchronization.bean.SyncStateBean;
import com.ibm.teampdp.synchronization.client.ISynchronizationClient;
import com.ibm.teampdp.synchronization.common.ISynchronizationService;
import com.ibm.teampdp.synchronization.model.ISyncItem;
import com.ibm.teampdp.synchronization.model.ISyncState;

import java.util.HashSet;
import java.util.Set;

import org.eclipse.core.runtime.IProgressMonitor;

/**
 * Client library for reading and committing synchronization items.
 */
public class SynchronizationClient extends EventSource implements ISynchronizationClient {
	public static final String copyright =
	    "Licensed Materials - Property of IBM\n" + //$NON-NLS-1$
	    "5725-H03\n" + //$NON-NLS-1$
	    "(C) Copyright IBM Corp. 2017." + //$NON-NLS-1$ 
	    "   All rights reserved.\n" + //$NON-NLS-1$
	    "US Government Users Restricted Rights - Use, duplication " //$NON-NLS-1$ 
	    + "or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
	/**
	 * Set once in the constructor; every service lookup and cancelable call goes through it.
	 */
	private IClientLibraryContext _context;

	/**
	 * Constructor.
	 * 
	 * @param context the implementation context
	 */
	public SynchronizationClient(IClientLibraryContext context) {
		_context = context;
	}

	
	/**
	 * @return the client library context
	 */
	protected IClientLibraryContext getContext() {
		return _context;
	}

	/**
	 * @return the team repository
	 */
	protected ITeamRepository getRepository() {
		return _context.teamRepository();
	}

	/**
	 * Returns a service implementation for the given service interface.
	 * 
	 * @param <T> a service type
	 * @param clazz the service Java class
	 * @return an new proxy to the service interface
	 */
	@SuppressWarnings("unchecked")
	protected <T> T getService(Class<T> clazz) {
		// The unchecked cast holds as long as the context returns an implementation of the
		// requested interface.
		return (T) getContext().getServiceInterface(clazz);
	}

	protected Object callCancelableService(IProgressMonitor progressMonitor,
	        IClientLibraryContext.IServiceRunnable serviceRunnable) throws TeamRepositoryException {
		// The context runs the runnable and returns whatever its run method returns, letting the
		// monitor cancel the call.
		return getContext().callCancelableService(serviceRunnable, progressMonitor);
	}
	
	@Override
	public String[] commitSyncItems(final SyncItemBean[] addedSyncItems, final SyncItemBean[] modifiedSyncItems,
			final String[] deletedSyncItemsUUIDs, IProgressMonitor progressMonitor) throws TeamRepositoryException {	
		// The cast matches the String array that the service call inside run returns; deleted
		// items go to the service as raw UUID strings without conversion.
		return (String[]) callCancelableService(progressMonitor, new IClientLibraryContext.IServiceRunnable() {
			public Object run(IProgressMonitor monitor) throws TeamRepositoryException {
				return getService(ISynchronizationService.class).commitSyncItems(
						convertSyncItemBean(addedSyncItems), convertSyncItemBean(modifiedSyncItems), deletedSyncItemsUUIDs);
			}
		});
	}

	@Override
	@SuppressWarnings("unchecked")
	public Set<SyncItemBean> getSyncItems(IProgressMonitor progressMonitor) throws TeamRepositoryException {
		return (Set<SyncItemBean>) callCancelableService(progressMonitor, new IClientLibraryContext.IServiceRunnable() {
			public Object run(IProgressMonitor monitor) throws TeamRepositoryException {
				ISyncItem[] result = getService(ISynchronizationService.class).getSyncItems();
				// A HashSet merges results whose beans compare equal and keeps no order from the
				// service array.
				Set<SyncItemBean> list = new HashSet<SyncItemBean>();
				for(ISyncItem syncItem : result){
					list.add(convertSyncItem(syncItem));
				}
				return list;
			}
		});
	}
	
	/**
	 * Builds one fresh model item per bean in input order, so an empty array yields an empty
	 * array. The array and each bean's change set and sync state lists must be non-null, and
	 * stream and work item UUID strings are converted unconditionally. A present sync item UUID is
	 * stored as the context id, not the item id.
	 */
	private ISyncItem[] convertSyncItemBean(SyncItemBean[] syncItemBeans) {
		ISyncItem[] syncItems = new ISyncItem[syncItemBeans.length];
		for (int i = 0; i < syncItemBeans.length; i++) {
			SyncItemBean syncItemBean = syncItemBeans[i];
			ISyncItem item = (ISyncItem) ISyncItem.ITEM_TYPE.createItem();
			item.setStreamUUID(UUID.valueOf(syncItemBean.getStreamUUID()));
			item.setWorkItemUUID(UUID.valueOf(syncItemBean.getWorkItemUUID()));
			if (syncItemBean.getSyncItemUUID() != null) {
				item.setContextId(UUID.valueOf(syncItemBean.getSyncItemUUID()));
			}
			
			if (!syncItemBean.getChangeSetUUIDs().isEmpty()) {
				for (String csUUID : syncItemBean.getChangeSetUUIDs()) {
					UUIDArrayHelper helper = PdpmodelFactory.eINSTANCE.createUUIDArrayHelper();
					// Each change set UUID gets its own helper because the model list holds helper
					// objects, not UUIDs.
					helper.setUuidArrayItem(UUID.valueOf(csUUID));
					item.getChangeSetUUIDs().add(helper);
				}
			}
			
			if (!syncItemBean.getSyncStates().isEmpty()) {
				for (SyncStateBean syncStateBean : syncItemBean.getSyncStates()) {
					ISyncState state = (ISyncState) ISyncState.ITEM_TYPE.createItem();
					// The state is added before its fields are filled; the list holds the same
					// object, so the later setters still show up in the item. A missing file item
					// UUID leaves that field unset.
					item.getSyncStates().add(state);
					state.setDesignID(syncStateBean.getDesignID());
					if (syncStateBean.getFileItemUUID() != null) {
						state.setFileItemUUID(UUID.valueOf(syncStateBean.getFileItemUUID()));
					}
					state.setStateIdAfter(syncStateBean.getStateIdAfter());
					state.setStateIdBefore(syncStateBean.getStateIdBefore());
				}
			}
			syncItems[i] = item;
		}
		return syncItems;
	}
	
	/**
	 * Reverses convertSyncItemBean, but reads the sync item UUID from the item id.
	 */
	private SyncItemBean convertSyncItem(ISyncItem syncItem) {
		SyncItemBean syncItemBean = new SyncItemBean();
		syncItemBean.setStreamUUID(syncItem.getStreamUUID().getUuidValue());
		syncItemBean.setWorkItemUUID(syncItem.getWorkItemUUID().getUuidValue());
		// An item whose id has no UUID value yields null instead of a bean, even though stream and
		// work item UUIDs were already copied.
		if (syncItem.getItemId().getUuidValue() == null) {
			return null;
		}
		syncItemBean.setSyncItemUUID(syncItem.getItemId().getUuidValue());
		for (Object object : syncItem.getChangeSetUUIDs()) {
			UUIDArrayHelper helper = (UUIDArrayHelper) object;
			syncItemBean.getChangeSetUUIDs().add(helper.getUuidArrayItem().getUuidValue());
		}
		for (Object object : syncItem.getSyncStates()) {
			ISyncState syncState = (ISyncState) object;
			SyncStateBean stateBean = new SyncStateBean();
			// Unlike the bean-to-item direction, each state bean also receives the state's own
			// item UUID.
			stateBean.setSyncStateUUID(syncState.getItemId().getUuidValue());
			stateBean.setDesignID(syncState.getDesignID());
			stateBean.setStateIdAfter(syncState.getStateIdAfter());
			stateBean.setStateIdBefore(syncState.getStateIdBefore());
			// the file item UUID is optional, see convertSyncItemBean
			if (syncState.getFileItemUUID() != null) {
				stateBean.setFileItemUUID(syncState.getFileItemUUID().getUuidValue());
			}
			syncItemBean.getSyncStates().add(stateBean);
		}
		return syncItemBean;
	}
}
