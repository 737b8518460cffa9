/*
 * Implements the query model for a helper holding one UUID per element, registering its single
 * uuidArrayItem field during initProperties. Instances are created by an owning item model, which
 * passes its own implementation as the extent together with the reference name.
 */
package com.ibm.teampdp.db.model.pdpmodel.mdl.query.impl;

import com.ibm.team.repository.common.internal.querypath.IQueryPath;
import com.ibm.teampdp.db.model.pdpmodel.mdl.query.BaseUUIDArrayHelperQueryModel;

import java.util.List;
import java.util.Map;

public class UUIDArrayHelperQueryModelImpl extends com.ibm.team.repository.common.model.query.impl.HelperQueryModelImpl implements BaseUUIDArrayHelperQueryModel.ManyUUIDArrayHelperQueryModel, BaseUUIDArrayHelperQueryModel.UUIDArrayHelperQueryModel {

	public static final String copyright = "Licensed Materials - Property of Examplesoft\n5725-H03\n(C) Copyright Examplesoft Corp. 2017.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Examplesoft Corp."; //$NON-NLS-1$

	private com.ibm.team.repository.common.internal.querypath.UUIDField uuidArrayItem;

	/**
	 * Unlike the item models, it sets no item type, because it is a helper reached through a
	 * reference.
	 */
	public UUIDArrayHelperQueryModelImpl(IQueryPath anExtent, String aField) {
		super(anExtent, aField);
	}

	@Override
	public com.ibm.team.repository.common.internal.querypath.UUIDField uuidArrayItem() {
		return uuidArrayItem;
	}

	@Override
	protected void initProperties(List allFieldNames, List allReferenceNames, Map allFields) {
		super.initProperties(allFieldNames, allReferenceNames, allFields);
		// Bound to this helper's path under the name "uuidArrayItem", which is also its key in
		// both collections.
		uuidArrayItem =
			new com.ibm.team.repository.common.internal.querypath.UUIDField(_implementation, "uuidArrayItem"); //$NON-NLS-1$
		allFieldNames.add("uuidArrayItem"); //$NON-NLS-1$
		allFields.put("uuidArrayItem", uuidArrayItem); //$NON-NLS-1$
	}

}
