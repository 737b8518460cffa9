// Stand-in for the team platform's UUID field of a query model: its predicates.
package com.ibm.team.repository.common.query.ast;

import com.ibm.team.repository.common.UUID;

public interface IUUIDField {
	IPredicate _eq(UUID value);

	IPredicate _in(UUID[] values);

	IPredicate _isNull();
}
