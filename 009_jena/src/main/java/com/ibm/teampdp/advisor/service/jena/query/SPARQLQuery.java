package com.ibm.teampdp.advisor.service.jena.query;

import com.ibm.pdp.server.common.IPTServerConstants;

/**
 * Class dedicated to build SPARQL query components (query header, select
 * clause and where clause).
 */
public class SPARQLQuery implements IPTServerConstants {
	
	/**
	 * Adds a criteria to the specified string builder.
	 * @param buffer specified string builder
	 * @param prefix criteria prefix
	 * @param suffix criteria suffix
	 * @param object criteria object
	 */
	public static void appendCriteria(StringBuilder buffer, String prefix, String suffix, String object) {
		// Quotes the object by default, so it is treated as a literal, not a variable.
		appendCriteria(buffer, prefix, suffix, object, true);		
	}

	/**
	 * Adds a criteria to the specified string builder.
	 * @param buffer specified string builder
	 * @param prefix criteria prefix
	 * @param suffix criteria suffix
	 * @param object criteria object
	 * @param quote when true, object is considered as a simple string, otherwise a variable.
	 */
	public static void appendCriteria(StringBuilder buffer, String prefix, String suffix, String object, boolean quote) {
		// Starts with "; " and no subject, so it only forms valid SPARQL right after a triple that
		// names a subject and has no terminating period.
		buffer.append("; ").append(prefix).append(":").append(suffix);
		if (quote) {
			// The literal is escaped so quotes, backslashes or line breaks in the value cannot end
			// the string early; a null value is written as the text null.
			buffer.append(" \"").append(escapeLiteral(object)).append("\"");
		} else {
			// Unquoted objects are written as variables with no escaping, so the value must be a
			// valid variable name.
			buffer.append(" ?").append(object);
		}
	}
	
	/**
	 * Adds a criteria to the specified string builder.
	 * @param buffer specified string builder
	 * @param subject variable name of the subject
	 * @param prefix criteria prefix
	 * @param suffix criteria suffix
	 * @param object criteria object
	 */
	public static void appendCriteria(StringBuilder buffer, String subject, String prefix, String suffix, String object) {
		// Defaults to a variable object and a terminating period, the form used to bind selected
		// fields.
		appendCriteria(buffer, subject, prefix, suffix, object, false, true);		
	}
	
	/**
	 * Adds a criteria to the specified string builder.
	 * @param buffer specified string builder
	 * @param subject variable name of the subject
	 * @param prefix criteria prefix
	 * @param suffix criteria suffix
	 * @param object criteria object
	 * @param quote when true, object is considered as a simple string, otherwise a variable.
	 * @param cr when true, line break is added at the end of the criteria.
	 */
	public static void appendCriteria(StringBuilder buffer, String subject, String prefix, String suffix, String object, boolean quote, boolean cr) {
		buffer.append("?").append(subject);
		buffer.append(" ").append(prefix).append(":").append(suffix);
		if (quote) {
			buffer.append(" \"").append(escapeLiteral(object)).append("\"");
		} else {
			buffer.append(" ?").append(object);
		}
		// Without cr the triple stays open, so criteria starting with "; " can add more predicates
		// to the same subject.
		if (cr) {
			buffer.append(" .\n");
		}
	}
	
	/**
	 * Adds an optional criteria to the specified string builder.
	 * @param buffer specified string builder
	 * @param subject variable name of the subject
	 * @param prefix criteria prefix
	 * @param suffix criteria suffix
	 * @param object criteria object
	 */
	public static void appendOptionalCriteria(StringBuilder buffer, String subject, String prefix, String suffix, String object) {
		appendOptionalCriteria(buffer, subject, prefix, suffix, object, false, true);		
	}
	
