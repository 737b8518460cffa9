/*
 * Builds SPARQL query text for design searches, project lists, references, streams and required
 * projects, taking each prefix header, select list and WHERE body from static SPARQLQuery helpers.
 * Every builder assembles the same shape: a prefix header and newline, SELECT DISTINCT with its
 * variables, then a WHERE block in braces. Two entry points read HttpServletRequest parameters and
 * fill in defaults before building; the others take plain arguments. No state is kept between
 * calls.
 */
package com.ibm.teampdp.query.engine.service.query;

import com.ibm.pdp.server.common.IPTServerConstants;
import com.ibm.teampdp.query.engine.common.IRppWebConstants;

import javax.servlet.http.HttpServletRequest;

public class CreateSearchQuery
  implements IRppWebConstants, IPTServerConstants
{
  public static final String copyright = "Licensed Materials - Property of Sample Vendor\n5725-H03\n(C) Copyright Sample Vendor Inc. 2017.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Sample Vendor Inc.";

  /**
   * Missing parameters default as follows: facet to "pacbase", expression to "*" and limitTo to
   * "name". When searchFor or searchIn is absent, null arrays are passed on to the WHERE builder
   * unchanged.
   */
  public static String designSearchQuery(HttpServletRequest request)
  {
    String facet = request.getParameter("facet");
    facet = facet == null ? "pacbase" : facet;

    String[] folders = request.getParameterValues("searchFor");

    String[] projects = request.getParameterValues("searchIn");

    String expression = request.getParameter("expression");
    expression = expression == null ? "*" : expression;
    String limitTo = request.getParameter("limitTo");
    limitTo = limitTo == null ? "name" : limitTo;

    // Case sensitivity depends only on whether a "caseSentive" parameter is present, so any value,
    // even an empty one, turns it on.
    boolean caseSensitive = request.getParameter("caseSentive") != null;

    StringBuilder queryBuffer = new StringBuilder(SPARQLQuery.getPrefixHeader(true) + "\n");

    queryBuffer.append("SELECT DISTINCT ").append(SPARQLQuery.getSelectClause());

    // The extra ?keyword variable is selected only when SPARQLQuery reports this facet and limitTo
    // pair as a keyword search, which lets results carry the matched keyword.
    if (SPARQLQuery.isPacKeyword(facet, limitTo))
    {
      queryBuffer.append(" ?").append("keyword");
    }

    queryBuffer.append("\n");
    queryBuffer.append("WHERE {\n");
    queryBuffer.append(SPARQLQuery.getWhereClause(facet, projects, folders, 
      expression, limitTo, caseSensitive));
    queryBuffer.append("}\n");

    return queryBuffer.toString();
  }

  public static String projectsSearchQuery()
  {
    StringBuilder queryBuffer = new StringBuilder(SPARQLQuery.getPrefixHeader(false) + "\n");

    queryBuffer.append("SELECT DISTINCT ").append(SPARQLQuery.getSelectProjects()).append(" \n");

    queryBuffer.append("WHERE {\n");
    queryBuffer.append(SPARQLQuery.getWhereProjectsClause());
    queryBuffer.append("}\n");

    return queryBuffer.toString();
  }

  public static String referenceSearchQuery(String project, String pkg, String name, String metaType, String type, String direction, boolean detail)
  {
    StringBuilder queryBuffer = new StringBuilder(SPARQLQuery.getPrefixHeader(true) + "\n");

    queryBuffer.append("SELECT DISTINCT ").append(SPARQLQuery.getSelectReferenceClause()).append(" \n");

    queryBuffer.append("WHERE {\n");
    // direction must not be null, because equals is called on it directly. Any value other than
    // "super" or "sub" leaves the WHERE block empty, giving "WHERE {\n}\n".
    if (direction.equals("super")) { queryBuffer.append(
        SPARQLQuery.getWhereSuperReferenceClause(project, pkg, name, metaType, type));
    } else if (direction.equals("sub")) queryBuffer.append(
        SPARQLQuery.getWhereSubReferenceClause(project, pkg, name, metaType, type, detail));
    queryBuffer.append("}\n");

    return queryBuffer.toString();
  }

  /**
   * package and metaType default to an empty string, and name falls back to anchorName. project,
   * type and direction are passed through as read, possibly null, and detail is always true here.
   */
  public static String referenceSearchQuery(HttpServletRequest request)
  {
    String project = request.getParameter("project");

    String pkg = request.getParameter("package");
    pkg = pkg != null ? pkg : "";

    String name = request.getParameter("name");
    if (name == null) {
      name = request.getParameter("anchorName");
    }

    String metaType = request.getParameter("metaType");
    metaType = metaType != null ? metaType : "";
    String type = request.getParameter("type");

    String direction = request.getParameter("direction");

    return referenceSearchQuery(project, pkg, name, metaType, type, direction, true);
  }

  public static String streamSearchQuery()
  {
    StringBuilder queryBuffer = new StringBuilder(SPARQLQuery.getPrefixHeader(false) + "\n");

    queryBuffer.append("SELECT DISTINCT ").append(SPARQLQuery.getSelectStreamClause()).append(" \n");

    queryBuffer.append("WHERE {\n");
    queryBuffer.append(SPARQLQuery.getWhereStreamClause());
    queryBuffer.append("}\n");

    return queryBuffer.toString();
  }

  public static String requiredProjectSearchQuery(String project)
  {
    StringBuilder queryBuffer = new StringBuilder(SPARQLQuery.getPrefixHeader(false) + "\n");

    queryBuffer.append("SELECT DISTINCT ").append(SPARQLQuery.getSelectRequiredProject()).append(" \n");

    queryBuffer.append("WHERE {\n");
    queryBuffer.append(SPARQLQuery.getWhereRequiredProjectClause(project));
    queryBuffer.append("}\n");

    return queryBuffer.toString();
  }
}
