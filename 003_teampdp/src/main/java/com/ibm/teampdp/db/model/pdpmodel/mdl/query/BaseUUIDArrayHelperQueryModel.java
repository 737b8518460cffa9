/*
 * Query view of a helper that holds one UUID per element and exposes it as uuidArrayItem. It has
 * no ROOT, unlike the item models, so it is reached through an owning item's reference, such as
 * changeSetUUIDs on SyncItem.
 */
package com.ibm.teampdp.db.model.pdpmodel.mdl.query;

public interface BaseUUIDArrayHelperQueryModel extends com.ibm.team.repository.common.model.query.BaseHelperQueryModel {

	public static final String copyright = "Licensed Materials - Property of Examplesoft\n5725-H03\n(C) Copyright Examplesoft Corp. 2017.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Examplesoft Corp."; //$NON-NLS-1$


	/**
	 * Field to compare against each element's UUID.
	 */
	public com.ibm.team.repository.common.query.ast.IUUIDField uuidArrayItem();

	public interface ManyUUIDArrayHelperQueryModel extends BaseUUIDArrayHelperQueryModel, com.ibm.team.repository.common.query.ast.IManyQueryModel {

	}

	public interface UUIDArrayHelperQueryModel extends BaseUUIDArrayHelperQueryModel, com.ibm.team.repository.common.query.ast.ISingleQueryModel {

	}

}
