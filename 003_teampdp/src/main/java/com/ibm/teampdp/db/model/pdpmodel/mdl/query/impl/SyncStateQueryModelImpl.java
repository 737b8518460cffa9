/*
 * Implements the SyncState query model with four scalar fields and no references. The constructor
 * tags the query path with the SyncState item type. initProperties, which the superclass calls
 * with lists that it owns, builds each field against this model's implementation and records it
 * twice: its name in allFieldNames and its name-to-field entry in allFields. The getters return
 * those stored objects and create nothing.
 */
package com.ibm.teampdp.db.model.pdpmodel.mdl.query.impl;

import com.ibm.team.repository.common.internal.querypath.IQueryPath;
import com.ibm.teampdp.db.model.pdpmodel.mdl.query.BaseSyncStateQueryModel;

import java.util.List;
import java.util.Map;

public class SyncStateQueryModelImpl extends com.ibm.team.repository.common.model.query.impl.SimpleItemQueryModelImpl implements BaseSyncStateQueryModel.ManySyncStateQueryModel, BaseSyncStateQueryModel.SyncStateQueryModel {

	public static final String copyright = "Licensed Materials - Property of Examplesoft\n5725-H03\n(C) Copyright Examplesoft Corp. 2017.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Examplesoft Corp."; //$NON-NLS-1$

	private com.ibm.team.repository.common.internal.querypath.StringField designID;
	private com.ibm.team.repository.common.internal.querypath.UUIDField fileItemUUID;
	private com.ibm.team.repository.common.internal.querypath.StringField stateIdBefore;
	private com.ibm.team.repository.common.internal.querypath.StringField stateIdAfter;

	public SyncStateQueryModelImpl(IQueryPath anExtent, String aField) {
		super(anExtent, aField);
		// Item type name and namespace that queries built from this model target.
		_implementation.setItemType("SyncState", "com.ibm.teampdp.data"); //$NON-NLS-1$//$NON-NLS-2$
	}

	@Override
	public com.ibm.team.repository.common.internal.querypath.StringField designID() {
		return designID;
	}

	@Override
	public com.ibm.team.repository.common.internal.querypath.UUIDField fileItemUUID() {
		return fileItemUUID;
	}

	@Override
	public com.ibm.team.repository.common.internal.querypath.StringField stateIdBefore() {
		return stateIdBefore;
	}

	@Override
	public com.ibm.team.repository.common.internal.querypath.StringField stateIdAfter() {
		return stateIdAfter;
	}

	@Override
	protected void initProperties(List allFieldNames, List allReferenceNames, Map allFields) {
		// Superclass properties are registered first, so inherited names come before the four
		// added here.
		super.initProperties(allFieldNames, allReferenceNames, allFields);
		// Each field is bound to _implementation under its name, and the same string is then used
		// as its key in both collections; the three uses must stay identical.
		designID =
			new com.ibm.team.repository.common.internal.querypath.StringField(_implementation, "designID"); //$NON-NLS-1$
		allFieldNames.add("designID"); //$NON-NLS-1$
		allFields.put("designID", designID); //$NON-NLS-1$
		// The only UUID-typed field; the other three are strings.
		fileItemUUID =
			new com.ibm.team.repository.common.internal.querypath.UUIDField(_implementation, "fileItemUUID"); //$NON-NLS-1$
		allFieldNames.add("fileItemUUID"); //$NON-NLS-1$
		allFields.put("fileItemUUID", fileItemUUID); //$NON-NLS-1$
		stateIdBefore =
			new com.ibm.team.repository.common.internal.querypath.StringField(_implementation, "stateIdBefore"); //$NON-NLS-1$
		allFieldNames.add("stateIdBefore"); //$NON-NLS-1$
		allFields.put("stateIdBefore", stateIdBefore); //$NON-NLS-1$
		// Last field registered; no references are added, so allReferenceNames receives nothing
		// from this class.
		stateIdAfter =
			new com.ibm.team.repository.common.internal.querypath.StringField(_implementation, "stateIdAfter"); //$NON-NLS-1$
		allFieldNames.add("stateIdAfter"); //$NON-NLS-1$
		allFields.put("stateIdAfter", stateIdAfter); //$NON-NLS-1$
	}

}
