// Stand-in for the team platform's numeric field of a query model.
package com.ibm.team.repository.common.internal.querypath;

import com.ibm.team.repository.common.query.ast.INumericField;

public class NumericField extends Field implements INumericField {
	public NumericField(IQueryPath owner, String name, String typeName) {
		super(owner, name);
	}
}
