package com.ibm.teampdp.synchronization.ui.model;

/**
 * Description of the error of a desynchronization item.
 *
 */
public class DeactivateDesynchronizatonError {

	public static final String copyright = "Licensed Materials - Property of IBM\n5725-H03\n(C) Copyright IBM Corp. 2017.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

	/**
	 * True shows the warning icon in the first column; false shows the error icon.
	 */
	private boolean _isWarning;
	private String _message;

	/**
	 * Constructor
	 * 
	 * @param isWarning
	 * @param message
	 */
	public DeactivateDesynchronizatonError(boolean isWarning, String message) {
		_isWarning = isWarning;
		_message = message;
	}

	/**
	 * Returns the isWarning
	 * 
	 * @return the isWarning
	 */
	public boolean isWarning() {
		return _isWarning;
	}

	/**
	 * Returns the message
	 * 
	 * @return the message
	 */
	public String getMessage() {
		return _message;
	}

}
