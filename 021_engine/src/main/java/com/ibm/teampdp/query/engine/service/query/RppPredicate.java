/*
 * Turns servlet request parameters into query predicates over file source code data, which is
 * reached from the stream directory root through component directories. getDesignPredicate joins
 * up to three optional parts with AND: a project OR-chain, a type OR-chain and a name, keyword or
 * label pattern. The other public methods build predicates for sub references, super references, a
 * project filter and a set of file item ids. Where a predicate holds positional string arguments
 * from query.newStringArg(), the caller's parameters list receives the matching values in the same
 * order, so the list must be passed to the query in step with the predicate.
 */
package com.ibm.teampdp.query.engine.service.query;

import com.ibm.pdp.server.common.IPTServerConstants;
import com.ibm.team.enterprise.scd.internal.common.model.query.BaseFileSourceCodeDataQueryModel.FileSourceCodeDataQueryModel;
import com.ibm.team.enterprise.scd.internal.common.model.query.BaseStreamDirectoryQueryModel.StreamDirectoryQueryModel;
import com.ibm.team.repository.common.UUID;
import com.ibm.team.repository.common.query.IQuery;
import com.ibm.team.repository.common.query.ast.IPredicate;
import com.ibm.teampdp.metadata.common.IArtifactItem;
import com.ibm.teampdp.metadata.common.pdp.mdl.query.BaseArtifactItemQueryModel.ArtifactItemQueryModel;
import com.ibm.teampdp.metadata.common.pdp.mdl.query.BaseProjectItemQueryModel.ProjectItemQueryModel;
import com.ibm.teampdp.metadata.common.tool.PTTeamCommonTool;
import com.ibm.teampdp.query.engine.common.IRppWebConstants;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.servlet.http.HttpServletRequest;

