// Stand-in for the team platform's query predicate: a condition on a query's rows, combined with others.
package com.ibm.team.repository.common.query.ast;

public interface IPredicate {
	IPredicate _and(IPredicate predicate);

	IPredicate _or(IPredicate predicate);
}
