// Stand-in for the team platform's uuid field of a query model.
package com.ibm.team.repository.common.internal.querypath;

import com.ibm.team.repository.common.UUID;
import com.ibm.team.repository.common.query.ast.IPredicate;
import com.ibm.team.repository.common.query.ast.IUUIDField;

import java.util.Arrays;

public class UUIDField extends Field implements IUUIDField {
	public UUIDField(IQueryPath owner, String name) {
		super(owner, name);
	}

	public IPredicate _eq(UUID value) {
		return any((field, parameters) -> field != null && field.equals(value));
	}

	public IPredicate _in(UUID[] values) {
		return any((field, parameters) -> field != null && Arrays.asList(values).contains(field));
	}

	public IPredicate _isNull() {
		return any((field, parameters) -> field == null);
	}
}
