/*
 * Implements the SyncItem query model. initProperties registers the two UUID fields by name and
 * records changeSetUUIDs only as a reference name. The model for that reference is created lazily
 * in changeSetUUIDs(), and getReference resolves lookups by name through that method, so both
 * routes return the same instance.
 */
package com.ibm.teampdp.db.model.pdpmodel.mdl.query.impl;

import com.ibm.team.repository.common.internal.querypath.AbstractQueryPathModel;
import com.ibm.team.repository.common.internal.querypath.IQueryPath;
import com.ibm.teampdp.db.model.pdpmodel.mdl.query.BaseSyncItemQueryModel;

import java.util.List;
import java.util.Map;

public class SyncItemQueryModelImpl extends com.ibm.team.repository.common.model.query.impl.SimpleItemQueryModelImpl implements BaseSyncItemQueryModel.ManySyncItemQueryModel, BaseSyncItemQueryModel.SyncItemQueryModel {

	public static final String copyright = "Licensed Materials - Property of Examplesoft\n5725-H03\n(C) Copyright Examplesoft Corp. 2017.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Examplesoft Corp."; //$NON-NLS-1$

	private com.ibm.team.repository.common.internal.querypath.UUIDField workItemUUID;
	private com.ibm.team.repository.common.internal.querypath.UUIDField streamUUID;
	private com.ibm.teampdp.db.model.pdpmodel.mdl.query.impl.UUIDArrayHelperQueryModelImpl changeSetUUIDs;

	public SyncItemQueryModelImpl(IQueryPath anExtent, String aField) {
		super(anExtent, aField);
		// Tags the query path with the item type name and its namespace.
		_implementation.setItemType("SyncItem", "com.ibm.teampdp.data"); //$NON-NLS-1$//$NON-NLS-2$
	}

	@Override
	public com.ibm.team.repository.common.internal.querypath.UUIDField workItemUUID() {
		return workItemUUID;
	}

	@Override
	public com.ibm.team.repository.common.internal.querypath.UUIDField streamUUID() {
		return streamUUID;
	}

	@Override
	public com.ibm.teampdp.db.model.pdpmodel.mdl.query.impl.UUIDArrayHelperQueryModelImpl changeSetUUIDs() {
		// Creation is locked on this model so that concurrent first calls share one helper model
		// instead of each building its own.
		synchronized(this) {
			if (changeSetUUIDs == null) {
				changeSetUUIDs = new com.ibm.teampdp.db.model.pdpmodel.mdl.query.impl.UUIDArrayHelperQueryModelImpl(_implementation, "changeSetUUIDs"); //$NON-NLS-1$
				// Marks the reference as many-valued, which matches the Many contract it is
				// declared under.
				getImplementation(changeSetUUIDs).setSingleValueRef(false);
			}
		}
		return changeSetUUIDs;
	}

	@Override
	protected void initProperties(List allFieldNames, List allReferenceNames, Map allFields) {
		super.initProperties(allFieldNames, allReferenceNames, allFields);
		workItemUUID =
			new com.ibm.team.repository.common.internal.querypath.UUIDField(_implementation, "workItemUUID"); //$NON-NLS-1$
		allFieldNames.add("workItemUUID"); //$NON-NLS-1$
		allFields.put("workItemUUID", workItemUUID); //$NON-NLS-1$
		streamUUID =
			new com.ibm.team.repository.common.internal.querypath.UUIDField(_implementation, "streamUUID"); //$NON-NLS-1$
		allFieldNames.add("streamUUID"); //$NON-NLS-1$
		allFields.put("streamUUID", streamUUID); //$NON-NLS-1$
		// Only the name is registered here; the model itself is built on first request through
		// changeSetUUIDs().
		allReferenceNames.add("changeSetUUIDs"); //$NON-NLS-1$
	}

	@Override
	protected AbstractQueryPathModel getReference(String name) {
		// Name lookups for this reference go through the lazy getter, so they share its instance;
		// other names fall back to the superclass.
		if ("changeSetUUIDs".equals(name)) { //$NON-NLS-1$
			return changeSetUUIDs();
		}
		return super.getReference(name);
	}

}
