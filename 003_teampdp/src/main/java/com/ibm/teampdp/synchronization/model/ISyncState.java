/*
 * Declares the repository item for one file's sync state: a design ID, a file item UUID and the
 * before and after state IDs. Each of these has both a getter and a setter. It is the counterpart
 * of SyncStateBean, and its ITEM_TYPE is looked up in the registry by the model package's
 * SyncState class name, under the same namespace string as ISyncItem.
 */
package com.ibm.teampdp.synchronization.model;

import com.ibm.team.repository.common.IItemType;
import com.ibm.team.repository.common.ISimpleItem;
import com.ibm.team.repository.common.UUID;
import com.ibm.teampdp.db.model.pdpmodel.mdl.PdpmodelPackage;

public interface ISyncState extends ISyncStateHandle, ISimpleItem {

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
                    PdpmodelPackage.eINSTANCE.getSyncState().getName(),
                    "com.ibm.teampdp.data"); //$NON-NLS-1$

    /* ------------------------------------------------------------------------
     * Property getters and setters.
     * ------------------------------------------------------------------------ */
            
	public String getDesignID();
	/**
	 * Typed UUID here, while SyncStateBean keeps the file item ID as a String, so moving values
	 * between them needs a conversion.
	 */
	public UUID getFileItemUUID();
	/**
	 * The state IDs stay plain Strings, the same as in the bean.
	 */
	public String getStateIdBefore();
	public String getStateIdAfter();
	
	public void setDesignID(String designID);
	public void setFileItemUUID(UUID uuid);
	public void setStateIdBefore(String stateIdBefore);
	public void setStateIdAfter(String stateIdAfter);
    
}
