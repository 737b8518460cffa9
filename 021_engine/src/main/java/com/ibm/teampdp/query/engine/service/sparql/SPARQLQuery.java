/*
 * Assembles SPARQL query text as strings: static helpers return PREFIX headers, SELECT variable
 * lists and WHERE bodies that a caller joins into a full query. Each WHERE builder uses the
 * variable names listed by a companion select method, for example getWhereClause with
 * getSelectClause, the two reference builders with getSelectReferenceClause, and
 * getDependencyWhereClause with getFileItemSelectClause. Every triple pattern is written through
 * appendCriteria, appendOptionalCriteria or appendUrlCriteria, which pass quoted values through
 * escapeLiteral. The class holds no mutable state, so the builders can be called in any order.
 */
package com.ibm.teampdp.query.engine.service.sparql;

import com.ibm.pdp.server.common.IPTServerConstants;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class SPARQLQuery implements IPTServerConstants {
	
    public static final String copyright = 
        "Licensed Materials - Property of Example Corp.\n" + //$NON-NLS-1$
        "5725-H03\n" + //$NON-NLS-1$
        "(C) Copyright Example Corp. 2010, 2015.   All rights reserved.\n" + //$NON-NLS-1$
        "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$
	
	/**
	 * Always declares the scm and rpp prefixes. When dependency is true it also declares dep,
	 * which the reference and dependency where clauses use, and the fn namespace.
	 */
	public static String getPrefixHeader(boolean dependency) {
		StringBuilder prefixHeader = new StringBuilder();
		prefixHeader.append("PREFIX ").append("scm").append(": ").append("<").append("http://www.ibm.com/xmlns/prod/rational/rtc/metadata/sourcefile/scm/").append(">") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		  .append("\n"); //$NON-NLS-1$
		prefixHeader.append("PREFIX ").append("rpp").append(": ").append("<").append("http://www.ibm.com/xmlns/prod/rational/rtc/metadata/sourcefile/scanner/rpp/").append(">") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
		  .append("\n"); //$NON-NLS-1$
		if (dependency) {
			prefixHeader.append("PREFIX ").append("dep").append(": ").append("<").append("http://www.ibm.com/xmlns/prod/rational/rtc/metadata/sourcefile/dependency/").append(">") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
			  .append("\n"); //$NON-NLS-1$
			prefixHeader.append("PREFIX fn: <http://www.w3.org/2005/xpath-functions#>"); //$NON-NLS-1$
		}
		return prefixHeader.toString();
	}

	/**
	 * Declares scm, dep, rpp and union. The union prefix is needed by getDependencyWhereClause
	 * when it joins on union:fieldId for large item sets.
	 */
	public static String getFileItemPrefixHeader() {
		StringBuilder prefixHeader = new StringBuilder();
		prefixHeader.append("PREFIX ").append("scm").append(": ").append("<").append("http://www.ibm.com/xmlns/prod/rational/rtc/metadata/sourcefile/scm/").append(">") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		  .append("\n"); //$NON-NLS-1$
		prefixHeader.append("PREFIX ").append("dep").append(": ").append("<").append("http://www.ibm.com/xmlns/prod/rational/rtc/metadata/sourcefile/dependency/").append(">") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		  .append("\n"); //$NON-NLS-1$
		prefixHeader.append("PREFIX ").append("rpp").append(": ").append("<").append("http://www.ibm.com/xmlns/prod/rational/rtc/metadata/sourcefile/scanner/rpp/").append(">") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
		  .append("\n"); //$NON-NLS-1$
		prefixHeader.append("PREFIX ").append("union").append(": ").append("<").append("http://www.ibm.com/teampdp/query/union/").append(">") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		  .append("\n"); //$NON-NLS-1$
		return prefixHeader.toString();
	}
	
	/**
	 * These are the variables bound by getDefaultVariables inside getWhereClause. Each name is
	 * preceded by a space, so the result reads ' ?componentId ?fileItemId ...' and can follow
	 * SELECT directly.
	 */
	public static StringBuilder getSelectClause() {
		StringBuilder selectClause = new StringBuilder();
		// SCM
		selectClause.append(" ?").append("componentId"); //$NON-NLS-1$
		selectClause.append(" ?").append("fileItemId"); //$NON-NLS-1$
		selectClause.append(" ?").append("project"); //$NON-NLS-1$
		selectClause.append(" ?").append("package"); //$NON-NLS-1$
		selectClause.append(" ?").append("name"); //$NON-NLS-1$
		selectClause.append(" ?").append("metaType"); //$NON-NLS-1$
		selectClause.append(" ?").append("type"); //$NON-NLS-1$
		selectClause.append(" ?").append("label"); //$NON-NLS-1$
		return selectClause;
	}
	
	/**
	 * Adds context, relation and cardinality to the basic list. In the reference where clauses
	 * several of these are OPTIONAL, so a result row may leave them unbound.
	 */
	public static StringBuilder getSelectReferenceClause() {
		StringBuilder selectClause = new StringBuilder();
		// SCM
		selectClause.append(" ?").append("componentId"); //$NON-NLS-1$
		selectClause.append(" ?").append("fileItemId"); //$NON-NLS-1$
		// RPP
		selectClause.append(" ?").append("context");         //$NON-NLS-1$
		selectClause.append(" ?").append("project"); //$NON-NLS-1$
		selectClause.append(" ?").append("package"); //$NON-NLS-1$
		selectClause.append(" ?").append("name"); //$NON-NLS-1$
		selectClause.append(" ?").append("metaType"); //$NON-NLS-1$
		selectClause.append(" ?").append("type"); //$NON-NLS-1$
		selectClause.append(" ?").append("label"); //$NON-NLS-1$
		selectClause.append(" ?").append("relation"); //$NON-NLS-1$
		selectClause.append(" ?").append("cardinality"); //$NON-NLS-1$
		return selectClause;
	}

	/**
	 * Unlike the other select builders this one has no leading space: it yields '?streamId
	 * ?location'.
	 */
	public static StringBuilder getSelectStreamClause() {
		StringBuilder selectClause = new StringBuilder("?streamId");
		selectClause.append(" ?").append("location"); //$NON-NLS-1$
		return selectClause;
	}

	/**
	 * Pairs with getWhereProjectsClause, which binds these four names.
	 */
	public static StringBuilder getSelectProjects() {
		StringBuilder selectClause = new StringBuilder();
		// RPP
		selectClause.append(" ?").append("location"); //$NON-NLS-1$
		selectClause.append(" ?").append("project"); //$NON-NLS-1$
		selectClause.append(" ?").append("organization"); //$NON-NLS-1$
		selectClause.append(" ?").append("requires"); //$NON-NLS-1$
		return selectClause;
	}

	/**
	 * Pairs with getWhereRequiredProjectClause.
	 */
	public static StringBuilder getSelectRequiredProject() {
		return new StringBuilder("?").append("requires");
	}

	/**
	 * Pairs with getDependencyWhereClause, whose final bindings produce exactly these five
	 * variables.
	 */
	public static StringBuilder getFileItemSelectClause() {
		StringBuilder selectClause = new StringBuilder();
		// SCM
		selectClause.append(" ?").append("componentId"); //$NON-NLS-1$
		selectClause.append(" ?").append("fileItemId"); //$NON-NLS-1$
		// RPP
		selectClause.append(" ?").append("filePath"); //$NON-NLS-1$
		selectClause.append(" ?").append("project"); //$NON-NLS-1$
		selectClause.append(" ?").append("package"); //$NON-NLS-1$
		return selectClause;
	}

	/**
	 * Chains filters on one resource, ?rppVar: project, folder type, name pattern, then the
	 * default bindings. projects may be null to skip the project filter, but folders needs at
	 * least one entry and expression must be non-null. Example: projects {A}, folders {T},
	 * expression 'X*', limitTo 'name', not case sensitive gives '?rppVar rpp:project "A" .',
	 * '?rppVar rpp:type "T" .' and '?rppVar rpp:name ?name FILTER (regex(?name, "^X.*", "i")) .'.
	 */
	public static StringBuilder getWhereClause(String[] projects, String[] folders, String expression, String limitTo, boolean caseSentive) {
		StringBuilder whereClause = new StringBuilder();
		if (projects != null) {
			addProjectCriteria(whereClause, projects);
		}
		addFolderCriteria(whereClause, folders);
		whereClause.append(addDesignPattern(expression, limitTo, caseSentive));
        whereClause.append("\n");
		// When limitTo is 'name' this repeats the pattern ?rppVar rpp:name ?name. The repeated
		// pattern binds the same variable again and does not change the matches.
		whereClause.append(getDefaultVariables());
		return whereClause;
	}
	
	/**
	 * Builds the where clause selecting the stream ids and the locations of their fragments.
	 * @return
	 */
	public static StringBuilder getWhereStreamClause() {
		StringBuilder whereClause = new StringBuilder();
		appendCriteria(whereClause, "streamVar", "scm", "streamId", "streamId");
		whereClause.append("\n");
		appendCriteria(whereClause, "streamVar", "scm", "fragment", "fragment");
		// The location is looked up inside the named graph whose IRI is bound to ?fragment. As a
		// result, each row pairs a stream with the location found in one of its fragment graphs.
		whereClause.append("GRAPH ?").append("fragment").append(" {\n");
		appendCriteria(whereClause, "rppVar", "rpp", "location", "location");
		whereClause.append("}\n");
		return whereClause;
	}

	public static StringBuilder getWhereProjectsClause() {
		StringBuilder whereClause = new StringBuilder();
		// location, project and organization are mandatory, so a resource missing any of them is
		// left out. requires is OPTIONAL: it gives one row per requires value, or one row with
		// ?requires unbound.
		appendCriteria(whereClause, "pathVar", "rpp", "location", "location");
		appendCriteria(whereClause, "pathVar", "rpp", "project", "project");
		appendCriteria(whereClause, "pathVar", "rpp", "organization", "organization");
		appendOptionalCriteria(whereClause, "pathVar", "rpp", "requires", "requires");
		return whereClause;
	}

	public static StringBuilder getWhereRequiredProjectClause(String project) {
		StringBuilder whereClause = new StringBuilder();
		// The project is matched as an escaped literal. Each requires value of the matching
		// resource becomes a row.
		appendCriteria(whereClause, "pathVar", "rpp", "project", project, true, true);
		appendCriteria(whereClause, "pathVar", "rpp", "requires", "requires");
		return whereClause;
	}

	public static StringBuilder getWhereSuperReferenceClause(String name, String type, String project) {
		StringBuilder whereClause = new StringBuilder();
		// dependency
		appendCriteria(whereClause, "dependencyVar", "dep", "dependencyLogicalName", name, true, true);
		appendCriteria(whereClause, "dependencyVar", "dep", "dependencyFileType", type, true, true);
		whereClause.append("\n");
		// A dependency matches when it declares no project, or when its project equals the given
		// one. The filter sits in this group so that it sees the OPTIONAL binding of projectVar.
		appendOptionalCriteria(whereClause, "dependencyVar", "dep", "dependencyProject", "projectVar");
		whereClause.append("FILTER (!BOUND(?").append("projectVar").append(") || ?").append("projectVar").append(" = \"").append(escapeLiteral(project)).append("\") .").append("\n");
		whereClause.append("\n");
		// rpp
		appendCriteria(whereClause, "rppVar", "dep", "dependency", "dependencyVar");
		appendCriteria(whereClause, "rppVar", "scm", "componentId", "componentId");
		appendCriteria(whereClause, "rppVar", "scm", "fileItemId", "fileItemId");
		appendOptionalCriteria(whereClause, "rppVar", "rpp", "context", "context");
		appendCriteria(whereClause, "rppVar", "rpp", "project", "project");
		appendOptionalCriteria(whereClause, "rppVar", "rpp", "package", "package");
		appendCriteria(whereClause, "rppVar", "rpp", "name", "name");
		appendOptionalCriteria(whereClause, "rppVar", "rpp", "metaType", "metaType");
		appendCriteria(whereClause, "rppVar", "rpp", "type", "type");
		appendOptionalCriteria(whereClause, "rppVar", "rpp", "label", "label");
		// relation and cardinality come from the dependency node, not from ?rppVar.
		appendCriteria(whereClause, "dependencyVar", "dep", "dependencyReferenceType", "relation");
		appendOptionalCriteria(whereClause, "dependencyVar", "dep", "dependencyCardinality", "cardinality");
		return whereClause;
	}

	/**
	 * Starts from the element identified by name, type and project and lists what it refers to.
	 * The first group resolves each of its dependencies to a target ?rppVar with the same name and
	 * type. The target's metaType is checked by the FILTER inside the group. With detail true, a
	 * UNION branch adds dependencies whose relation type is 'free' and binds relation and
	 * cardinality afterwards.
	 */
	public static StringBuilder getWhereSubReferenceClause(String name, String type, String project, boolean detail) {
		StringBuilder whereClause = new StringBuilder();
		// RPP
		appendCriteria(whereClause, "designVar", "rpp", "name", name, true, true);
		appendCriteria(whereClause, "designVar", "rpp", "type", type, true, true);
		appendCriteria(whereClause, "designVar", "rpp", "project", project, true, true);
		whereClause.append("\n");
		// DEPENDENCY
		appendCriteria(whereClause, "designVar", "dep", "dependency", "dependencyVar");
		whereClause.append("\n");
		whereClause.append("{");
		appendCriteria(whereClause, "dependencyVar", "dep", "dependencyLogicalName", "dname");
		appendOptionalCriteria(whereClause, "dependencyVar", "dep", "dependencyMetaType", "dmetaType");
		appendCriteria(whereClause, "dependencyVar", "dep", "dependencyFileType", "dtype");
		appendOptionalCriteria(whereClause, "dependencyVar", "dep", "dependencyPackage", "dpackage");
		whereClause.append("\n");
		appendCriteria(whereClause, "rppVar", "rpp", "name", "dname");
		appendOptionalCriteria(whereClause, "rppVar", "rpp", "metaType", "dmetaType");
		appendCriteria(whereClause, "rppVar", "rpp", "type", "dtype");
		appendOptionalCriteria(whereClause, "rppVar", "rpp", "package", "dpackage");
		whereClause.append("\n");
		appendCriteria(whereClause, "rppVar", "scm", "componentId", "componentId");
		appendCriteria(whereClause, "rppVar", "scm", "fileItemId", "fileItemId");
		appendCriteria(whereClause, "rppVar", "rpp", "project", "project");
		appendOptionalCriteria(whereClause, "rppVar", "rpp", "package", "package");
		appendCriteria(whereClause, "rppVar", "rpp", "name", "name");
		whereClause.append("\n");
		appendOptionalCriteria(whereClause, "rppVar", "rpp", "metaType", "metaType");
		// Keeps a target that has no metaType or whose metaType equals ?dmetaType. Example: target
		// 'X' against dependency 'X' passes, while 'X' against 'Y' is dropped.
		whereClause.append("FILTER (!BOUND(?").append("metaType").append(") || ?").append("metaType").append(" = ?").append("dmetaType").append(") .").append("\n");
		whereClause.append("\n");
		appendCriteria(whereClause, "rppVar", "rpp", "type", "type");
		// label is bound only in detail mode.
		if (detail) {
			appendOptionalCriteria(whereClause, "rppVar", "rpp", "label", "label");
		}
		whereClause.append("}");
		// Free references only in detail mode
		if (detail) {
			whereClause.append("\n").append("UNION").append("\n");
            whereClause.append("{");
            // Free dependencies have no resolved target, so name, metaType and type are bound
            // straight from the dependency. Their rows carry no componentId, fileItemId or
            // project.
            appendCriteria(whereClause, "dependencyVar", "dep", "dependencyRelationType", "free", true, true);
    		appendCriteria(whereClause, "dependencyVar", "dep", "dependencyLogicalName", "name");
    		appendOptionalCriteria(whereClause, "dependencyVar", "dep", "dependencyMetaType", "metaType");
    		appendCriteria(whereClause, "dependencyVar", "dep", "dependencyFileType", "type");
    		whereClause.append("}").append(" .");
            whereClause.append("\n\n");
            // Written after the UNION so that relation and cardinality are joined onto rows from
            // both branches.
            appendCriteria(whereClause, "dependencyVar", "dep", "dependencyReferenceType", "relation");
    		appendOptionalCriteria(whereClause, "dependencyVar", "dep", "dependencyCardinality", "cardinality");
		}
		return whereClause;
	}

	/**
	 * Finds the targets of the dependencies held by the given file items and returns their file
	 * data. Fewer than 30 ids are written inline as file IRIs; in the other branch the ids are not
	 * written into the text at all. Example with ids a and b: '{<...a> dep:dependency
	 * ?dependencyVar} UNION {<...b> dep:dependency ?dependencyVar} .'. With a single id the braces
	 * and UNION are left out.
	 */
	public static StringBuilder getDependencyWhereClause(Set<String> fileItemIDs) {
		StringBuilder whereClause = new StringBuilder();
        // Few items: inline UNION of file URLs, otherwise join on the union graph
        if (fileItemIDs.size() < 30) {
            int itemIndex = 0;
            for (String fileItemID : fileItemIDs) {
                if (fileItemIDs.size() > 1) {
                    if (itemIndex > 0) {
                        whereClause.append(" UNION").append("\n");
                    }
                    whereClause.append("{");
                }
                // MessageFormat fills {0} with the item id to form the file item IRI.
                String fileURL = MessageFormat.format("<http://www.ibm.com/xmlns/prod/rational/rtc/scd/file/_itemId={0}>", fileItemID);
                appendUrlCriteria(whereClause, fileURL, "dep", "dependency", "dependencyVar");
                if (fileItemIDs.size() > 1) {
                    whereClause.append("}");
                }
                itemIndex++;
            }
            whereClause.append(" .").append("\n");
        }
        else {
            // Each file item whose scm:fileItemId equals a union:fieldId value contributes its
            // dependencies.
            appendCriteria(whereClause, "unionVar", "union", "fieldId", "fieldId");
            whereClause.append("\n");
            appendCriteria(whereClause, "itemVar", "scm", "fileItemId", "fieldId");
            appendCriteria(whereClause, "itemVar", "dep", "dependency", "dependencyVar");
        }
        // DEPENDENCY
		whereClause.append("\n");
		appendCriteria(whereClause, "dependencyVar", "dep", "dependencyLogicalName", "dname");
		appendOptionalCriteria(whereClause, "dependencyVar", "dep", "dependencyMetaType", "dmetaType");
		appendCriteria(whereClause, "dependencyVar", "dep", "dependencyFileType", "dtype");
        // dproject and dpackage are OPTIONAL, so a dependency without them still resolves by name
        // and type alone.
        appendOptionalCriteria(whereClause, "dependencyVar", "dep", "dependencyProject", "dproject");
		appendOptionalCriteria(whereClause, "dependencyVar", "dep", "dependencyPackage", "dpackage");
		// RPP
		whereClause.append("\n");
		appendCriteria(whereClause, "rppVar", "rpp", "name", "dname");
		appendOptionalCriteria(whereClause, "rppVar", "rpp", "metaType", "dmetaType");
		appendCriteria(whereClause, "rppVar", "rpp", "type", "dtype");
		appendOptionalCriteria(whereClause, "rppVar", "rpp", "project", "dproject");
		appendOptionalCriteria(whereClause, "rppVar", "rpp", "package", "dpackage");
		whereClause.append("\n");
		// Either the target has no metaType or its metaType equals the dependency's dmetaType. The
		// filter follows the OPTIONAL in this group so that it sees the metaType binding.
		appendOptionalCriteria(whereClause, "rppVar", "rpp", "metaType", "metaType");
		whereClause.append("FILTER (!BOUND(?").append("metaType").append(") || ?").append("metaType").append(" = ?").append("dmetaType").append(") .").append("\n");
		whereClause.append("\n");
		// filePath is mandatory here, so a target without a file path is not returned.
		appendCriteria(whereClause, "rppVar", "scm", "componentId", "componentId");
		appendCriteria(whereClause, "rppVar", "scm", "fileItemId", "fileItemId");
        appendCriteria(whereClause, "rppVar", "scm", "filePath", "filePath");
		appendCriteria(whereClause, "rppVar", "rpp", "project", "project");
		appendOptionalCriteria(whereClause, "rppVar", "rpp", "package", "package");
		return whereClause;
	}

	/**
	 * Writes a single project literal, or for several projects a UNION of braced groups with ' .'
	 * after the last. Example {A,B}: '{?rppVar rpp:project "A"} UNION {?rppVar rpp:project "B"}
	 * .'. An empty array writes nothing.
	 */
	private static void addProjectCriteria(StringBuilder whereClause, String[] checkedProjects) {
		for (int iProject = 0; iProject < checkedProjects.length; iProject++) {
			String project = checkedProjects[iProject];
			if (checkedProjects.length > 1) {
				if (iProject > 0) {
					whereClause.append(" UNION").append("\n");
				}
				whereClause.append("{");
				appendCriteria(whereClause, "rppVar", "rpp", "project", project, true, false);
				whereClause.append("}");
				if (iProject == checkedProjects.length-1) {
					whereClause.append(" .").append("\n");
				}
			}
			else {
				appendCriteria(whereClause, "rppVar", "rpp", "project", project, true, false);
				whereClause.append(" .").append("\n");
			}
		}
	}

	/**
	 * Same UNION shape as addProjectCriteria but matched on rpp:type. folders must hold at least
	 * one entry, because the single-entry branch reads folders[0].
	 */
	private static void addFolderCriteria(StringBuilder whereClause, String[] folders) {
		int foldersSize = folders.length;
		if (foldersSize > 1) {
			for (int iFolder = 0; iFolder < foldersSize; iFolder++) {
				String folder = folders[iFolder];
				whereClause.append("{");
				if (iFolder == foldersSize-1) {
					appendCriteria(whereClause, "rppVar", "rpp", "type", folder, true, false);
					whereClause.append("} .").append("\n");
				}
				else {
					appendCriteria(whereClause, "rppVar", "rpp", "type", folder, true, false);
					whereClause.append("}");
					whereClause.append(" UNION").append("\n");
				}
			}
		}
		else {
			appendCriteria(whereClause, "rppVar", "rpp", "type", folders[0], true, false);
			whereClause.append(" .").append("\n");
		}
	}

	/**
	 * Returns an empty builder, and so adds no name filter, when expression is empty or holds only
	 * '?' and '*', or when limitTo is not name, package, keyword or label.
	 */
	private static StringBuilder addDesignPattern(String expression, String limitTo, boolean caseSentive) {
		StringBuilder designPattern = new StringBuilder();
		// Check significant content
		boolean isSignificant = false;
		List<String> limits = new ArrayList<String>();
		limits.add("name");
		limits.add("package");
        limits.add("keyword");
        limits.add("label");
		// True when at least one character is neither '?' nor '*'. For example, '**' is not
		// significant but 'a*' is.
		if (expression.matches(".*[^?*].*")) {
			isSignificant = true;
		}
		if (isSignificant && limits.contains(limitTo)) {
			// Without wildcards the whole value must match. The case-insensitive path uses an
			// anchored regex with the i flag; the case-sensitive path uses an exact literal
			// triple.
			if (!expression.matches(".*[?*].*")) {
				if (!caseSentive) {
					appendCriteria(designPattern, "rppVar", "rpp", limitTo, limitTo, false, false);
					// escapeLiteral runs first so quotes and backslashes stay inside the literal,
					// then escapeRegex escapes regex operators. For example, 'a.b' is written as
					// ^a\\.b$, which the SPARQL literal reads as the regex ^a\.b$.
					designPattern.append(" FILTER (regex(?").append(limitTo).append(", \"^").append(escapeRegex(escapeLiteral(expression))).append("$\", \"i\"))");
					designPattern.append(" .").append("\n");
				}
				else {
					appendCriteria(designPattern, "rppVar", "rpp", limitTo, expression, true, false);
					designPattern.append(" .").append("\n");
				}
			}
			else {
				// Transform the wildcard to regex expression
				String regexExpression = getRegexExpression(escapeLiteral(expression));
				appendCriteria(designPattern, "rppVar", "rpp", limitTo, limitTo, false, false);
				designPattern.append(" FILTER (regex(?").append(limitTo).append(", \"").append(regexExpression).append("\"");
				if (!caseSentive) {
					designPattern.append(", \"i\"");
				}
				designPattern.append(")) .").append("\n");
			}
		}
		return designPattern;
	}

	/**
	 * Binds the getSelectClause variables on ?rppVar. package, metaType and label are OPTIONAL, so
	 * resources without them remain in the results with those variables unbound.
	 */
	private static StringBuilder getDefaultVariables() {
		StringBuilder buffer = new StringBuilder();
		appendCriteria(buffer, "rppVar", "scm", "componentId", "componentId");
		appendCriteria(buffer, "rppVar", "scm", "fileItemId", "fileItemId");
		appendCriteria(buffer, "rppVar", "rpp", "project", "project");
		appendOptionalCriteria(buffer, "rppVar", "rpp", "package", "package");
		appendCriteria(buffer, "rppVar", "rpp", "name", "name");
		appendOptionalCriteria(buffer, "rppVar", "rpp", "metaType", "metaType");
		appendCriteria(buffer, "rppVar", "rpp", "type", "type");
		appendOptionalCriteria(buffer, "rppVar", "rpp", "label", "label");
		return buffer;
	}

	/**
	 * Turns '*' into '.*' and '?' into '.'. It adds '^' only when the first character is not a
	 * wildcard and '$' only when the last one is not. Regex operators get a doubled backslash so
	 * they survive the SPARQL literal. A null or empty input yields '.*'.
	 */
	private static String getRegexExpression(String expression) {
		if (expression == null || expression.length() == 0) {
			return ".*";
		}
		StringBuilder buffer = new StringBuilder();
		int length = expression.length();
		for (int i = 0; i < length; i++) {
			char c = expression.charAt(i);
			if (i == 0 && c != '*' && c != '?') {
				buffer.append('^');
			}
			if (c == '*') {
				buffer.append('.').append('*');
			}
			else if (c == '?') {
				buffer.append('.');
			}
			else if (c == '$') {
				buffer.append('\\').append('\\').append('$');
			}
			else if (".+()[]{}^|".indexOf(c) >= 0) {
				buffer.append('\\').append('\\').append(c);
			}
			else {
				buffer.append(c);
			}
			if (i == length-1 && c != '*' && c != '?') {
				buffer.append('$');
			}
		}
		return buffer.toString();
	}

	// Escapes regex operators, doubling the backslash because the regex sits in a SPARQL literal
	private static String escapeRegex(String value) {
		StringBuilder buffer = new StringBuilder();
		for (int i = 0; i < value.length(); i++) {
			char c = value.charAt(i);
			if (".+()[]{}^$|".indexOf(c) >= 0) {
				buffer.append('\\').append('\\');
			}
			buffer.append(c);
		}
		return buffer.toString();
	}

	// Escapes backslashes and double quotes so the value stays inside a SPARQL string literal
	private static String escapeLiteral(String value) {
		if (value == null) {
			return null;
		}
		// Backslashes are doubled before quotes are escaped. Escaping in the reverse order would
		// double the backslash just added in front of each quote.
		return value.replace("\\", "\\\\").replace("\"", "\\\"");
	}

	/**
	 * Writes '?subject prefix:suffix object' with no leading separator. With quote, object becomes
	 * an escaped string literal; otherwise it becomes ?object. cr ends the triple with '.' and a
	 * newline; without cr the caller must terminate it, which the callers here do with ' .' or a
	 * closing brace. Example: ('rppVar', 'rpp', 'name', 'name', false, true) gives '?rppVar
	 * rpp:name ?name.'.
	 */
	private static void appendCriteria(StringBuilder buffer, String subject, String prefix, String suffix, String object, boolean quote, boolean cr) {
		buffer.append("?").append(subject); //$NON-NLS-1$
		buffer.append(" ").append(prefix).append(":").append(suffix); //$NON-NLS-1$ //$NON-NLS-2$
		if (quote) {
			buffer.append(" \"").append(escapeLiteral(object)).append("\"");
		}
		else {
			buffer.append(" ?").append(object); //$NON-NLS-1$
		}
		if (cr) {
			buffer.append(".").append("\n");
		}
	}

	/**
	 * The object is treated as a variable name and the triple is terminated.
	 */
	public static void appendCriteria(StringBuilder buffer, String subject, String prefix, String suffix, String object) {
		appendCriteria(buffer, subject, prefix, suffix, object, false, true);
	}

	/**
	 * Same shape as appendCriteria, wrapped in OPTIONAL {...}. The closing '} .' is written only
	 * when cr is true, so a caller passing false must close the brace itself.
	 */
	public static void appendOptionalCriteria(StringBuilder buffer, String subject, String prefix, String suffix, String object, boolean quote, boolean cr) {
		buffer.append("OPTIONAL {?").append(subject); //$NON-NLS-1$
		buffer.append(" ").append(prefix).append(":").append(suffix); //$NON-NLS-1$ //$NON-NLS-2$
		if (quote) {
			buffer.append(" \"").append(escapeLiteral(object)).append("\"");
		}
		else {
			buffer.append(" ?").append(object); //$NON-NLS-1$
		}
		if (cr) {
			buffer.append("} .").append("\n");
		}
	}

	public static void appendOptionalCriteria(StringBuilder buffer, String subject, String prefix, String suffix, String object) {
		appendOptionalCriteria(buffer, subject, prefix, suffix, object, false, true);
	}

	/**
	 * subject is written verbatim, so it must already be an IRI in angle brackets or a
	 * '?'-prefixed variable. The object is always a variable, and no terminator is added.
	 */
	public static void appendUrlCriteria(StringBuilder buffer, String subject, String prefix, String suffix, String object) {
		buffer.append(subject); //$NON-NLS-1$
		buffer.append(" ").append(prefix).append(":").append(suffix); //$NON-NLS-1$ //$NON-NLS-2$
		buffer.append(" ?").append(object); //$NON-NLS-1$
	}
}