	/**
	 * Adds an optional criteria to the specified string builder.
	 * @param buffer specified string builder
	 * @param subject variable name of the subject
	 * @param prefix criteria prefix
	 * @param suffix criteria suffix
	 * @param object criteria object
	 * @param quote when true, object is considered as a simple string, otherwise a variable.
	 * @param cr when true, line break is added at the end of the criteria.
	 */
	public static void appendOptionalCriteria(StringBuilder buffer, String subject, String prefix, String suffix, String object, boolean quote, boolean cr) {
		// The OPTIONAL block is closed only when cr is true; with cr false the caller must add the
		// closing brace itself.
		buffer.append("OPTIONAL {?").append(subject);
		buffer.append(" ").append(prefix).append(":").append(suffix);
		if (quote) {
			buffer.append(" \"").append(escapeLiteral(object)).append("\"");
		} else {
			buffer.append(" ?").append(object);
		}
		if (cr) {
			buffer.append("} .\n");
		}
	}

	/**
	 * Escapes the characters that would end or break a quoted SPARQL string literal.
	 * @param value the literal value (may be null)
	 * @return the escaped value, or null when value is null
	 */
	private static String escapeLiteral(String value) {
		if (value == null) {
			return null;
		}
		// The backslash is replaced first so the backslashes added for quotes and line breaks are
		// not doubled again.
		return value.replace("\\", "\\\\").replace("\"", "\\\"").replace("\n", "\\n").replace("\r", "\\r");
	}

	/**
	 * Returns the SPARQL query prefix header. This prefix header links
	 * usual namespace reference to specific prefixes.
	 * @return the SPARQL query prefix header.
	 */
	public static StringBuilder getPrefixHeader() {
		StringBuilder prefixHeader = new StringBuilder();
		prefixHeader.append("PREFIX ").append("scm").append(": <").append("http://www.ibm.com/xmlns/prod/rational/rtc/metadata/sourcefile/scm/").append(">\n");
		prefixHeader.append("PREFIX ").append("dep").append(": <").append("http://www.ibm.com/xmlns/prod/rational/rtc/metadata/sourcefile/dependency/").append(">\n");
		// The last prefix line has no newline; getSPARQLQuery adds one before SELECT.
		prefixHeader.append("PREFIX ").append("rpp").append(": <").append("http://www.ibm.com/xmlns/prod/rational/rtc/metadata/sourcefile/scanner/rpp/").append(">");
		return prefixHeader;
	}

	/**
	 * Returns the SPARQL query dynamic prefix header.
	 * This prefix header contains the logical standard prefixes and adds the prefix
	 * <code>union</code>.
	 * @return the SPARQL query dynamic prefix header.
	 */
	public static StringBuilder getDynamicPrefixHeader() {
		// Unlike getPrefixHeader, this header also declares the union prefix and ends with a
		// newline.
		StringBuilder prefixHeader = new StringBuilder();
		prefixHeader.append("PREFIX ").append("scm").append(": <").append("http://www.ibm.com/xmlns/prod/rational/rtc/metadata/sourcefile/scm/").append(">\n");
		prefixHeader.append("PREFIX ").append("dep").append(": <").append("http://www.ibm.com/xmlns/prod/rational/rtc/metadata/sourcefile/dependency/").append(">\n");
		prefixHeader.append("PREFIX ").append("rpp").append(": <").append("http://www.ibm.com/xmlns/prod/rational/rtc/metadata/sourcefile/scanner/rpp/").append(">\n");
		prefixHeader.append("PREFIX ").append("union").append(": <").append("http://www.ibm.com/teampdp/query/union/").append(">\n");
		return prefixHeader;
	}

	/**
	 * Returns the SPARQL query.
	 * @param prefixHeader the prefix header defining the namespaces used by the different prefixes
	 * @param selectClause the SELECT clause defining the list of results (must contain at least one element)
	 * @param whereClause the WHERE clause defining the criteria of the query (must contain at least one element)
	 * @return the complete query.
	 */
	public static String getSPARQLQuery(StringBuilder prefixHeader,
			StringBuilder selectClause, StringBuilder whereClause) {
		StringBuilder queryBuffer = new StringBuilder(prefixHeader);
		// DISTINCT removes duplicate rows produced when several UNION branches match the same
		// result.
		queryBuffer.append(" \n").append("SELECT DISTINCT ").append(selectClause).append(" \n");
		queryBuffer.append("WHERE {\n");
		queryBuffer.append(whereClause);
		queryBuffer.append("}\n");
		return queryBuffer.toString();
	}

