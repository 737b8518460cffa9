// Stand-in for the team platform's string field of a query model.
package com.ibm.team.repository.common.internal.querypath;

import com.ibm.team.repository.common.query.ast.IPredicate;
import com.ibm.team.repository.common.query.ast.IStringArg;
import com.ibm.team.repository.common.query.ast.IStringField;

import java.util.Arrays;
import java.util.regex.Pattern;

public class StringField extends Field implements IStringField {
	public StringField(IQueryPath owner, String name) {
		super(owner, name);
	}

	public IPredicate _eq(String value) {
		return any((field, parameters) -> field != null && field.equals(value));
	}

	public IPredicate _eq(IStringArg argument) {
		int index = ((DataQuery.StringArg) argument).index;
		return any((field, parameters) -> field != null && field.equals(parameters[index]));
	}

	public IPredicate _in(String[] values) {
		return any((field, parameters) -> field != null && Arrays.asList(values).contains(field));
	}

	public IPredicate _like(String pattern) {
		Pattern like = like(pattern, 0);
		return any((field, parameters) -> field instanceof String && like.matcher((String) field).matches());
	}

	public IPredicate _ignoreCaseLike(String pattern) {
		Pattern like = like(pattern, Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE);
		return any((field, parameters) -> field instanceof String && like.matcher((String) field).matches());
	}

	private static Pattern like(String pattern, int flags) {
		StringBuilder regex = new StringBuilder();
		for (char c : pattern.toCharArray()) {
			regex.append(c == '%' ? ".*" : c == '_' ? "." : Pattern.quote(String.valueOf(c)));
		}
		return Pattern.compile(regex.toString(), flags | Pattern.DOTALL);
	}
}
