// Stand-in for the team platform's query predicate: tested on a row of in-memory records, with the query's parameters.
package com.ibm.team.repository.common.internal.querypath;

import com.ibm.team.repository.common.query.ast.IPredicate;

import java.util.Map;

public abstract class Predicate implements IPredicate {
	/** @param row the elements the row holds for the collections on the query's paths, by path */
	abstract boolean test(Object record, Map<String, Object> row, Object[] parameters);

	public IPredicate _and(IPredicate predicate) {
		final Predicate other = (Predicate) predicate;
		return new Predicate() {
			boolean test(Object record, Map<String, Object> row, Object[] parameters) {
				return Predicate.this.test(record, row, parameters) && other.test(record, row, parameters);
			}
		};
	}

	public IPredicate _or(IPredicate predicate) {
		final Predicate other = (Predicate) predicate;
		return new Predicate() {
			boolean test(Object record, Map<String, Object> row, Object[] parameters) {
				return Predicate.this.test(record, row, parameters) || other.test(record, row, parameters);
			}
		};
	}
}
