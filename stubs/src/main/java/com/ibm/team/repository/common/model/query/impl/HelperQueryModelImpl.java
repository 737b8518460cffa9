// Stand-in for the team platform's base of generated helper query models.
package com.ibm.team.repository.common.model.query.impl;

import com.ibm.team.repository.common.internal.querypath.AbstractQueryPathModel;
import com.ibm.team.repository.common.internal.querypath.IQueryPath;
import com.ibm.team.repository.common.model.query.BaseHelperQueryModel;

public class HelperQueryModelImpl extends AbstractQueryPathModel implements BaseHelperQueryModel {
	public HelperQueryModelImpl(IQueryPath anExtent, String aField) {
		super(anExtent, aField);
	}
}
