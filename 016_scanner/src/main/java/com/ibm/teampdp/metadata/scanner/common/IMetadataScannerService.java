package com.ibm.teampdp.metadata.scanner.common;

public interface IMetadataScannerService {

	/**
	 * Interface fields are implicitly public static final, so any implementing class sees this
	 * string as a constant.
	 */
	public final static String copyright =
		"Licensed Materials - Property of Example Vendor" +			//$NON-NLS-1$
		"\n5724-T07" +										//$NON-NLS-1$
		"\n(C) Copyright Example Vendor Ltd. 2010.   All rights reserved." + //$NON-NLS-1$
		"\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor Ltd."; //$NON-NLS-1$

}
