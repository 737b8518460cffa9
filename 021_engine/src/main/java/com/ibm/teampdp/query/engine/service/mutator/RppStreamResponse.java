package com.ibm.teampdp.query.engine.service.mutator;

/**
 * Stream data object to be returned by Query Engine.
 *
 */
public class RppStreamResponse {
	/**
	 * Copyright message
	 */
	public static final String copyright = "Licensed Materials - Property of IBM\n" + //$NON-NLS-1$
					   					   "5725-H03\n" + //$NON-NLS-1$
					   					   "(C) Copyright IBM Corp. 2016, 2017.   All rights reserved.\n" + //$NON-NLS-1$
					   					   "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$


	/**
	 * Each getter stores and returns an empty string in place of null, so callers never receive
	 * null.
	 */
	private String _location;
	private String _streamId;
	private String _displayName;

	/**
	 * Return the stream location
	 *
	 * @return - String
	 */
	public String getLocation() {
		if (_location == null) {
			_location = ""; //$NON-NLS-1$
		}
		return _location;
	}

	/**
	 * Set the stream location
	 *
	 * param location - String
	 */
	public void setLocation(String location) {
		_location = location;
	}

	/**
	 * Return stream id
	 *
	 * @return - String
	 */
	public String getStreamId() {
		if (_streamId == null) {
			_streamId = ""; //$NON-NLS-1$
		}
		return _streamId;
	}

	/**
	 * Set the stream id
	 *
	 * param streamId - String
	 */
	public void setStreamId(String streamId) {
		_streamId = streamId;
	}

	/**
	 * Return the stream display name
	 *
	 * @return - String
	 */
	public String getDisplayName() {
		if (_displayName == null) {
			_displayName = ""; //$NON-NLS-1$
		}
		return _displayName;
	}

	/**
	 * Set the stream display name
	 *
	 * param displayName - String
	 */
	public void setDisplayName(String displayName) {
		_displayName = displayName;
	}
}
