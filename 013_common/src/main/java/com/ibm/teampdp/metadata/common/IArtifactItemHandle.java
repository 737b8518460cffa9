package com.ibm.teampdp.metadata.common;

import com.ibm.team.repository.common.ISimpleItemHandle;

/*
 * The handle object contains a minimal set of data, such as the item id, with
 * which the item object itself is instantiated.  New attributes and operation
 * should NOT be added here.
 */
public interface IArtifactItemHandle extends ISimpleItemHandle {
	/**
	 * The handle carries no attributes of its own, only the item identity inherited from
	 * ISimpleItemHandle, so this constant is its only member.
	 */
	public static final String copyright = "Licensed Materials - Property of Example Corp\n5725-H03\n(C) Copyright Example Corp. 2017.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$
}
