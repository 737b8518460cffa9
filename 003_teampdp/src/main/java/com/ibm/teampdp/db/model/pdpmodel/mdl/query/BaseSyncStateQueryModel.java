/*
 * Declares the queryable properties of SyncState: three string fields and one UUID field, with no
 * references. The Many and single variants add the matching query contracts, and ROOT is a
 * top-level instance that starts query paths over SyncState items.
 */
package com.ibm.teampdp.db.model.pdpmodel.mdl.query;

public interface BaseSyncStateQueryModel extends com.ibm.team.repository.common.model.query.BaseSimpleItemQueryModel {

	public static final String copyright = "Licensed Materials - Property of Examplesoft\n5725-H03\n(C) Copyright Examplesoft Corp. 2017.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Examplesoft Corp."; //$NON-NLS-1$


	public com.ibm.team.repository.common.query.ast.IStringField designID();

	public com.ibm.team.repository.common.query.ast.IUUIDField fileItemUUID();

	public com.ibm.team.repository.common.query.ast.IStringField stateIdBefore();

	public com.ibm.team.repository.common.query.ast.IStringField stateIdAfter();

	public interface ManySyncStateQueryModel extends BaseSyncStateQueryModel, com.ibm.team.repository.common.query.ast.IManyItemQueryModel {

	}

	public interface SyncStateQueryModel extends BaseSyncStateQueryModel, com.ibm.team.repository.common.query.ast.ISingleItemQueryModel {

		/**
		 * A null extent and a null field name place this model at the root of its query path.
		 */
		SyncStateQueryModel ROOT = new com.ibm.teampdp.db.model.pdpmodel.mdl.query.impl.SyncStateQueryModelImpl(null, null);

	}

}
