package com.ibm.teampdp.query.engine.service.query;

import com.ibm.juno.core.utils.ArrayUtils;
import com.ibm.pdp.server.common.IPTServerConstants;
import com.ibm.teampdp.query.engine.common.IRppWebConstants;
import com.ibm.teampdp.query.engine.service.json.RppRegexTool;

import java.text.MessageFormat;
import java.util.Set;

public class SPARQLQuery implements IRppWebConstants, IPTServerConstants {

	public static final String copyright = "Licensed Materials - Property of Acme Vendor\n" //$NON-NLS-1$
			+ "5725-H03\n" //$NON-NLS-1$
			+ "(C) Copyright Acme Vendor 2010, 2017.   All rights reserved.\n" //$NON-NLS-1$
			+ "US Government Users Restricted Rights - Use, duplication or disclosure " //$NON-NLS-1$
			+ "restricted by GSA ADP Schedule Contract with Acme Vendor."; //$NON-NLS-1$

	/**
	 * The dep and fn prefixes are declared only when dependency is true. Queries that use dep: or
	 * fn: must request them. No newline follows the fn line, so callers must separate it from the
	 * next clause.
	 */
	public static String getPrefixHeader(boolean dependency) {
		StringBuilder prefixHeader = new StringBuilder();
		prefixHeader.append("PREFIX ").append("scm").append(": <").append("http://www.ibm.com/xmlns/prod/rational/rtc/metadata/sourcefile/scm/"). //$NON-NLS-1$ //$NON-NLS-2$
				append(">\n"); //$NON-NLS-1$
		prefixHeader.append("PREFIX ").append("rpp").append(": <").append("http://www.ibm.com/xmlns/prod/rational/rtc/metadata/sourcefile/scanner/rpp/"). //$NON-NLS-1$ //$NON-NLS-2$
				append(">\n"); //$NON-NLS-1$
		if (dependency) {
			prefixHeader.append("PREFIX ").append("dep").append(": <").append("http://www.ibm.com/xmlns/prod/rational/rtc/metadata/sourcefile/dependency/"). //$NON-NLS-1$ //$NON-NLS-2$
					append(">\n"); //$NON-NLS-1$
			prefixHeader.append("PREFIX fn: <http://www.w3.org/2005/xpath-functions#>"); //$NON-NLS-1$
		}
		return prefixHeader.toString();
	}

	/**
	 * Declares every prefix used by the file-item and dependency queries, including the union:
	 * prefix read by the large-set path of getDependencyWhereClause.
	 */
	public static String getFileItemPrefixHeader() {
		StringBuilder prefixHeader = new StringBuilder();
		prefixHeader.append("PREFIX ").append("scm").append(": <").append("http://www.ibm.com/xmlns/prod/rational/rtc/metadata/sourcefile/scm/"). //$NON-NLS-1$ //$NON-NLS-2$
				append(">\n"); //$NON-NLS-1$
		prefixHeader.append("PREFIX ").append("dep").append(": <").append("http://www.ibm.com/xmlns/prod/rational/rtc/metadata/sourcefile/dependency/"). //$NON-NLS-1$ //$NON-NLS-2$
				append(">\n"); //$NON-NLS-1$
		prefixHeader.append("PREFIX ").append("rpp").append(": <").append("http://www.ibm.com/xmlns/prod/rational/rtc/metadata/sourcefile/scanner/rpp/"). //$NON-NLS-1$ //$NON-NLS-2$
				append(">\n"); //$NON-NLS-1$
		prefixHeader.append("PREFIX ").append("union").append(": <") //$NON-NLS-1$ //$NON-NLS-2$
				.append("http://www.ibm.com/teampdp/query/union/").append(">\n"); //$NON-NLS-1$
		return prefixHeader.toString();
	}

