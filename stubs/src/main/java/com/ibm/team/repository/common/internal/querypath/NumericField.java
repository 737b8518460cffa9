// Stand-in for the team platform's numeric field of a query model.
package com.ibm.team.repository.common.internal.querypath;

import com.ibm.team.repository.common.query.ast.INumericField;

public class NumericField implements INumericField {
	private final IQueryPath owner;
	private final String name;
	private final String typeName;

	public NumericField(IQueryPath owner, String name, String typeName) {
		this.owner = owner;
		this.name = name;
		this.typeName = typeName;
	}
}
