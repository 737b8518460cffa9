/*
 * Handle implementation for the sync item class. It inherits all handle behaviour from
 * SimpleItemHandleImpl and adds only its metaclass binding.
 */
package com.ibm.teampdp.db.model.pdpmodel.mdl.impl;

import com.ibm.team.repository.common.model.impl.SimpleItemHandleImpl;
import com.ibm.teampdp.db.model.pdpmodel.mdl.PdpmodelPackage;
import com.ibm.teampdp.db.model.pdpmodel.mdl.SyncItemHandle;

import org.eclipse.emf.ecore.EClass;

public class SyncItemHandleImpl extends SimpleItemHandleImpl implements SyncItemHandle{	
	public static final String copyright = "Licensed Materials - Property of Example Vendor\n5725-H03\n(C) Copyright Example Vendor 2017.   All rights reserved.\n" + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$

	/*
	 * The flags representing the attributes setting
	 */

	protected int ALL_FLAGS = 0;

	protected SyncItemHandleImpl() {
		super();
	}

	/**
	 * EMF calls this to find the EClass of these objects; here it is the SYNC_ITEM_HANDLE literal.
	 */
	protected EClass eStaticClass() {
		return PdpmodelPackage.Literals.SYNC_ITEM_HANDLE;
	}

} //SyncItemHandleImpl
