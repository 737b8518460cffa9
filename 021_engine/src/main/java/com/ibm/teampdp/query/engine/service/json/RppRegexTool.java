package com.ibm.teampdp.query.engine.service.json;

import com.ibm.juno.core.utils.ArrayUtils;

import java.util.Set;
import java.util.regex.Pattern;

/**
 * Tooling used to manage regular expressions
 *
 */
public class RppRegexTool {

	public static final String copyright = "Licensed Materials - Property of IBM\n" + 
			"5725-H03\n" + 
			"(C) Copyright IBM Corp. 2017.   All rights reserved.\n" + 
			"US Government Users Restricted Rights - Use, duplication or disclosure " + 
			"restricted by GSA ADP Schedule Contract with IBM Corp.";

	private static Set<Character> _ctrlChars = null;

	/**
	 * Lazily builds the set of characters escaped when a wildcard expression is turned into a
	 * regex; synchronized so the set is created once even under concurrent first calls.
	 */
	public static synchronized Set<Character> getCrtlChars() {
		if (_ctrlChars == null) {
			_ctrlChars = ArrayUtils.asSet(new Character[] { '$', '(', ')', '\\', '.', '[', ']', '{', '}', '+', '^', '|' });
		}
		return _ctrlChars;
	}

	/**
	 * True if the expression holds '*' or '?'; null and empty give false.
	 */
	public static boolean hasWildChars(String expression) {
		if ((expression == null) || (expression.length() <= 0)) {
			return false;
		}
		for (int i = 0; i < expression.length(); i++) {
			if ((expression.charAt(i) == '*') || (expression.charAt(i) == '?')) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Convert a wildchar expression in a regular expression. If the matching pattern is not filled (length == 0), then
	 * return a match all regular expression
	 */
	public static String getRegexExpression(String expression) {
		// Null or empty matches everything.
		if ((expression == null) || (expression.length() == 0)) {
			return ".*";
		}		
		StringBuilder buffer = new StringBuilder();
		for (int i = 0; i < expression.length(); i++) {
			char c = expression.charAt(i);
			// Example: "a*(b)?" becomes "a.*\(b\)."; other regex metacharacters such as '.' or '['
			// are escaped the same way.
			if (c == '*') {
				buffer.append(".*");
			} else if (c == '?') {
				buffer.append('.');
			} else if (getCrtlChars().contains(c)) {
				buffer.append('\\').append(c);
			} else {
				buffer.append(c);
			}
		}
		return buffer.toString();
	}

	/**
	 * Returns 0 for case-sensitive matching, otherwise Pattern.CASE_INSENSITIVE, ready to pass to
	 * Pattern.compile.
	 */
	public static int getRegexFlags(boolean caseSensitive) {
		int flags = 0;
		if (!caseSensitive) {
			flags += Pattern.CASE_INSENSITIVE;
		}
		return flags;
	}
	
}
