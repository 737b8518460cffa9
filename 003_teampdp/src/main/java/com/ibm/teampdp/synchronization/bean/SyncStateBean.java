/*
 * Holds one file's sync state within a design: its own ID, the design ID, the file item ID and the
 * state IDs before and after. These beans are collected in the syncStates set of SyncItemBean.
 */
package com.ibm.teampdp.synchronization.bean;

public class SyncStateBean {

	public static final String copyright = "Licensed Materials - Property of IBM\n5725-H03\n(C) Copyright IBM Corp. 2017.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

	/**
	 * Neither constructor sets this ID, so it stays null until setSyncStateUUID is called.
	 */
	protected String syncStateUUID;
	
	protected String designID;
	protected String fileItemUUID;
	protected String stateIdAfter; // ID of the last state
	
	/**
	 * Unlike the other fields this one is private, so subclasses can reach it only through
	 * getStateIdBefore and setStateIdBefore.
	 */
	private String stateIdBefore; // ID of the first state
	
	/**
	 * The before ID comes ahead of the after ID; both are Strings, so swapped arguments compile
	 * and silently reverse the two states.
	 */
	public SyncStateBean(String designID, String fileItemUUID, String stateIdBefore, String stateIdAfter) {
		this.designID = designID;
		this.fileItemUUID = fileItemUUID;
		this.stateIdAfter = stateIdAfter;
		this.stateIdBefore = stateIdBefore;
	}
	
	/**
	 * Leaves every field null, so each value must then be filled in through the setters.
	 */
	public SyncStateBean() {
	}

	public String getSyncStateUUID() {
		return syncStateUUID;
	}

	public void setSyncStateUUID(String syncStateUUID) {
		this.syncStateUUID = syncStateUUID;
	}

	public String getDesignID() {
		return designID;
	}

	public void setDesignID(String designID) {
		this.designID = designID;
	}

	public String getFileItemUUID() {
		return fileItemUUID;
	}

	public void setFileItemUUID(String fileItemUUID) {
		this.fileItemUUID = fileItemUUID;
	}

	public String getStateIdAfter() {
		return stateIdAfter;
	}

	public void setStateIdAfter(String stateIdAfter) {
		this.stateIdAfter = stateIdAfter;
	}

	public String getStateIdBefore() {
		return stateIdBefore;
	}

	public void setStateIdBefore(String stateIdBefore) {
		this.stateIdBefore = stateIdBefore;
	}

}
