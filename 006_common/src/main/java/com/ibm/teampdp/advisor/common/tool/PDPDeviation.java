package com.ibm.teampdp.advisor.common.tool;

import com.ibm.team.scm.common.IWorkspace;

/**
 * Deviation entity
 */
public class PDPDeviation {
	/**
	 * Legal notice kept as a constant string; it is not part of the deviation data.
	 */
	public static final String copyright = "Licensed Materials - Property of IBM\n" //$NON-NLS-1$
			+ "5725-H03\n" //$NON-NLS-1$
			+ "(C) Copyright IBM Corp. 2019.   All rights reserved.\n" //$NON-NLS-1$
			+ "US Government Users Restricted Rights - " //$NON-NLS-1$
			+ "Use, duplication or disclosure restricted by " //$NON-NLS-1$
			+ "GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

	/**
	 * Element and attribute names used to store a deviation between a source and a target stream,
	 * tagged by a work item tag.
	 */
	public static final String _DEVIATION = "deviation";//$NON-NLS-1$

	/** Source stream Id */
	public static final String _SOURCE_UUID = "sourceUuid";//$NON-NLS-1$
	/** Target stream Id */
	public static final String _TARGET_UUID = "targetUuid";//$NON-NLS-1$
	/** Id attribute */
	public static final String _ATTR__UUID = "uuid";//$NON-NLS-1$
	/** Work item Tag */
	public static final String _WI_TAG = "workitemTag";//$NON-NLS-1$

	/** Work item Tag: "tag" */
	public static final String _ATTR_TAG = "tag";//$NON-NLS-1$

	/** Source stream instance */
	public IWorkspace _sourceStream;
	/**
	 * Starts empty rather than null, so toString prints an empty field instead of "null" when
	 * neither stream nor uuid is set.
	 */
	public String _sourceStreamUuid = "";
	/** Target stream instance */
	public IWorkspace _targetStream;
	public String _targetStreamUuid = "";
	/** Work item Tag */
	public String _wiTag = "";//$NON-NLS-1$

	/**
	 * Gives "source, target, tag"; a loaded stream's item uuid takes precedence over the stored
	 * uuid string.
	 */
	@Override
	public String toString() {
		StringBuilder buffer = new StringBuilder();
		if (null != this._sourceStream) {
			buffer.append(this._sourceStream.getItemId().getUuidValue());
		} else {
			buffer.append(this._sourceStreamUuid);
		}
		buffer.append(", ");//$NON-NLS-1$
		if (null != this._targetStream) {
			buffer.append(this._targetStream.getItemId().getUuidValue());
		} else {
			buffer.append(this._targetStreamUuid);
		}
		buffer.append(", ");//$NON-NLS-1$
		
		buffer.append(this._wiTag);
		return buffer.toString();
	}
	
}
