// Stand-in for the team platform's base of generated simple item query models.
package com.ibm.team.repository.common.model.query.impl;

import com.ibm.team.repository.common.internal.querypath.AbstractQueryPathModel;
import com.ibm.team.repository.common.internal.querypath.IQueryPath;
import com.ibm.team.repository.common.model.query.BaseSimpleItemQueryModel;

public class SimpleItemQueryModelImpl extends AbstractQueryPathModel implements BaseSimpleItemQueryModel {
	public SimpleItemQueryModelImpl(IQueryPath anExtent, String aField) {
		super(anExtent, aField);
	}
}