public class RppPredicate implements IRppWebConstants, IPTServerConstants {
	public static final String copyright = "Licensed Materials - Property of Acme\n5725-H03\n(C) Copyright Acme Corp. 2017, 2020.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Corp.";
	/**
	 * Size cut-off in getDependencyPredicate: a set of fewer than 30 ids becomes a chain of
	 * equality ORs, and a set of 30 or more becomes one IN clause.
	 */
	private static final int _NB_MAX_UNION = 30;
	/**
	 * Passes implicitKeyword as false, so keyword searches match keyword array items rather than
	 * labels.
	 */
	public static IPredicate getDesignPredicate(HttpServletRequest request, IQuery query, List<Object> parameters) {return getDesignPredicate(request, query, parameters, false);}
	public static IPredicate getDesignPredicate(HttpServletRequest request, IQuery query, List<Object> parameters, boolean implicitKeyword) {
		String[] checkedProjects = request.getParameterValues("searchIn");
		String[] checkedFolders = request.getParameterValues("searchFor");
		String expression = request.getParameter("expression");
		// A missing expression becomes "*", which getDesignPatternPredicate treats as not
		// significant, so no pattern predicate is added.
		expression = expression == null ? "*" : expression;
		String limitTo = request.getParameter("limitTo");
		limitTo = limitTo == null ? "name" : limitTo;
		// Case sensitivity is switched on by the mere presence of the "caseSentive" parameter,
		// whatever its value.
		boolean caseSensitive = request.getParameter("caseSentive") != null;

		// Each part may be null and is then skipped, so the result is null when no projects, no
		// types and no significant expression are given.
		IPredicate predicate = getProjectPredicate(query, parameters, checkedProjects);
		IPredicate andPredicate = null;
		if (predicate != null) andPredicate = predicate;
		// type predicate
		predicate = getFolderPredicate(query, parameters, checkedFolders);
		if (predicate != null) andPredicate = (andPredicate != null) ? andPredicate._and(predicate) : predicate;
		// name, keyword or label pattern predicate
		predicate = getDesignPatternPredicate(query, parameters, expression, limitTo, caseSensitive, implicitKeyword);
		if (predicate != null) andPredicate = (andPredicate != null) ? andPredicate._and(predicate) : predicate;
		return andPredicate;
	}
	public static IPredicate getSubRefPredicate(HttpServletRequest request, IQuery query, List<Object> parameters) {
		StreamDirectoryQueryModel sdModel = StreamDirectoryQueryModel.ROOT;
		FileSourceCodeDataQueryModel fscdModel = sdModel.componentDirectories().value().fileSourceCodeDatas().value();
		ArtifactItemQueryModel artifactModel = ArtifactItemQueryModel.ROOT;
		String project = request.getParameter("project");
		String pkg = request.getParameter("package");
		pkg = (pkg != null) ? pkg : "";
		String name = request.getParameter("name");
		if (name == null) name = request.getParameter("anchorName");
		String metaType = request.getParameter("metaType");
		metaType = (metaType != null) ? metaType : "";
		String type = request.getParameter("type");
		IPredicate andPredicate = null;
		// Four conditions joined by AND: the extended item is an artifact item, and its name, type
		// and project each equal a positional string argument.
		andPredicate = fscdModel.extendedItem()._isTypeOf(IArtifactItem.ITEM_TYPE)._and(((ArtifactItemQueryModel)fscdModel.extendedItem()._target(artifactModel)).name()._eq(query.newStringArg()))._and(((ArtifactItemQueryModel)fscdModel.extendedItem()._target(artifactModel)).type()._eq(query.newStringArg()))._and(((ArtifactItemQueryModel)fscdModel.extendedItem()._target(artifactModel)).project()._eq(query.newStringArg()));
		// Values are added as name, type, project to match the order of the three arguments
		// created on the line above.
		parameters.addAll(new ArrayList<Object>(Arrays.asList(new String[] {name, type, project})));
		// The file name comes from EMFQuery.getFileName and is bound to the fourth argument, so it
		// must be added right after the first three.
		String fileName = EMFQuery.getFileName(name, metaType, type);
		andPredicate = andPredicate._and(fscdModel.fileName()._eq(query.newStringArg()));
		parameters.add(fileName);
		// metaType and package were defaulted to "" when absent, so an empty value drops its
		// clause instead of matching the empty string.
		if (metaType.length() > 0) {
			andPredicate = andPredicate._and(((ArtifactItemQueryModel)fscdModel.extendedItem()._target(artifactModel)).metaType()._eq(query.newStringArg()));
			parameters.add(metaType);
		}
		if (pkg.length() > 0) {
			andPredicate = andPredicate._and(((ArtifactItemQueryModel)fscdModel.extendedItem()._target(artifactModel)).pkg()._eq(query.newStringArg()));
			parameters.add(pkg);
		}
		return andPredicate;
	}
	public static IPredicate getSuperRefPredicate(HttpServletRequest request, IQuery query, List<Object> parameters) {
		StreamDirectoryQueryModel sdModel = StreamDirectoryQueryModel.ROOT;
		FileSourceCodeDataQueryModel fscdModel = sdModel.componentDirectories().value().fileSourceCodeDatas().value();
		String pkg = request.getParameter("package");
		pkg = (pkg != null) ? pkg : "";
		String name = request.getParameter("name");
		if (name == null) name = request.getParameter("anchorName");
		String metaType = request.getParameter("metaType");
		metaType = (metaType != null) ? metaType : "";
		String type = request.getParameter("type");
		// The dependency path is built from package, name, metaType and type by PTTeamCommonTool,
		// and files are matched when one of their dependencies has exactly that path.
		String path = PTTeamCommonTool.getDependencyPath(pkg, name, metaType, type);
		IPredicate andPredicate = null;
		andPredicate = fscdModel.dependencies().path()._eq(query.newStringArg());
		parameters.add(path);
		return andPredicate;
	}
	/**
	 * Finds design requires
	 */
	public static IPredicate getDesignProjectRequiresPredicate(HttpServletRequest request, IQuery query, List<Object> parameters) {
		String project = request.getParameter("project");
		IPredicate predicate = null;
		// A null or empty project gives a null predicate; otherwise the name is embedded as a
		// literal, so parameters is left unchanged.
		if (project != null && project.length() > 0) {
			StreamDirectoryQueryModel sdModel = StreamDirectoryQueryModel.ROOT;
			FileSourceCodeDataQueryModel fscdModel = sdModel.componentDirectories().value().fileSourceCodeDatas().value();
			ProjectItemQueryModel projectModel = ProjectItemQueryModel.ROOT;
			predicate = ((ProjectItemQueryModel)fscdModel.extendedItem()._target(projectModel)).name()._eq(project);
		}
		return predicate;
	}
	public static IPredicate getDependencyPredicate(Set<String> fileItemIds) {
		StreamDirectoryQueryModel sdModel = StreamDirectoryQueryModel.ROOT;
		FileSourceCodeDataQueryModel fscdModel = sdModel.componentDirectories().value().fileSourceCodeDatas().value();
		IPredicate predicate = null;
		// An empty set runs no loop and returns null. For example, three ids give id1 OR id2 OR
		// id3, while thirty ids give a single IN over thirty UUIDs.
		if (fileItemIds.size() < _NB_MAX_UNION) {
			for (String fileItemId: fileItemIds) {
				IPredicate idPredicate = fscdModel.file().itemId()._eq(UUID.valueOf(fileItemId));
				predicate = (predicate != null) ? predicate._or(idPredicate) : idPredicate;
			}
		} else {
			// too many ids for a chain of ORs: a single IN clause is used instead
			Set<UUID> uuids = new HashSet<UUID>();
			for (String fileItemID: fileItemIds) uuids.add(UUID.valueOf(fileItemID));
			predicate = fscdModel.file().itemId()._in(uuids.toArray(new UUID[uuids.size()]));
		}
		return predicate;
	}
	private static IPredicate getProjectPredicate(IQuery query, List<Object> parameters, String[] checkedProjects) {
		IPredicate predicate = null;
		// A null array means the searchIn parameter was absent. Each project adds an equality
		// OR-ed to the rest, so searchIn=A and searchIn=B give project = A OR project = B.
		if (checkedProjects != null) {
			StreamDirectoryQueryModel sdModel = StreamDirectoryQueryModel.ROOT;
			FileSourceCodeDataQueryModel fscdModel = sdModel.componentDirectories().value().fileSourceCodeDatas().value();
			ArtifactItemQueryModel artifactModel = ArtifactItemQueryModel.ROOT;
			for (String project: checkedProjects) {
				IPredicate projectEqualsPredicate = ((ArtifactItemQueryModel)fscdModel.extendedItem()._target(artifactModel)).project()._eq(project);
				predicate = (predicate != null) ? predicate._or(projectEqualsPredicate) : projectEqualsPredicate;
			}
		}
		return predicate;
	}
	private static IPredicate getFolderPredicate(IQuery query, List<Object> parameters, String[] checkedFolders) {
		IPredicate predicate = null;
		if (checkedFolders != null) {
			StreamDirectoryQueryModel sdModel = StreamDirectoryQueryModel.ROOT;
			FileSourceCodeDataQueryModel fscdModel = sdModel.componentDirectories().value().fileSourceCodeDatas().value();
			ArtifactItemQueryModel artifactModel = ArtifactItemQueryModel.ROOT;
			for (String type: checkedFolders) {
				// Each type must match both the file extension and the artifact type. For example,
				// type "x" gives fileName LIKE "%.x" AND type = "x", and the alternatives for
				// several types are OR-ed.
				IPredicate andPredicate = fscdModel.fileName()._like("%." + type);
				andPredicate = andPredicate._and(((ArtifactItemQueryModel)fscdModel.extendedItem()._target(artifactModel)).type()._eq(type));
				predicate = (predicate != null) ? predicate._or(andPredicate) : andPredicate;
			}
		}
		return predicate;
	}
	private static IPredicate getDesignPatternPredicate(IQuery query, List<Object> parameters, String expression, String limitTo, boolean caseSensitive, boolean implicitKeyword) {
		IPredicate predicate = null;
		boolean isSignificant = false;
		// The expression is significant only if it has at least one character other than '?' or
		// '*'. So "*", "??" and "" yield no predicate, while "a*" does.
		for (int i = 0; i < expression.length(); i++) {
			char c = expression.charAt(i);
			if (c != '?' && c != '*') {isSignificant = true; break;}
		}
		if (isSignificant) {
			StreamDirectoryQueryModel sdModel = StreamDirectoryQueryModel.ROOT;
			FileSourceCodeDataQueryModel fscdModel = sdModel.componentDirectories().value().fileSourceCodeDatas().value();
			ArtifactItemQueryModel artifactModel = ArtifactItemQueryModel.ROOT;
			// Without wildcards the expression is matched as given. A name search matches the file
			// name as "expression.%" plus the artifact name itself, and the case-insensitive
			// branch adds no '%' to the name.
			if (!hasWildChars(expression)) {
				if (limitTo.equals("name")) {
					if (caseSensitive) {
						predicate = fscdModel.fileName()._like(expression + ".%");
						predicate = predicate._and(((ArtifactItemQueryModel)fscdModel.extendedItem()._target(artifactModel)).name()._eq(expression));
					} else {
						predicate = fscdModel.fileName()._ignoreCaseLike(expression + ".%");
						predicate = predicate._and(((ArtifactItemQueryModel)fscdModel.extendedItem()._target(artifactModel)).name()._ignoreCaseLike(expression));
					}
				} else if (limitTo.equals("keyword")) {
					List<String> expressions = new ArrayList<>();
					// The input is trimmed and split on runs of spaces, and each word becomes its
					// own alternative joined by OR. For example, "a b" gives two predicates, and
					// so does "a  b".
					if (expression.trim().contains(" ")) {
						expressions.addAll(Arrays.asList(expression.trim().split(" +")));
					} else expressions.add(expression);
					IPredicate expressionPredicate = null;
					for (String expr: expressions) {
						// With implicitKeyword, each word is wrapped in '%' and matched as a
						// substring of the label; otherwise it must match a whole keyword array
						// item.
						if (implicitKeyword) {
							String labelExpression = "%"+expr+"%";
							if (caseSensitive) {
								expressionPredicate = ((ArtifactItemQueryModel)fscdModel.extendedItem()._target(artifactModel)).label()._like(labelExpression);
							} else {
								expressionPredicate = ((ArtifactItemQueryModel)fscdModel.extendedItem()._target(artifactModel)).label()._ignoreCaseLike(labelExpression);
							}
						} else {
							if (caseSensitive) {
								expressionPredicate = ((ArtifactItemQueryModel)fscdModel.extendedItem()._target(artifactModel)).keywords().stringArrayItem()._eq(expr);
							} else {
								expressionPredicate = ((ArtifactItemQueryModel)fscdModel.extendedItem()._target(artifactModel)).keywords().stringArrayItem()._ignoreCaseLike(expr);
							}
						}
						// Words are joined by OR, so an item matches when any single word matches.
						predicate = (predicate != null) ? predicate._or(expressionPredicate) : expressionPredicate;
					}
				} else if (limitTo.equals("label")) {
					if (caseSensitive) {
						predicate = ((ArtifactItemQueryModel)fscdModel.extendedItem()._target(artifactModel)).label()._eq(expression);
					} else {
						predicate = ((ArtifactItemQueryModel)fscdModel.extendedItem()._target(artifactModel)).label()._ignoreCaseLike(expression);
					}
				}
			} else {
				// Wildcards are translated before any matching. For example, "AB*" becomes "AB%",
				// and a case-sensitive name search then gives fileName LIKE "AB%.%" AND name LIKE
				// "AB%".
				String sqlExpression = RppPredicate.getSQLExpression(expression);
				if (limitTo.equals("name")) {
					if (caseSensitive) {
						predicate = fscdModel.fileName()._like(sqlExpression + ".%");
						predicate = predicate._and(((ArtifactItemQueryModel)fscdModel.extendedItem()._target(artifactModel)).name()._like(sqlExpression));
					} else {
						predicate = fscdModel.fileName()._ignoreCaseLike(sqlExpression + ".%");
						predicate = predicate._and(((ArtifactItemQueryModel)fscdModel.extendedItem()._target(artifactModel)).name()._ignoreCaseLike(sqlExpression));
					}
				} else if (limitTo.equals("keyword")) {
					List<String> sqlExpressions = new ArrayList<>();
					// Splitting happens after translation; spaces pass through unchanged, so the
					// words match those of the raw input.
					if (sqlExpression.trim().contains(" ")) sqlExpressions.addAll(Arrays.asList(sqlExpression.trim().split(" +")));
					else sqlExpressions.add(sqlExpression);
					IPredicate expressionPredicate = null;
					for (String sqlExpr: sqlExpressions) {
						if (implicitKeyword) {
							String labelExpression = "%"+sqlExpr+"%";
							if (caseSensitive) {
								expressionPredicate = ((ArtifactItemQueryModel)fscdModel.extendedItem()._target(artifactModel)).label()._like(labelExpression);
							} else {
								expressionPredicate = ((ArtifactItemQueryModel)fscdModel.extendedItem()._target(artifactModel)).label()._ignoreCaseLike(labelExpression);
							}
						} else {
							// Unlike the exact path, keyword items here are matched as substrings.
							// For example, "a?" becomes "%a_%".
							String keywordExpression = "%"+sqlExpr+"%";
							if (caseSensitive) {
								expressionPredicate = ((ArtifactItemQueryModel)fscdModel.extendedItem()._target(artifactModel)).keywords().stringArrayItem()._like(keywordExpression);
							} else {
								expressionPredicate = ((ArtifactItemQueryModel)fscdModel.extendedItem()._target(artifactModel)).keywords().stringArrayItem()._ignoreCaseLike(keywordExpression);
							}
						}
						predicate = (predicate != null) ? predicate._or(expressionPredicate) : expressionPredicate;
					}
				} else if (limitTo.equals("label")) {
					if (caseSensitive) {
						predicate = ((ArtifactItemQueryModel)fscdModel.extendedItem()._target(artifactModel)).label()._like(sqlExpression);
					} else {
						predicate = ((ArtifactItemQueryModel)fscdModel.extendedItem()._target(artifactModel)).label()._ignoreCaseLike(sqlExpression);
					}
				}
			}
		}
		return predicate;
	}
	private static boolean hasWildChars(String expression) {
		// A null or empty expression has no wildcards.
		if (expression == null || expression.length() <= 0) return false;
		for (int i = 0; i < expression.length(); i++) {
			if (expression.charAt(i) == '*' || expression.charAt(i) == '?') return true;
		}
		return false;
	}

