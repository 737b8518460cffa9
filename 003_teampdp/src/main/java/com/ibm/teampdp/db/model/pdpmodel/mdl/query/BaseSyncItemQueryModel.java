/*
 * Declares what a query over SyncItem can address: two UUID fields and a many-valued reference to
 * UUID array helpers. ManySyncItemQueryModel and SyncItemQueryModel add the many- and single-item
 * query contracts, and ROOT is the starting point for such queries.
 */
package com.ibm.teampdp.db.model.pdpmodel.mdl.query;

public interface BaseSyncItemQueryModel extends com.ibm.team.repository.common.model.query.BaseSimpleItemQueryModel {

	public static final String copyright = "Licensed Materials - Property of Examplesoft\n5725-H03\n(C) Copyright Examplesoft Corp. 2017.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Examplesoft Corp."; //$NON-NLS-1$


	public com.ibm.team.repository.common.query.ast.IUUIDField workItemUUID();

	public com.ibm.team.repository.common.query.ast.IUUIDField streamUUID();

	/**
	 * Many-valued path to helper models; each helper's uuidArrayItem field addresses one UUID of
	 * the collection.
	 */
	public BaseUUIDArrayHelperQueryModel.ManyUUIDArrayHelperQueryModel changeSetUUIDs();

	public interface ManySyncItemQueryModel extends BaseSyncItemQueryModel, com.ibm.team.repository.common.query.ast.IManyItemQueryModel {

	}

	public interface SyncItemQueryModel extends BaseSyncItemQueryModel, com.ibm.team.repository.common.query.ast.ISingleItemQueryModel {

		/**
		 * Built with a null extent and a null field name, which makes it the top of a query path
		 * rather than a step below another model.
		 */
		SyncItemQueryModel ROOT = new com.ibm.teampdp.db.model.pdpmodel.mdl.query.impl.SyncItemQueryModelImpl(null, null);

	}

}
