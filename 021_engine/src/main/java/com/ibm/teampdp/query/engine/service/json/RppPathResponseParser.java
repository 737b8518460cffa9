package com.ibm.teampdp.query.engine.service.json;

import com.ibm.pdp.server.common.IPTServerConstants;

/**
 * Translate path response to JSON Array
 */
public class RppPathResponseParser extends RppAbstractPathResponseParser implements IPTServerConstants {

	/**
	 * The copyright.
	 */
	public static final String		copyright
		= "Licensed Materials - Property of IBM\n" + //$NON-NLS-1$
				"5725-H03\n" + //$NON-NLS-1$
				"(C) Copyright IBM Corp. 2016, 2017.   All rights reserved.\n" + //$NON-NLS-1$
				"US Government Users Restricted Rights" + //$NON-NLS-1$
				" - Use, duplication or disclosure restricted by GSA ADP Schedule" + //$NON-NLS-1$
				" Contract with IBM Corp."; //$NON-NLS-1$

}
