// Stand-in for the team platform's data query: its filter, selected fields and arguments, and its rows over in-memory records.
package com.ibm.team.repository.common.internal.querypath;

import com.ibm.team.repository.common.query.IDataQuery;
import com.ibm.team.repository.common.query.ast.INumericField;
import com.ibm.team.repository.common.query.ast.IPredicate;
import com.ibm.team.repository.common.query.ast.IStringArg;
import com.ibm.team.repository.common.query.ast.IStringField;
import com.ibm.team.repository.common.query.ast.IUUIDField;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class DataQuery implements IDataQuery {
	private Predicate filter;
	private final List<Field> selects = new ArrayList<Field>();
	private boolean distinct;
	private int argumentCount;

	static class StringArg implements IStringArg {
		final int index;

		StringArg(int index) {
			this.index = index;
		}
	}

	public IStringArg newStringArg() {
		return new StringArg(argumentCount++);
	}

	public IDataQuery filter(IPredicate predicate) {
		filter = filter == null ? (Predicate) predicate : (Predicate) filter._and(predicate);
		return this;
	}

	public IDataQuery select(IStringField field) {
		selects.add((Field) field);
		return this;
	}

	public IDataQuery select(IUUIDField field) {
		selects.add((Field) field);
		return this;
	}

	public IDataQuery select(INumericField field) {
		selects.add((Field) field);
		return this;
	}

	public IDataQuery distinct() {
		distinct = true;
		return this;
	}

	/**
	 * The rows over the root records: for each record, one row per element of each collection on a selected field's path
	 * (a record without any gives no row); a row passes the filter when, for each field tested, one of its values does.
	 */
	public List<Object[]> rows(List<?> records, Object[] parameters) {
		List<Object[]> rows = new ArrayList<Object[]>();
		Set<List<Object>> seen = new HashSet<List<Object>>();
		for (Object record : records) {
			List<Map<String, Object>> bindings = Collections.singletonList(new HashMap<String, Object>());
			for (Field field : selects) {
				List<Map<String, Object>> bound = new ArrayList<Map<String, Object>>();
				for (Map<String, Object> binding : bindings) {
					field.walk(record, binding, true, (value, row) -> bound.add(row));
				}
				bindings = bound;
			}
			for (Map<String, Object> binding : bindings) {
				if (filter == null || filter.test(record, binding, parameters)) {
					Object[] row = new Object[selects.size()];
					for (int i = 0; i < row.length; i++) {
						final int column = i;
						selects.get(i).walk(record, binding, false, (value, unchanged) -> row[column] = value);
					}
					if (!distinct || seen.add(Arrays.asList(row))) {
						rows.add(row);
					}
				}
			}
		}
		return rows;
	}
}
