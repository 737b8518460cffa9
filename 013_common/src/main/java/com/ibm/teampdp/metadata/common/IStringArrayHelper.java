package com.ibm.teampdp.metadata.common;

import com.ibm.team.repository.common.IHelper;

/*
 * This model object uses the Helper pattern to instantiate a nested value in a model object.
 * This helper is uses to provide a nested model object instance for a
 * LIST of java.lang.String
 */
public interface IStringArrayHelper extends IHelper {
	/**
	 * The interface declares no accessors; the string list it wraps is reached through the
	 * generated model class behind it.
	 */
	public static final String copyright = "Licensed Materials - Property of Example Corp\n5725-H03\n(C) Copyright Example Corp. 2017.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$

}
