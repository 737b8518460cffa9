/*
 * Joins SimpleItemHandle and ISyncItemHandle into one handle type with no new members; SyncItem
 * extends it, and PdpmodelPackage gives it four features, ids 0 to 3, which SyncItem's feature ids
 * also begin with.
 */
package com.ibm.teampdp.db.model.pdpmodel.mdl;

import com.ibm.team.repository.common.model.SimpleItemHandle;
import com.ibm.teampdp.synchronization.model.ISyncItemHandle;

public interface SyncItemHandle extends SimpleItemHandle, ISyncItemHandle
{
	public static final String copyright = "Licensed Materials - Property of Examplesoft\n5725-H03\n(C) Copyright Examplesoft Ltd. 2017.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Examplesoft Ltd.";
}
