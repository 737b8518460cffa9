/*
 * Handle type for project items that only names PROJECT_ITEM_HANDLE as its metaclass and leaves
 * all other behavior to SimpleItemHandleImpl. Its ALL_FLAGS field has no bits assigned in this
 * class.
 */
package com.ibm.teampdp.metadata.common.pdp.mdl.impl;

import com.ibm.team.repository.common.model.impl.SimpleItemHandleImpl;
import com.ibm.teampdp.metadata.common.pdp.mdl.PdpPackage;
import com.ibm.teampdp.metadata.common.pdp.mdl.ProjectItemHandle;

import org.eclipse.emf.ecore.EClass;

public class ProjectItemHandleImpl extends SimpleItemHandleImpl implements ProjectItemHandle {
	public static final String copyright = "Licensed Materials - Property of IBM\n5725-H03\n(C) Copyright IBM Corp. 2017.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

	/**
	 * Bit flags recording which features have been set.
	 */
	protected int ALL_FLAGS = 0;

	/**
	 * Protected, so new handles are made through PdpFactoryImpl.createProjectItemHandle.
	 */
	protected ProjectItemHandleImpl() {
		super();
	}

	protected EClass eStaticClass() {
		return PdpPackage.Literals.PROJECT_ITEM_HANDLE;
	}

} //ProjectItemHandleImpl
