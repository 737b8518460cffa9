// Stand-in for the team platform's string field of a query model.
package com.ibm.team.repository.common.internal.querypath;

import com.ibm.team.repository.common.query.ast.IStringField;

public class StringField implements IStringField {
	private final IQueryPath owner;
	private final String name;

	public StringField(IQueryPath owner, String name) {
		this.owner = owner;
		this.name = name;
	}
}
