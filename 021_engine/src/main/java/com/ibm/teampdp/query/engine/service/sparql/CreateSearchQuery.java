/*
 * Builds the text of SPARQL queries for the query engine, either from an HTTP request's parameters
 * or from explicit arguments. Each builder follows the same order: a prefix header from
 * SPARQLQuery, then a SELECT DISTINCT clause, then a WHERE block whose body SPARQLQuery supplies,
 * and it returns the result as a string. The design and reference queries pass true to
 * getPrefixHeader, while the project, stream and required-project queries pass false.
 */
package com.ibm.teampdp.query.engine.service.sparql;

import com.ibm.pdp.server.common.IPTServerConstants;
import com.ibm.teampdp.query.engine.common.IRppWebConstants;

import javax.servlet.http.HttpServletRequest;

public class CreateSearchQuery 
	implements IRppWebConstants, IPTServerConstants  {
	
	/**
	 * The Copyright
	 */
	public static final String copyright = 
			"Licensed Materials - Property of Example Corp.\n5725-H03\n(C) Copyright Example Corp. 2014.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";	
	
	public static String designSearchQuery(HttpServletRequest request)  {
		// Either array is null when its parameter is absent, and it is passed on to getWhereClause
		// unchanged.
		String[] typeIds = request.getParameterValues("searchFor");
		String[] projectNames = request.getParameterValues("searchIn");
		String expression = request.getParameter("expression");
		// A missing expression becomes "*", so a request with no expression still yields a
		// complete WHERE body.
		if (expression==null) {
			expression = "*";
		}
		String limitTo = request.getParameter("limitTo");
		if (limitTo==null) {
			limitTo = "name";
		}
		// The flag depends only on the parameter being present, so "caseSentive=false" or an empty
		// value still sets it to true.
		boolean caseSentive = request.getParameter("caseSentive")!=null;

		StringBuilder queryBuffer = new StringBuilder(SPARQLQuery.getPrefixHeader(true)+"\n");
		queryBuffer.append("SELECT DISTINCT ").append(SPARQLQuery.getSelectClause()).append(" \n");
		queryBuffer.append("WHERE {\n");
		queryBuffer.append(SPARQLQuery.getWhereClause(projectNames, typeIds, expression, limitTo, caseSentive));
		queryBuffer.append("}\n");
		return queryBuffer.toString();
		
	}
	
	public static String projectsSearchQuery()  {
		StringBuilder queryBuffer = new StringBuilder(SPARQLQuery.getPrefixHeader(false)+"\n");
		queryBuffer.append("SELECT DISTINCT ").append(SPARQLQuery.getSelectProjects()).append(" \n");
		queryBuffer.append("WHERE {\n");
		queryBuffer.append(SPARQLQuery.getWhereProjectsClause());
		queryBuffer.append("}\n");
		return queryBuffer.toString();
	}
	
	public static String referenceSearchQuery(String name, String type, String project, String direction, boolean detail)  {
		StringBuilder queryBuffer = new StringBuilder(SPARQLQuery.getPrefixHeader(true)+"\n");
		queryBuffer.append("SELECT DISTINCT ").append(SPARQLQuery.getSelectReferenceClause()).append(" \n");
		queryBuffer.append("WHERE {\n");
		// If direction is null, equals throws NullPointerException. Any value other than "super"
		// or "sub" leaves the block empty, which gives "WHERE {\n}\n".
		if (direction.equals("super")) {
			queryBuffer.append(SPARQLQuery.getWhereSuperReferenceClause(name, type, project));
		}
		else if (direction.equals("sub")) {
			// Only the sub direction takes the detail flag; the super clause is built without it.
			queryBuffer.append(SPARQLQuery.getWhereSubReferenceClause(name, type, project, detail));
		}
		queryBuffer.append("}\n");
		return queryBuffer.toString();
	}
	
	public static String referenceSearchQuery(HttpServletRequest request)  {
		String name = request.getParameter("name");
		// "anchorName" is read only when "name" is absent, so "name" wins when both are sent.
		if (name==null) {
			name = request.getParameter("anchorName");
		}
		String type = request.getParameter("type");
		String project = request.getParameter("project");
		String direction = request.getParameter("direction");	
		// Requests always ask for detail, and the remaining parameters may be null.
		return referenceSearchQuery(name, type, project, direction, true);		
	}

	public static String streamSearchQuery() {
		StringBuilder queryBuffer = new StringBuilder(SPARQLQuery.getPrefixHeader(false)+"\n");
		queryBuffer.append("SELECT DISTINCT ").append(SPARQLQuery.getSelectStreamClause()).append(" \n");
		queryBuffer.append("WHERE {\n");
		queryBuffer.append(SPARQLQuery.getWhereStreamClause());
		queryBuffer.append("}\n");
		return queryBuffer.toString();
	}

	public static String requiredProjectSearchQuery(String project) {
		StringBuilder queryBuffer = new StringBuilder(SPARQLQuery.getPrefixHeader(false)+"\n");
		queryBuffer.append("SELECT DISTINCT ").append(SPARQLQuery.getSelectRequiredProject()).append(" \n");
		queryBuffer.append("WHERE {\n");
		// The project argument is handed straight to the WHERE clause builder.
		queryBuffer.append(SPARQLQuery.getWhereRequiredProjectClause(project));
		queryBuffer.append("}\n");
		return queryBuffer.toString();
	}

}