	/**
	 * Get a string containing all the variables used for the select clause
	 * 
	 * @return string containing all the variables used for the select clause
	 */
	public static StringBuilder getSelectClause() {
		StringBuilder selectClause = new StringBuilder();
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
	 * Get a string containing all the variables used for the select clause for
	 * references
	 * 
	 * @return string containing all the variables used for the select clause
	 */
	public static StringBuilder getSelectReferenceClause() {
		StringBuilder selectClause = new StringBuilder();
		selectClause.append(" ?").append("componentId"); //$NON-NLS-1$
		selectClause.append(" ?").append("fileItemId"); //$NON-NLS-1$
		selectClause.append(" ?").append("context"); //$NON-NLS-1$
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
	 * Get a string containing all the variables used for the select clause for
	 * stream and rpp-s
	 * 
	 * @return string containing all the variables used for the select clause
	 */
	public static StringBuilder getSelectStreamClause() {
		// No leading space, unlike the other select builders, which each start with " ?".
		StringBuilder selectClause = new StringBuilder("?streamId"); //$NON-NLS-1$
		selectClause.append(" ?").append("location"); //$NON-NLS-1$
		return selectClause;
	}

	/**
	 * Get a string containing all the variables used for the select clause for
	 * projects
	 * 
	 * @return string containing all the variables used for the select clause
	 */
	public static StringBuilder getSelectProjects() {
		StringBuilder selectClause = new StringBuilder();
		selectClause.append(" ?").append("location"); //$NON-NLS-1$
		selectClause.append(" ?").append("project"); //$NON-NLS-1$
		selectClause.append(" ?").append("organization"); //$NON-NLS-1$
		selectClause.append(" ?").append("requires"); //$NON-NLS-1$
		return selectClause;
	}

	/**
	 * Get a string containing all the variables used for the select clause for
	 * required projects
	 * 
	 * @return string containing all the variables used for the select clause
	 */
	public static StringBuilder getSelectRequiredProject() {
		return new StringBuilder("?requires"); //$NON-NLS-1$
	}

	/**
	 * Get a string containing all the variables used for the select clause for
	 * file items
	 * 
	 * @return string containing all the variables used for the select clause
	 */
	public static StringBuilder getFileItemSelectClause() {
		StringBuilder selectClause = new StringBuilder();
		selectClause.append(" ?").append("componentId"); //$NON-NLS-1$
		selectClause.append(" ?").append("fileItemId"); //$NON-NLS-1$
		selectClause.append(" ?").append("filePath"); //$NON-NLS-1$
		selectClause.append(" ?").append("project"); //$NON-NLS-1$
		selectClause.append(" ?").append("package"); //$NON-NLS-1$
		return selectClause;
	}

	/**
	 * Get a string containing the criteria that applies for the where clause to
	 * get all the relevant objects for the find engine.
	 * 
	 * @param facet
	 *            facet ID
	 * @param projects
	 *            array of checked projects
	 * @param folders
	 *            list of folders
	 * @param expression
	 *            search expression entered by user
	 * @param limitTo
	 *            the limitation for the user query
	 * 
	 * @return string containing the criteria that applies for the where clause
	 *         to get all the relevant objects for the find engine
	 */
	public static StringBuilder getWhereClause(String facet, String[] projects, String[] folders,
			String expression, String limitTo, boolean caseSensitive) {
		StringBuilder whereClause = new StringBuilder();
		// A null projects array skips the project restriction. Folders and expression are read
		// without a null check, so callers must pass them.
		if (projects != null) {
			addProjectCriteria(whereClause, projects);
		}
		addFolderCriteria(whereClause, folders);
		whereClause.append(addExpressionCriteria(facet, expression, limitTo, caseSensitive));
		whereClause.append("\n"); //$NON-NLS-1$
		// Default variables come after the restrictions and bind the columns listed in
		// getSelectClause. Optional ones stay unbound when absent.
		whereClause.append(getDefaultVariables());
		return whereClause;
	}

	/**
	 * Get a string containing the criteria that applies for the where clause to
	 * get the stream fragments
	 * 
	 * @return string containing the criteria that applies for the where clause
	 */
	public static StringBuilder getWhereStreamClause() {
		StringBuilder whereClause = new StringBuilder();
		appendCriteria(whereClause, "streamVar", "scm", "streamId", "streamId");
		whereClause.append("\n"); //$NON-NLS-1$
		appendCriteria(whereClause, "streamVar", "scm", "fragment", "fragment");
		// The rpp location is looked up inside the named graph bound by ?fragment, so the fragment
		// pattern must come before this block.
		whereClause.append("GRAPH ?").append("fragment").append(" {\n"); //$NON-NLS-1$ //$NON-NLS-2$
		appendCriteria(whereClause, "rppVar", "rpp", "location", "location");
		whereClause.append("}\n"); //$NON-NLS-1$
		return whereClause;
	}

	/**
	 * Get a string containing the criteria that applies for the where clause to
	 * get projects
	 * 
	 * @return string containing the criteria that applies for the where clause
	 */
	public static StringBuilder getWhereProjectsClause() {
		StringBuilder whereClause = new StringBuilder();
		appendCriteria(whereClause, "pathVar", "rpp", "location", "location");
		appendCriteria(whereClause, "pathVar", "rpp", "project", "project");
		appendCriteria(whereClause, "pathVar", "rpp", "organization", "organization");
		appendOptionalCriteria(whereClause, "pathVar", "rpp", "requires", "requires");
		return whereClause;
	}

	/**
	 * Get a string containing the criteria that applies for the where clause to
	 * get required projects
	 * 
	 * @return string containing the criteria that applies for the where clause
	 */
	public static StringBuilder getWhereRequiredProjectClause(String project) {
		StringBuilder whereClause = new StringBuilder();
		// The project is given as a literal, and only the resources that have a rpp:requires value
		// are returned.
		appendCriteria(whereClause, "pathVar", "rpp", "project", project, true, true);
		appendCriteria(whereClause, "pathVar", "rpp", "requires", "requires");
		return whereClause;
	}

	/**
	 * Get a string containing all the criteria that applies for the where
	 * clause of the sub-query to get the reference details for the find engine.
	 * 
	 * @param project
	 *            name of the parent of the file item
	 * @param pkg
	 *            name of the package of the file item
	 * @param name
	 *            name of the file item
	 * @param metaType
	 *            metatype of the file item
	 * @param type
	 *            type of the file item
	 * 
	 * @return string containing all the criteria that applies for the where
	 *         clause of the sub-query
	 */
	public static StringBuilder getWhereSuperReferenceClause(String project, String pkg, String name, String metaType,
			String type) {
		StringBuilder whereClause = new StringBuilder();

		// Name and type are fixed literals that select the dependency nodes pointing at the
		// referenced item.
		appendCriteria(whereClause, "dependencyVar", "dep", "dependencyLogicalName", name, true, true);
		appendCriteria(whereClause, "dependencyVar", "dep", "dependencyFileType", type, true, true);
		whereClause.append("\n"); //$NON-NLS-1$

		// the project may not be set on the dependency side
		appendOptionalCriteria(whereClause, "dependencyVar", "dep", "dependencyProject", "projectVar");
		// A dependency without a project is kept; otherwise its project must equal the given one.
		whereClause.append("FILTER (!BOUND(?").append("projectVar").append(") || ?").append("projectVar") //$NON-NLS-1$ //$NON-NLS-2$
				.append(" = \"").append(escapeLiteral(project)).append("\") .").append("\n"); //$NON-NLS-1$ //$NON-NLS-2$

		whereClause.append("\n"); //$NON-NLS-1$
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
		appendCriteria(whereClause, "dependencyVar", "dep", "dependencyReferenceType", "relation");
		appendOptionalCriteria(whereClause, "dependencyVar", "dep", "dependencyCardinality", "cardinality");

		return whereClause;
	}

	/**
	 * Get a string containing all the criteria that applies for the where
	 * clause of the sub-query to get the reference details for the find engine.
	 * 
	 * @param project
	 *            name of the parent of the file item
	 * @param pkg
	 *            name of the package of the file item
	 * @param name
	 *            name of the file item
	 * @param metaType
	 *            metatype of the file item
	 * @param type
	 *            type of the file item
	 * 
	 * @return string containing all the criteria that applies for the where
	 *         clause of the sub-query
	 */
	public static StringBuilder getWhereSubReferenceClause(String project, String pkg, String name, String metaType,
			String type, boolean detail) {
		StringBuilder whereClause = new StringBuilder();

		// Name, type and project are fixed literals identifying the item whose outgoing
		// dependencies are resolved.
		appendCriteria(whereClause, "designVar", "rpp", "name", name, true, true);
		appendCriteria(whereClause, "designVar", "rpp", "type", type, true, true);
		appendCriteria(whereClause, "designVar", "rpp", "project", project, true, true);
		whereClause.append("\n"); //$NON-NLS-1$
		appendCriteria(whereClause, "designVar", "dep", "dependency", "dependencyVar");
		whereClause.append("\n"); //$NON-NLS-1$

		whereClause.append("{"); //$NON-NLS-1$
		// Dependency fields are bound to the ?d* variables and then reused as the objects of the
		// target's own predicates, which joins each dependency to the resource it names.
		appendCriteria(whereClause, "dependencyVar", "dep", "dependencyLogicalName", "dname");
		appendOptionalCriteria(whereClause, "dependencyVar", "dep", "dependencyMetaType", "dmetaType");
		appendCriteria(whereClause, "dependencyVar", "dep", "dependencyFileType", "dtype");
		appendOptionalCriteria(whereClause, "dependencyVar", "dep", "dependencyPackage", "dpackage");
		whereClause.append("\n"); //$NON-NLS-1$
		appendCriteria(whereClause, "rppVar", "rpp", "name", "dname");
		appendOptionalCriteria(whereClause, "rppVar", "rpp", "metaType", "dmetaType");
		appendCriteria(whereClause, "rppVar", "rpp", "type", "dtype");
		appendOptionalCriteria(whereClause, "rppVar", "rpp", "package", "dpackage");
		whereClause.append("\n"); //$NON-NLS-1$
		appendCriteria(whereClause, "rppVar", "scm", "componentId", "componentId");
		appendCriteria(whereClause, "rppVar", "scm", "fileItemId", "fileItemId");
		appendCriteria(whereClause, "rppVar", "rpp", "project", "project");
		appendOptionalCriteria(whereClause, "rppVar", "rpp", "package", "package");
		appendCriteria(whereClause, "rppVar", "rpp", "name", "name");
		whereClause.append("\n"); //$NON-NLS-1$
		appendOptionalCriteria(whereClause, "rppVar", "rpp", "metaType", "metaType");
		// The same unbound-or-equal test as in getDependencyWhereClause: a target with no metatype
		// is accepted, otherwise its metatype must equal ?dmetaType.
		whereClause.append("FILTER (!BOUND(?").append("metaType").append(") || ?").append("metaType") //$NON-NLS-1$ //$NON-NLS-2$
				.append(" = ?").append("dmetaType").append(") .").append("\n"); //$NON-NLS-1$ //$NON-NLS-2$
		whereClause.append("\n"); //$NON-NLS-1$
		appendCriteria(whereClause, "rppVar", "rpp", "type", "type");
		// Only the detail variant selects ?label and adds the second UNION branch for free
		// dependencies. The brace after this always closes the first branch.
		if (detail) {
			appendOptionalCriteria(whereClause, "rppVar", "rpp", "label", "label");
		}
		whereClause.append("}"); //$NON-NLS-1$
		if (detail) {
			whereClause.append("\n").append("UNION").append("\n"); //$NON-NLS-1$ //$NON-NLS-2$
			whereClause.append("{"); //$NON-NLS-1$
			// Free dependencies have no target resource. Their logical name, metatype and type are
			// bound straight into ?name, ?metaType and ?type, so both branches produce the same
			// variables.
			appendCriteria(whereClause, "dependencyVar", "dep", "dependencyRelationType", "free", true, true);
			appendCriteria(whereClause, "dependencyVar", "dep", "dependencyLogicalName", "name");
			appendOptionalCriteria(whereClause, "dependencyVar", "dep", "dependencyMetaType", "metaType");
			appendCriteria(whereClause, "dependencyVar", "dep", "dependencyFileType", "type");
			whereClause.append("} ."); //$NON-NLS-1$
			whereClause.append("\n\n"); //$NON-NLS-1$
			// The relation and cardinality patterns sit outside both branches, so they apply to
			// whichever branch matched.
			appendCriteria(whereClause, "dependencyVar", "dep", "dependencyReferenceType", "relation");
			appendOptionalCriteria(whereClause, "dependencyVar", "dep", "dependencyCardinality", "cardinality");
		}

		return whereClause;
	}

	/**
	 * Get a string containing all the criteria that applies for the where
	 * clause of the sub-query to get the reference details for the find engine.
	 * 
	 * @param fileItemIDs
	 *            fileItem IDs of all file items belonging to search result
	 * 
	 * @return string containing all the criteria that applies for the where
	 *         clause.
	 */
	public static StringBuilder getDependencyWhereClause(Set<String> fileItemIDs) {
		StringBuilder whereClause = new StringBuilder();

		// few items are matched by their file URLs, larger sets are joined through the union fieldId list
		if (fileItemIDs.size() < 30) {
			int itemIndex = 0;
			for (String fileItemID : fileItemIDs) {
				// Braces and UNION are only written when there are two or more items. A single
				// item becomes a bare triple pattern. For example, items {a,b} give "{<...a>
				// dep:dependency ?dependencyVar} UNION\n{<...b> dep:dependency ?dependencyVar} .".
				if (fileItemIDs.size() > 1) {
					if (itemIndex > 0)
						whereClause.append(" UNION\n"); //$NON-NLS-1$
					whereClause.append("{"); //$NON-NLS-1$
				}
				// MessageFormat substitutes {0} with the raw item ID. The ID goes inside an IRI
				// and is not escaped as a literal.
				String fileURL = MessageFormat.format("<http://www.ibm.com/xmlns/prod/rational/rtc/scd/file/_itemId={0}>", //$NON-NLS-1$
						fileItemID);
				appendUrlCriteria(whereClause, fileURL, "dep", "dependency", "dependencyVar");
				if (fileItemIDs.size() > 1) {
					whereClause.append("}"); //$NON-NLS-1$
				}
				itemIndex++;
			}
			// This one terminator closes either the single pattern or the whole UNION group.
			whereClause.append(" .\n"); //$NON-NLS-1$
		} else {
			// Links each union:fieldId value to the file item that has the same scm:fileItemId,
			// then follows that item's dependencies.
			appendCriteria(whereClause, "unionVar", "union", "fieldId", "fieldId");
			whereClause.append("\n"); //$NON-NLS-1$
			appendCriteria(whereClause, "itemVar", "scm", "fileItemId", "fieldId");
			appendCriteria(whereClause, "itemVar", "dep", "dependency", "dependencyVar");
		}
		whereClause.append("\n"); //$NON-NLS-1$
		// From here on, both paths share ?dependencyVar and resolve it to target resources by
		// name, type, project and package.
		appendCriteria(whereClause, "dependencyVar", "dep", "dependencyLogicalName", "dname");
		appendOptionalCriteria(whereClause, "dependencyVar", "dep", "dependencyMetaType", "dmetaType");
		appendCriteria(whereClause, "dependencyVar", "dep", "dependencyFileType", "dtype");
		appendOptionalCriteria(whereClause, "dependencyVar", "dep", "dependencyProject", "dproject");
		appendOptionalCriteria(whereClause, "dependencyVar", "dep", "dependencyPackage", "dpackage");
		whereClause.append("\n"); //$NON-NLS-1$
		appendCriteria(whereClause, "rppVar", "rpp", "name", "dname");
		appendOptionalCriteria(whereClause, "rppVar", "rpp", "metaType", "dmetaType");
		appendCriteria(whereClause, "rppVar", "rpp", "type", "dtype");
		appendOptionalCriteria(whereClause, "rppVar", "rpp", "project", "dproject");
		appendOptionalCriteria(whereClause, "rppVar", "rpp", "package", "dpackage");
		whereClause.append("\n"); //$NON-NLS-1$
		// ?metaType is optional on the target. The following FILTER keeps rows where it is unbound,
		// or where it equals the dependency's ?dmetaType, so targets without a metatype still
		// match.
		appendOptionalCriteria(whereClause, "rppVar", "rpp", "metaType", "metaType");
		whereClause.append("FILTER (!BOUND(?").append("metaType").append(") || ?").append("metaType") //$NON-NLS-1$ //$NON-NLS-2$
				.append(" = ?").append("dmetaType").append(") .").append("\n"); //$NON-NLS-1$ //$NON-NLS-2$
		whereClause.append("\n"); //$NON-NLS-1$
		appendCriteria(whereClause, "rppVar", "scm", "componentId", "componentId");
		appendCriteria(whereClause, "rppVar", "scm", "fileItemId", "fileItemId");
		appendCriteria(whereClause, "rppVar", "scm", "filePath", "filePath");
		appendCriteria(whereClause, "rppVar", "rpp", "project", "project");
		appendOptionalCriteria(whereClause, "rppVar", "rpp", "package", "package");
		return whereClause;
	}

	/**
	 * Add all the checked projects to the where clause
	 * 
	 * @param whereClause
	 *            where clause
	 * @param checkedProjects
	 *            array of checked projects
	 */
	private static void addProjectCriteria(StringBuilder whereClause, String[] checkedProjects) {
		for (int iProject = 0; iProject < checkedProjects.length; iProject++) {
			String project = checkedProjects[iProject];
			// The same UNION layout as the folders, but the project UNION is terminated only after
			// the last branch.
			if (checkedProjects.length > 1) {
				if (iProject > 0)
					whereClause.append(" UNION\n"); //$NON-NLS-1$
				whereClause.append("{"); //$NON-NLS-1$
				appendCriteria(whereClause, "rppVar", "rpp", "project", project, true, false);
				whereClause.append("}"); //$NON-NLS-1$
				if (iProject == checkedProjects.length - 1)
					whereClause.append(" .\n"); //$NON-NLS-1$
			} else {
				appendCriteria(whereClause, "rppVar", "rpp", "project", project, true, false);
				whereClause.append(" .\n"); //$NON-NLS-1$
			}
		}
	}

	/**
	 * Add all folders in the given array to the where clause
	 * 
	 * @param whereClause
	 *            where clause
	 * @param folders
	 *            the list of folders
	 */
	private static void addFolderCriteria(StringBuilder whereClause, String[] folders) {
		// Requires at least one folder, because the single-folder path reads folders[0]. With
		// several folders each type becomes a UNION branch, for example "{?rppVar rpp:type "A"}
		// UNION\n{?rppVar rpp:type "B"} .".
		int foldersSize = folders.length;
		if (foldersSize > 1) {
			for (int iFolder = 0; iFolder < foldersSize; iFolder++) {
				String folder = folders[iFolder];
				whereClause.append("{"); //$NON-NLS-1$
				if (iFolder == foldersSize - 1) {
					appendCriteria(whereClause, "rppVar", "rpp", "type", folder, true, false);
					whereClause.append("} .\n"); //$NON-NLS-1$
				} else {
					appendCriteria(whereClause, "rppVar", "rpp", "type", folder, true, false);
					whereClause.append("}"); //$NON-NLS-1$
					whereClause.append(" UNION\n"); //$NON-NLS-1$
				}
			}
		} else {
			appendCriteria(whereClause, "rppVar", "rpp", "type", folders[0], true, false);
			whereClause.append(" .\n"); //$NON-NLS-1$
		}
	}

	/**
	 * Get a string containing the criteria that applies for the expressions
	 * entered by user for the where clause
	 * 
	 * @param facet
	 *            facet ID
	 * @param expression
	 *            the search string
	 * @param limitTo
	 *            the limitation for the user query
	 * 
	 * @return string containing all the expressions entered by the user for the
	 *         where clause
	 */
	private static StringBuilder addExpressionCriteria(String facet, String expression, String limitTo,
			boolean caseSensitive) {

		StringBuilder whereClause = new StringBuilder();
		// The allowed limitTo values; the set is rebuilt on each call.
		Set<String> limitToValues = ArrayUtils
				.asSet(new String[] { "name", "keyword", "label" });

		boolean isSignificant = false;
		// analyze the characters in the expression to see if they are significant
		for (int i = 0; i < expression.length(); i++) {
			char c = expression.charAt(i);
			if ((c != '?') && (c != '*')) {
				isSignificant = true;
				break;
			}
		}

		if (isSignificant) {
			// Only name, keyword and label are searchable. Any other limitTo value also leaves the
			// expression criteria empty.
			if (limitToValues.contains(limitTo)) {
				if (!RppRegexTool.hasWildChars(expression)) {
					if (!caseSensitive) { // case insensitive
						if (isPacKeyword(facet, limitTo)) {
							// special treatment in case of pac$keywords
							whereClause.append("{"); //$NON-NLS-1$
							appendCriteria(whereClause, "rppVar", "rpp", "keyword", "keyword", false,
									false);
							// Anchors ^ and $ make the case-insensitive regex test a whole-value
							// equality; getRegexExpression escapes the regex characters.
							whereClause.append(" FILTER (regex(?").append("keyword").append(", \"") //$NON-NLS-1$
									.append(getRegexExpression(expression)).append("\", \"i\"))"); //$NON-NLS-1$
							whereClause.append("}").append(" UNION ").append("{"); //$NON-NLS-1$ //$NON-NLS-2$
							// For pacbase keywords, a match on the label is accepted as an
							// alternative to a keyword match. Without wildcards the label regex is
							// unanchored, so this is a substring match.
							appendLabelCriteria(whereClause, expression, false, caseSensitive);
							whereClause.append("}"); //$NON-NLS-1$
						} else {
							// case insensitive full search
							appendCriteria(whereClause, "rppVar", "rpp", limitTo, limitTo, false, false);
							whereClause.append(" FILTER (regex(?").append(limitTo).append(", \"") //$NON-NLS-1$
									.append(getRegexExpression(expression)).append("\", \"i\"))"); //$NON-NLS-1$
						}
					} else {
						if (isPacKeyword(facet, limitTo)) {
							// special treatment in case of pac$keywords
							whereClause.append("{"); //$NON-NLS-1$
							// This writes "?rppVar rpp:keyword "expr"" and the next call appends
							// "; rpp:keyword ?keyword". Both predicates then share the ?rppVar
							// subject without repeating it.
							appendCriteria(whereClause, "rppVar", "rpp", "keyword", expression, true, false);
							appendCriteria(whereClause, "rpp", "keyword", "keyword", false);
							whereClause.append("}").append(" UNION ").append("{"); //$NON-NLS-1$ //$NON-NLS-2$
							appendLabelCriteria(whereClause, expression, false, caseSensitive);
							whereClause.append("}"); //$NON-NLS-1$
						} else {
							// case sensitive full search
							appendCriteria(whereClause, "rppVar", "rpp", limitTo, expression, true, false);
						}
					}
					// One terminator for every non-wildcard form. The pacbase branches end with a
					// closing brace, so this gives "} .".
					whereClause.append(" .\n"); //$NON-NLS-1$
				} else { // regular expression
					// Wildcards become a regex through getRegexExpression. For example, "AB*"
					// gives "^AB.*".
					String regexExpression = getRegexExpression(expression);
					if (isPacKeyword(facet, limitTo)) {
						// special treatment in case of pac$keywords
						whereClause.append("{"); //$NON-NLS-1$
						appendCriteria(whereClause, "rppVar", "rpp", "keyword", "keyword", false,
								false);
						whereClause.append(" FILTER (regex(?").append("keyword").append(", \"") //$NON-NLS-1$
								.append(regexExpression).append("\""); //$NON-NLS-1$
						if (!caseSensitive)
							whereClause.append(", \"i\""); //$NON-NLS-1$
						whereClause.append("))}").append(" UNION ").append("{"); //$NON-NLS-1$ //$NON-NLS-2$
						// The label branch gets the wildcard form from getLabelExpression, which
						// always pads with ".*" and never anchors.
						appendLabelCriteria(whereClause, expression, true, caseSensitive);
						whereClause.append("} .\n"); //$NON-NLS-1$
					} else {
						appendCriteria(whereClause, "rppVar", "rpp", limitTo, limitTo, false, false);
						whereClause.append(" FILTER (regex(?").append(limitTo).append(", \"") //$NON-NLS-1$
								.append(regexExpression).append("\""); //$NON-NLS-1$
						if (!caseSensitive)
							whereClause.append(", \"i\""); //$NON-NLS-1$
						whereClause.append(")) .\n"); //$NON-NLS-1$
					}
				}
			}
		}
		return whereClause;
	}

	/**
	 * Add all default variables to the where clause
	 * 
	 * @return default variables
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
	 * Append a substitution to the buffer
	 * 
	 * @param buffer
	 *            string buffer
	 * @param subject
	 *            the subject of the statement
	 * @param prefix
	 *            prefix of the predicate
	 * @param suffix
	 *            suffix of the predicate
	 * @param object
	 *            the object of the statement
	 * @param quote
	 *            flag indicating whether the object is a variable or a fixed
	 *            value
	 * @param cr
	 *            flag indicating that the statement has been terminated
	 */
	private static void appendCriteria(StringBuilder buffer, String subject, String prefix, String suffix,
			String object, boolean quote, boolean cr) {
		// Writes "?subject prefix:suffix object". With quote set, the object is written as an
		// escaped string literal, otherwise as a variable. With cr set, " .\n" ends the triple.
		// Leaving cr false lets callers append FILTERs, braces or "; " continuations first.
		buffer.append("?").append(subject); //$NON-NLS-1$
		buffer.append(" ").append(prefix).append(":").append(suffix); //$NON-NLS-1$ //$NON-NLS-2$
		if (quote)
			buffer.append(" \"").append(escapeLiteral(object)).append("\""); //$NON-NLS-1$//$NON-NLS-2$
		else
			buffer.append(" ?").append(object); //$NON-NLS-1$
		if (cr)
			buffer.append(" .\n"); //$NON-NLS-1$
	}

	/**
	 * Append a substitution to the buffer as a terminated statement
	 * 
	 * @param buffer
	 *            string buffer
	 * @param subject
	 *            the subject of the statement
	 * @param prefix
	 *            prefix of the predicate
	 * @param suffix
	 *            suffix of the predicate
	 * @param object
	 *            the object of the statement
	 */
	private static void appendCriteria(StringBuilder buffer, String subject, String prefix, String suffix, String object) {
		appendCriteria(buffer, subject, prefix, suffix, object, false, true);
	}

	/**
	 * Append a second predicate to the buffer as unterminated statement
	 * 
	 * @param buffer
	 *            string buffer
	 * @param prefix
	 *            prefix of the predicate
	 * @param suffix
	 *            suffix of the predicate
	 * @param object
	 *            the object of the statement
	 * @param quote
	 *            flag indicating whether the object is a variable or a fixed
	 *            value
	 */
	private static void appendCriteria(StringBuilder buffer, String prefix, String suffix, String object, boolean quote) {
		// Continues the previous triple on the same subject. It is only valid straight after an
		// unterminated appendCriteria.
		buffer.append("; ").append(prefix).append(":").append(suffix); //$NON-NLS-1$ //$NON-NLS-2$
		if (quote)
			buffer.append(" \"").append(escapeLiteral(object)).append("\""); //$NON-NLS-1$//$NON-NLS-2$
		else
			buffer.append(" ?").append(object); //$NON-NLS-1$
	}

	/**
	 * Append an optional substitution to the buffer
	 * 
	 * @param buffer
	 *            string buffer
	 * @param subject
	 *            the subject of the statement
	 * @param prefix
	 *            prefix of the predicate
	 * @param suffix
	 *            suffix of the predicate
	 * @param object
	 *            the object of the statement
	 * @param quote
	 *            flag indicating whether the object is a variable or a fixed
	 *            value
	 * @param cr
	 *            flag indicating that the statement has been terminated
	 */
	private static void appendOptionalCriteria(StringBuilder buffer, String subject, String prefix, String suffix,
			String object, boolean quote, boolean cr) {
		// The opening brace is closed only when cr is true. With cr false the caller must write
		// the closing "}".
		buffer.append("OPTIONAL {?").append(subject); //$NON-NLS-1$
		buffer.append(" ").append(prefix).append(":").append(suffix); //$NON-NLS-1$ //$NON-NLS-2$
		if (quote)
			buffer.append(" \"").append(escapeLiteral(object)).append("\""); //$NON-NLS-1$//$NON-NLS-2$
		else
			buffer.append(" ?").append(object); //$NON-NLS-1$
		if (cr)
			buffer.append("} .\n"); //$NON-NLS-1$
	}

	/**
	 * Append an optional substitution to the buffer as a terminated statement
	 * 
	 * @param buffer
	 *            string buffer
	 * @param subject
	 *            the subject of the statement
	 * @param prefix
	 *            prefix of the predicate
	 * @param suffix
	 *            suffix of the predicate
	 * @param object
	 *            the object of the statement
	 */
	private static void appendOptionalCriteria(StringBuilder buffer, String subject, String prefix, String suffix, String object) {
		appendOptionalCriteria(buffer, subject, prefix, suffix, object, false, true);
	}

	/**
	 * Append an unterminated statement with a URL subject to the buffer
	 * 
	 * @param buffer
	 *            string buffer
	 * @param subject
	 *            the URL subject of the statement
	 * @param prefix
	 *            prefix of the predicate
	 * @param suffix
	 *            suffix of the predicate
	 * @param object
	 *            the object variable of the statement
	 */
	private static void appendUrlCriteria(StringBuilder buffer, String subject, String prefix, String suffix, String object) {
		// The subject is written as given, so it must already be a complete IRI in angle brackets.
		buffer.append(subject);
		buffer.append(" ").append(prefix).append(":").append(suffix); //$NON-NLS-1$ //$NON-NLS-2$
		buffer.append(" ?").append(object); //$NON-NLS-1$
	}

	/**
	 * Append a label statement to the where clause
	 * 
	 * @param whereClause
	 *            where clause
	 * @param expression
	 *            search expression
	 * @param hasWildChars
	 *            flag indicating that the expression contains wild characters
	 * @param caseSensitive
	 *            flag indicating whether the expression is case sensitive or not
	 */
	private static void appendLabelCriteria(StringBuilder whereClause, String expression, boolean hasWildChars,
			boolean caseSensitive) {
		appendCriteria(whereClause, "rppVar", "rpp", "label", "label", false, false);
		if (hasWildChars) {
			whereClause.append(" FILTER (regex(?").append("label").append(", \"") //$NON-NLS-1$
					.append(getLabelExpression(expression)).append("\""); //$NON-NLS-1$
		} else {
			whereClause.append(" FILTER (regex(?").append("label").append(", \"") //$NON-NLS-1$
					.append(escapeLiteral(expression)).append("\""); //$NON-NLS-1$
		}
		if (!caseSensitive)
			whereClause.append(", \"i\""); //$NON-NLS-1$
		whereClause.append("))"); //$NON-NLS-1$
	}

	/**
	 * Get the label patterns for a regex search
	 * 
	 * @param expression
	 *            input expression
	 * @return regex label pattern
	 */
	private static String getLabelExpression(String expression) {
		// Null or empty input matches anything.
		if (expression == null || expression.length() == 0)
			return ".*"; //$NON-NLS-1$

		int first = -1;
		int last = -1;

		int length = expression.length();
		for (int i = 0; i < length; i++) {
			char c = expression.charAt(i);
			// Find the first and last characters that are neither '*' nor '?'. Wildcards at either
			// end are dropped, because the pattern is wrapped in ".*" anyway.
			if ((c != '*') && (c != '?')) { // accept all chars including '/' and ':'
				if (first < 0)
					first = i;
				last = i;
			}
		}

		// start with a regex match-any
		StringBuilder buffer = new StringBuilder(".*"); //$NON-NLS-1$
		// If the input has only wildcards, the result stays ".*". Otherwise "*A?B*" gives
		// ".*A.B.*": the span from A to B is converted and padded on both sides.
		if (first >= 0 && last >= first) {
			for (int i = first; i <= last; i++) {
				char c = expression.charAt(i);
				if (c == '*') {
					buffer.append('.').append('*');
				} else if (c == '?') {
					buffer.append('.');
				} else if (c == '$') {
					// '$' is given a double backslash. Inside the SPARQL string literal this
					// becomes \$, so the regex reads a literal dollar sign and not an end anchor.
					buffer.append('\\').append('\\').append('$');
				} else {
					appendLiteralChar(buffer, c);
				}
			}
			// add end with a regex match-any
			buffer.append(".*"); //$NON-NLS-1$
		}
		return buffer.toString();
	}

	/**
	 * Escape a value for use inside a quoted SPARQL string literal
	 * 
	 * @param value
	 *            input value
	 * @return escaped value
	 */
	private static String escapeLiteral(String value) {
		// Null passes through unchanged, so a null object becomes the text "null" when appended.
		if (value == null)
			return value;
		StringBuilder buffer = new StringBuilder(value.length());
		for (int i = 0; i < value.length(); i++) {
			appendLiteralChar(buffer, value.charAt(i));
		}
		return buffer.toString();
	}

	/**
	 * Append a character to a quoted SPARQL string literal
	 * 
	 * @param buffer
	 *            string buffer
	 * @param c
	 *            character to append
	 */
	private static void appendLiteralChar(StringBuilder buffer, char c) {
		// Only the quote, backslash, LF and CR characters are escaped. These are what a
		// double-quoted SPARQL literal needs to stay well formed. Every other character is copied
		// unchanged.
		switch (c) {
		case '"':
			buffer.append("\\\""); //$NON-NLS-1$
			break;
		case '\\':
			buffer.append("\\\\"); //$NON-NLS-1$
			break;
		case '\n':
			buffer.append("\\n"); //$NON-NLS-1$
			break;
		case '\r':
			buffer.append("\\r"); //$NON-NLS-1$
			break;
		default:
			buffer.append(c);
		}
	}

	/**
	 * Check whether the limitTo value designates a pac$keyword in the pacbase facet
	 * 
	 * @param facet
	 *            facet ID
	 * @param limitTo
	 *            limit value
	 * @return true if this is a specific pac$keyword limit
	 */
	public static boolean isPacKeyword(String facet, String limitTo) {
		// special treatment in case of pac$keywords
		if ("keyword".equals(limitTo) && "pacbase".equals(facet))
			return true;
		return false;
	}

	/**
	 * Translate wildcard string as regex expression
	 * 
	 * @param expression
	 *            input expression
	 * @return regex expression
	 */
	public static String getRegexExpression(String expression) {
		if (expression == null || expression.length() == 0)
			return ".*"; //$NON-NLS-1$

		StringBuilder buffer = new StringBuilder();
		int length = expression.length();
		for (int i = 0; i < length; i++) {
			char c = expression.charAt(i);
			// The start anchor is added only when the first character is not a wildcard, and the
			// end anchor only when the last one is not. For example, "*X?" gives ".*X." with no
			// anchors, and "AB" gives "^AB$".
			if ((i == 0) && (c != '*') && (c != '?'))
				buffer.append('^');
			if (c == '*') {
				buffer.append('.').append('*');
			} else if (c == '?') {
				buffer.append('.');
			} else if (RppRegexTool.getCrtlChars().contains(c)) {
				buffer.append('\\').append('\\');
				appendLiteralChar(buffer, c);
			} else {
				appendLiteralChar(buffer, c);
			}
			if ((i == length - 1) && (c != '*') && (c != '?'))
				buffer.append('$');
		}
		return buffer.toString();
	}

}
