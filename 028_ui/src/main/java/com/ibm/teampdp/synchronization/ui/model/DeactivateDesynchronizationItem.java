package com.ibm.teampdp.synchronization.ui.model;

import com.ibm.teampdp.synchronization.bean.SyncItemBean;
import com.ibm.teampdp.synchronization.bean.SyncStateBean;

import java.util.Set;

/**
 * Wrapper used to change the desynchronization status of a work item on a given stream.
 */
public class DeactivateDesynchronizationItem extends SyncItemBean implements Comparable<DeactivateDesynchronizationItem>
{

	public static final String copyright = "Licensed Materials - Property of IBM\n5725-H03\n(C) Copyright IBM Corp. 2017.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

	/**
	 * the work item number
	 */
	private int _workItemNumber;

	/**
	 * The work item summary.
	 */
	private String _workItemSummary;

	/**
	 * The stream title
	 */
	private String _streamTitle;

	/**
	 * The error of this desynchronization item. <tt>null</tt> if there is no error.
	 */
	private DeactivateDesynchronizatonError _error;

	/**
	 * if this item has to be completed
	 */
	private boolean toComplete = false;

	/**
	 * Set when the user asks to update an item from the table; no shown code reads it back.
	 */
	private boolean _modified;


	/**
	 * Constructor
	 * 
	 * @param workItemNumber
	 * @param workItemSummary
	 * @param workItemUUID
	 * @param streamTitle
	 * @param streamUUID
	 */
	public DeactivateDesynchronizationItem(int workItemNumber, String workItemSummary, String workItemUUID, String streamTitle, String streamUUID){
		// Only the work item and stream UUIDs live in the superclass; the number, summary and
		// title are held here and filled in again by the analysis job.
		super( workItemUUID, streamUUID);
		
		_workItemNumber = workItemNumber;
		_workItemSummary = workItemSummary;
		_streamTitle = streamTitle;
	}

	/**
	 * Returns the work item number (domain logic)
	 * 
	 * @return _workItemNumber
	 */
	public int getWorkItemNumber() {
		return _workItemNumber;
	}

	/**
	 * Returns the work item summary (domain logic)
	 * 
	 * @return _workItemSummary
	 */
	public String getWorkItemSummary() {
		return _workItemSummary;
	}

	/**
	 * Returns the _streamTitle (domain logic)
	 * 
	 * @return _streamTitle
	 */
	public String getStreamTitle() {
		return _streamTitle;
	}




	/**
	 * Orders by work item number, then by stream UUID.
	 */
	@Override
	public int compareTo(DeactivateDesynchronizationItem other) {

		// If the numbers match, a null stream UUID throws NullPointerException.
		int result = Integer.compare(getWorkItemNumber(), other.getWorkItemNumber());
		if (result == 0) {
			// Items with the same number and stream compare as 0, so a sorted set keeps only one
			// of them.
			return getStreamUUID().compareTo(other.getStreamUUID());
		}

		return result;
	}


	/**
	 * Returns the toComplete
	 * 
	 * @return the toComplete
	 */
	public boolean isToComplete() {
		return toComplete;
	}

	/**
	 * Sets the new value of toComplete
	 * 
	 * @param toComplete
	 *            The _toComplete to set
	 */
	public void setToComplete(boolean toComplete) {
		this.toComplete = toComplete;
	}



	/**
	 * Returns the error of this desynchronization item. <tt>null</tt> if there is no error.
	 * @return the error
	 */
	public DeactivateDesynchronizatonError getError() {
		return _error;
	}

	/**
	 * @param _error the _error to set
	 */
	public void setError(DeactivateDesynchronizatonError _error) {
		this._error = _error;
	}
	
	/**
	 * @return the id of the design states to desynchronize
	 */
	public Set<SyncStateBean> getDesignStateIDs() {
		// Returns the superclass set itself, so clear() and addAll() on the result change this
		// item's design states.
		return super.getSyncStates();
	}

	  /**
    * Sets the new value of _workItemNumber
    *
    * @param workItemNumber The _workItemNumber to set
    */
	public void setWorkItemNumber(int workItemNumber) {
		this._workItemNumber = workItemNumber;
	}

	  /**
	    * Sets the new value of _workItemSummary
	    *
	    * @param workItemSummary The _workItemSummary to set
	    */
	public void setWorkItemSummary(String workItemSummary) {
		this._workItemSummary = workItemSummary;
	}

	  /**
	    * Sets the new value of _streamTitle
	    *
	    * @param streamTitle The _streamTitle to set
	    */
	public void setStreamTitle(String streamTitle) {
		this._streamTitle = streamTitle;
	}

	/**
	 * Sets the new value of _modified
	 *
	 * @param modified The _modified to set
	 */
	public void setModified(boolean modified) {
		this._modified = modified;
	}

	/**
	 * @return if this object has been modified in table
	 */
	public boolean isModified() {
		return _modified;
	}



}