	/**
	 * Returns the SELECT clause for a path query.
	 * @return the SELECT clause for a path query.
	 */
	public static StringBuilder getPathSelectClause() {
		StringBuilder selectClause = new StringBuilder();
		selectClause.append(" ?").append("location");
		selectClause.append(" ?").append("project");
		selectClause.append(" ?").append("organization");
		selectClause.append(" ?").append("requires");
		return selectClause;
	}

	/**
	 * Returns the WHERE clause for a path query.
	 * @return the WHERE clause for a path query.
	 */
	public static StringBuilder getPathWhereClause() {
		StringBuilder whereClause = new StringBuilder();
		appendCriteria(whereClause, "pathVar", "rpp", "location", "location");
		appendCriteria(whereClause, "pathVar", "rpp", "project", "project");
		appendCriteria(whereClause, "pathVar", "rpp", "organization", "organization");
		// Paths without a requires value are still returned because this pattern is optional.
		appendOptionalCriteria(whereClause, "pathVar", "rpp", "requires", "requires");
		return whereClause;
	}

	/**
	 * Returns the SELECT clause for a document query.
	 * @return the SELECT clause for a document query.
	 */
	public static StringBuilder getDocumentSelectClause() {
		StringBuilder selectClause = new StringBuilder();
		selectClause.append(" ?").append("project");
		selectClause.append(" ?").append("package");
		selectClause.append(" ?").append("name");
		selectClause.append(" ?").append("metaType");
		selectClause.append(" ?").append("type");
		return selectClause;
	}

	/**
	 * Returns the WHERE clause for a document default criteria.
	 * This criteria is used to get RPP information about the starting file.
	 * @return the criteria used to get RPP information about the starting file.
	 */
	public static StringBuilder getDocumentDefaultVariables() {
		StringBuilder buffer = new StringBuilder();
		appendCriteria(buffer, "rppVar", "rpp", "project", "project");
		// Package and metadata type are optional so documents lacking them still match; project,
		// name and type are required.
		appendOptionalCriteria(buffer, "rppVar", "rpp", "package", "package");
		appendCriteria(buffer, "rppVar", "rpp", "name", "name");
		appendOptionalCriteria(buffer, "rppVar", "rpp", "metaType", "metaType");
		appendCriteria(buffer, "rppVar", "rpp", "type", "type");
		return buffer;
	}

	/**
	 * Returns the SELECT clause for a dependency query.
	 * @return the SELECT clause for a dependency query.
	 */
	public static StringBuilder getDependencySelectClause() {
		StringBuilder selectClause = new StringBuilder();
		selectClause.append(" ?").append("dependencyPackage");
		selectClause.append(" ?").append("dependencyLogicalName");
		selectClause.append(" ?").append("dependencyMetaType");
		selectClause.append(" ?").append("dependencyFileType");
		return selectClause;
	}

	/**
	 * Returns the WHERE clause for a dependency default criteria.
	 * This criteria is used for a dependency query.
	 * @return the criteria used for a dependency query.
	 */
	public static StringBuilder getDependencyDefaultVariables() {
		StringBuilder buffer = new StringBuilder();
		// Links the document to its dependency node; dependencyVar is then used as the subject of
		// the dependency patterns.
		appendCriteria(buffer, "rppVar", "dep", "dependency", "dependencyVar");
		appendCriteria(buffer, "dependencyVar", "dep", "dependencyLogicalName", "dependencyLogicalName");
		appendCriteria(buffer, "dependencyVar", "dep", "dependencyFileType", "dependencyFileType");
		appendOptionalCriteria(buffer, "dependencyVar", "dep", "dependencyPackage", "dependencyPackage");
		appendOptionalCriteria(buffer, "dependencyVar", "dep", "dependencyMetaType", "dependencyMetaType");
		return buffer;
	}

}
