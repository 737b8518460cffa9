package com.ibm.teampdp.synchronization.ui.model;

import com.ibm.teampdp.synchronization.bean.SyncStateBean;

/**
 * Content identification of a modified design to deactivate from desynchronization.
 */
public class DeactivateDesynchronizationDesignStateIDs extends SyncStateBean{

	
	public static final String copyright = "Licensed Materials - Property of IBM\n5725-H03\n(C) Copyright IBM Corp. 2017.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

	/**
	 * Constructor
	 * 
	 * @param designID
	 * @param designUUID
	 * @param stateIdBeforeModification
	 * @param stateIdAfterModification
	 */
	public DeactivateDesynchronizationDesignStateIDs(String designID, String designUUID,
			String stateIdBeforeModification, String stateIdAfterModification){
		// The design ID and design UUID go to the superclass in this order, and the UUID is read
		// back as the file item UUID.
		super(designID, designUUID, stateIdBeforeModification, stateIdAfterModification);

	}

	/**
	 * Returns the designUUID
	 * 
	 * @return the designUUID
	 */
	public String getDesignUUID() {
		// The design UUID is held in the superclass as the file item UUID, so the two getters
		// always return the same value.
		return super.getFileItemUUID();
	}
	
	/**
	 * Returns the edit log id before modification
	 * 
	 * @return _stateIdBeforeModification
	 */
	public String getStateIdBeforeModification() {
		return super.getStateIdBefore();
	}
	
	/**
	 * Returns the edit log id after modification
	 * 
	 * @return _stateIdAfterModification
	 */
	public String getStateIdAfterModification() {
		return super.getStateIdAfter();
	}
	
	
	/**
	 * Sets the id of the design state before the modification
	 * 
	 * @param _stateIdBeforeModification
	 *            the id of the design state before the modification
	 */
	public void setStateIdBeforeModification(String _stateIdBeforeModification) {
		// Writes the superclass "before" state ID, so getStateIdBefore() sees the new value too.
		super.setStateIdBefore(_stateIdBeforeModification);
	}
	
	/**
	 * Sets the id of the design state after the modification
	 * 
	 * @param _stateIdAfterModification
	 *            the id of the design state after the modification
	 */
	public void setStateIdAfterModification(String _stateIdAfterModification) {
		super.setStateIdAfter(_stateIdAfterModification);
	}
	
}
