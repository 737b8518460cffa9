// Stand-in for the team platform's uuid field of a query model.
package com.ibm.team.repository.common.internal.querypath;

import com.ibm.team.repository.common.query.ast.IUUIDField;

public class UUIDField implements IUUIDField {
	private final IQueryPath owner;
	private final String name;

	public UUIDField(IQueryPath owner, String name) {
		this.owner = owner;
		this.name = name;
	}
}
