/*
 * Declares a model helper that holds one string attribute, with get, set, unset and isSet. It
 * joins the repository Helper type with IStringArrayHelper. PdpPackage numbers this attribute as
 * feature 1, after an internal id at 0.
 */
package com.ibm.teampdp.metadata.common.pdp.mdl;

import com.ibm.team.repository.common.model.Helper;
import com.ibm.teampdp.metadata.common.IStringArrayHelper;

/**
 * 
 * @see com.ibm.teampdp.metadata.common.pdp.mdl.PdpPackage#getStringArrayHelper()
 */
public interface StringArrayHelper extends Helper,
				IStringArrayHelper {
	String copyright =  "Licensed Materials - Property of Example Vendor\n"
		+ "5725-H03\n"
		+ "(C) Copyright Example Vendor 2017. " 
	    + "  All rights reserved.\n"
		+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

	String getStringArrayItem();

	void setStringArrayItem(String stringArrayItem);

	/**
	 * After unset, isSetStringArrayItem reports false, which separates a cleared value from one
	 * set explicitly.
	 */
	void unsetStringArrayItem();

	boolean isSetStringArrayItem();

}
