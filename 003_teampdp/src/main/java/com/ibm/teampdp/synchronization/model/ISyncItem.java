/*
 * Declares the repository item for a sync record, keyed by stream and work item UUIDs and carrying
 * its sync states and change set IDs. It mirrors SyncItemBean, but typed with UUID instead of
 * String and with a List of states instead of a Set. Its ITEM_TYPE is looked up in the item type
 * registry by the model package's SyncItem class name.
 */
package com.ibm.teampdp.synchronization.model;

import com.ibm.team.repository.common.IItemType;
import com.ibm.team.repository.common.ISimpleItem;
import com.ibm.team.repository.common.UUID;
import com.ibm.teampdp.common.model.IUUIDArrayHelper;
import com.ibm.teampdp.db.model.pdpmodel.mdl.PdpmodelPackage;

import java.util.List;

public interface ISyncItem extends ISyncItemHandle, ISimpleItem {

    static final String copyright = "Licensed Materials - Property of IBM\n" + //$NON-NLS-1$
    						"5725-H03\n" + //$NON-NLS-1$
    						"(C) Copyright IBM Corp. 2017.   All rights reserved.\n" + //$NON-NLS-1$
    						"US Government Users Restricted Rights - Use, duplication or disclosure restricted " + //$NON-NLS-1$
    						"by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

    /* ------------------------------------------------------------------------
     * The item type identifier.
     * ------------------------------------------------------------------------ */
    static final IItemType ITEM_TYPE =
            IItemType.IRegistry.INSTANCE.getItemType(
                    PdpmodelPackage.eINSTANCE.getSyncItem().getName(),
                    "com.ibm.teampdp.data"); //$NON-NLS-1$

    /* ------------------------------------------------------------------------
     * Property getters and setters.
     * ------------------------------------------------------------------------ */
	
	public UUID getStreamUUID();
	public UUID getWorkItemUUID();
	
	/**
	 * Setters are declared only for the two key UUIDs; the two lists below have getters only.
	 */
	public void setStreamUUID(UUID uuid);
	public void setWorkItemUUID(UUID uuid);
	
    /**
     * States are a List here but a Set in SyncItemBean, so code copying between them must handle
     * order and duplicates itself.
     */
    public List<ISyncState> getSyncStates();
    /**
     * Change set IDs come wrapped in IUUIDArrayHelper elements, not as plain UUIDs or the bean's
     * Strings.
     */
    public List<IUUIDArrayHelper> getChangeSetUUIDs();
    
}
