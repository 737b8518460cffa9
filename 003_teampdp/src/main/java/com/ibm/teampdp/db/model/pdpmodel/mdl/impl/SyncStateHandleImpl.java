/*
 * Handle class for a sync state that adds no features of its own; beyond the superclass, its one
 * behaviour is naming the SYNC_STATE_HANDLE EClass for reflective lookup.
 */
package com.ibm.teampdp.db.model.pdpmodel.mdl.impl;

import com.ibm.team.repository.common.model.impl.SimpleItemHandleImpl;
import com.ibm.teampdp.db.model.pdpmodel.mdl.PdpmodelPackage;
import com.ibm.teampdp.db.model.pdpmodel.mdl.SyncStateHandle;

import org.eclipse.emf.ecore.EClass;

public class SyncStateHandleImpl extends SimpleItemHandleImpl implements SyncStateHandle {
	public static final String copyright = "Licensed Materials - Property of IBM\n" + "5725-H03\n" + "(C) Copyright IBM Corp. 2017.   All rights reserved.\n" + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

	/**
	 * The flags representing which features have been set.
	 */
	protected int ALL_FLAGS = 0;

	protected SyncStateHandleImpl() 
	{
		super();
	}

	/**
	 * Reflective calls on a handle resolve features through this EClass rather than through the
	 * sync state's own.
	 */
	protected EClass eStaticClass() 
	{
		return PdpmodelPackage.Literals.SYNC_STATE_HANDLE;
	}

}
