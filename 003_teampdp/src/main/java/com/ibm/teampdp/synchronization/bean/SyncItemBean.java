/*
 * Plain mutable holder for one sync record that ties a work item to a stream and collects the
 * change set IDs and file sync states belonging to that pair. Both collections are created on
 * first access, so callers fill them through the getters.
 */
package com.ibm.teampdp.synchronization.bean;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class SyncItemBean {

	public static final String copyright = "Licensed Materials - Property of IBM\n5725-H03\n(C) Copyright IBM Corp. 2017.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

	/**
	 * Neither constructor sets this ID, so it stays null until setSyncItemUUID is called.
	 */
	protected String syncItemUUID;
	
	protected String streamUUID;
	protected String workItemUUID;
	
	protected List<String> changeSetUUIDs;
	protected Set<SyncStateBean> syncStates;
	
	public SyncItemBean(String workItemUUID, String streamUUID) {
		this.workItemUUID = workItemUUID;
		this.streamUUID = streamUUID;
	}
	
	public SyncItemBean() {
	}

	public String getStreamUUID() {
		return streamUUID;
	}

	public void setStreamUUID(String streamUUID) {
		this.streamUUID = streamUUID;
	}

	public String getWorkItemUUID() {
		return workItemUUID;
	}

	public void setWorkItemUUID(String workItemUUID) {
		this.workItemUUID = workItemUUID;
	}

	/**
	 * Creates the list on the first call and returns that same instance afterwards, so it never
	 * returns null; since no setter exists, adding to the returned list is the only way to fill
	 * it.
	 */
	public List<String> getChangeSetUUIDs() {
		if (changeSetUUIDs == null) {
			changeSetUUIDs = new ArrayList<String>();
		}
		return changeSetUUIDs;
	}

	/**
	 * Same lazy creation as getChangeSetUUIDs; SyncStateBean defines no equals or hashCode, so the
	 * set compares by identity and keeps two beans even when all their fields match.
	 */
	public Set<SyncStateBean> getSyncStates() {
		if (syncStates == null) {
			syncStates = new HashSet<SyncStateBean>();
		}
		return syncStates;
	}

	public String getSyncItemUUID() {
		return syncItemUUID;
	}

	public void setSyncItemUUID(String syncItemUUID) {
		this.syncItemUUID = syncItemUUID;
	}
	
}
