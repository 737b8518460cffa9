package com.ibm.teampdp.metadata.common;

import com.ibm.team.repository.common.ISimpleItemHandle;

/*
 * The handle object contains a minimal set of data, such as the item id, with
 * which the item object itself is instantiated.  New attributes and operation
 * should NOT be added here.
 */
public interface IDependencyItemHandle extends ISimpleItemHandle {
	/**
	 * The handle only identifies a dependency item; keep attributes off it, because it is what
	 * gets passed around before the full item is fetched.
	 */
	public static final String copyright = "Licensed Materials - Property of Example Corp\n5725-H03\n(C) Copyright Example Corp. 2017.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$
}