	/**
	 * True only when limitTo is "keyword" and the trimmed expression splits into more than one
	 * word. For example, "a b" gives two words and true, the default "*" gives one, and an
	 * all-space expression trims to "" and gives one.
	 */
	public static boolean hasMultiKeywords(HttpServletRequest request) {
		String expression = request.getParameter("expression");
		expression = expression == null ? "*" : expression;
		String limitTo = request.getParameter("limitTo");
		boolean hasMultiKeywords = false;
		if ("keyword".equals(limitTo)) {
			String[] expressions = expression.trim().split(" +");
			hasMultiKeywords = (expressions.length > 1);
		}
		return hasMultiKeywords;
	}

	// translates '*' and '?' wildcards into their SQL LIKE equivalents
	private static String getSQLExpression(String expression) {
		// A null or empty expression becomes "%", which matches any value.
		if (expression == null || expression.length() == 0) return "%";
		StringBuilder buffer = new StringBuilder();
		int length = expression.length();
		for (int i = 0; i < length; i++) {
			char c = expression.charAt(i);
			// '*' maps to '%' (any run of characters) and '?' maps to '_' (exactly one character),
			// and every other character is copied. For example, "A?B*" becomes "A_B%".
			if (c == '*') {
				buffer.append('%');
			} else if (c == '?') {
				buffer.append('_');
			} else {
				buffer.append(c);
			}
		}
		return buffer.toString();
	}

}
