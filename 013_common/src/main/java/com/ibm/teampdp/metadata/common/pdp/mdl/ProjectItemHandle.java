/*
 * Declares the handle type for project items. It adds only a notice string to SimpleItemHandle and
 * IProjectItemHandle. ProjectItem extends it, so any project item can be passed where this handle
 * is expected.
 */
package com.ibm.teampdp.metadata.common.pdp.mdl;

import com.ibm.team.repository.common.model.SimpleItemHandle;
import com.ibm.teampdp.metadata.common.IProjectItemHandle;

/**
 * 
 * @see com.ibm.teampdp.metadata.common.pdp.mdl.PdpPackage#getProjectItemHandle()
 */
public interface ProjectItemHandle extends SimpleItemHandle, IProjectItemHandle {
	String copyright =  "Licensed Materials - Property of Example Vendor\n"
		+ "5725-H03\n"
		+ "(C) Copyright Example Vendor 2017. " 
	    + "  All rights reserved.\n"
		+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";
}
