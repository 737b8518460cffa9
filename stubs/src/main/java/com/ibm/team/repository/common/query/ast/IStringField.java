// Stand-in for the team platform's string field of a query model: its predicates (_like patterns: % any characters, _ one).
package com.ibm.team.repository.common.query.ast;

public interface IStringField {
	IPredicate _eq(String value);

	IPredicate _eq(IStringArg argument);

	IPredicate _in(String[] values);

	IPredicate _like(String pattern);

	IPredicate _ignoreCaseLike(String pattern);
}
