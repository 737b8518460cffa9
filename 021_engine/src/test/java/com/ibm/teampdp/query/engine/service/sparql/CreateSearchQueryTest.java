/*
 * Builds SPARQL text from servlet request parameters and checks fragments of it. The fragments
 * cover the project UNION, the type triple, wildcard-to-regex conversion, quote escaping,
 * case-sensitive exact names, and the reference search.
 */
package com.ibm.teampdp.query.engine.service.sparql;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Proxy;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.junit.jupiter.api.Test;

class CreateSearchQueryTest {
	/**
	 * A dynamic proxy serves as the request. getParameterValues returns the whole array, and any
	 * other method returns the first value, or null when the key is absent. Every call is keyed by
	 * its first argument, so a call with no arguments would fail on the null args array.
	 */
	static HttpServletRequest request(Map<String, String[]> parameters) {
		return (HttpServletRequest) Proxy.newProxyInstance(CreateSearchQueryTest.class.getClassLoader(), new Class<?>[] { HttpServletRequest.class },
				(proxy, method, args) -> {
					String[] values = parameters.get(args[0]);
					return method.getName().equals("getParameterValues") ? values : values == null ? null : values[0];
				});
	}

	@Test
	void designSearchFromProjectsTypesAndWildcardExpression() {
		// For "CU?T*$", "?" becomes ".", "*" becomes ".*", and "$" is escaped. The pattern is
		// anchored with ^ and $ and matched with the "i" flag. The Java literal doubles the
		// backslash once more for the SPARQL string.
		String sparql = CreateSearchQuery.designSearchQuery(request(Map.of("searchIn", new String[] { "A", "B" }, "searchFor",
				new String[] { "dataelement" }, "expression", new String[] { "CU?T*$" })));
		assertTrue(sparql.contains("{?rppVar rpp:project \"A\"} UNION\n{?rppVar rpp:project \"B\"} .\n?rppVar rpp:type \"dataelement\" .\n"), sparql);
		assertTrue(sparql.contains("?rppVar rpp:name ?name FILTER (regex(?name, \"^CU.T.*\\\\$$\", \"i\")) ."), sparql);
	}

	@Test
	void exactNameIgnoresCaseUnlessCaseSensitiveAndStarAlonePicksAll() {
		String exact = CreateSearchQuery.designSearchQuery(request(Map.of("searchFor", new String[] { "dataelement" }, "expression", new String[] { "CUST\"NO" })));
		// The double quote inside the name comes out escaped as \" within the SPARQL string.
		assertTrue(exact.contains("FILTER (regex(?name, \"^CUST\\\"NO$\", \"i\"))"), exact);
		// With "caseSentive" set to "on", the exact name becomes a literal triple instead of a
		// regex filter.
		String cased = CreateSearchQuery.designSearchQuery(request(Map.of("searchFor", new String[] { "dataelement" }, "expression", new String[] { "CUSTNO" },
				"caseSentive", new String[] { "on" })));
		assertTrue(cased.contains("?rppVar rpp:name \"CUSTNO\" .\n"), cased);
		// With no expression parameter, the query has no name filter at all.
		String all = CreateSearchQuery.designSearchQuery(request(Map.of("searchFor", new String[] { "dataelement" })));
		assertTrue(!all.contains("FILTER"), all);
	}

	@Test
	void referenceSearchFallsBackToTheAnchorName() {
		// The dependency's logical name is taken from anchorName and its file type from type.
		String sparql = CreateSearchQuery.referenceSearchQuery(request(Map.of("anchorName", new String[] { "CUSTNO" }, "type", new String[] { "dataelement" },
				"project", new String[] { "P" }, "direction", new String[] { "super" })));
		assertTrue(sparql.contains("?dependencyVar dep:dependencyLogicalName \"CUSTNO\".\n?dependencyVar dep:dependencyFileType \"dataelement\".\n"), sparql);
	}
}
