/*
 * Prepares search and reference results for the web UI: it filters lists of RppDocumentResponse
 * against the request, merges duplicates, and converts the lists to JSONArray objects with an
 * optional size cap. filterSearchMatches and filterReferences narrow the lists, while
 * searchToJSONArray and referenceToJSONArray build the JSON; subclasses inherit these final
 * methods unchanged. Reference results are merged by design id, so each element appears once with
 * all its relation labels and counts joined into one string. The request parameters limitTo,
 * facet, expression and caseSentive decide whether keyword filtering applies.
 */
package com.ibm.teampdp.query.engine.service.json;

import com.ibm.pdp.mdl.kernel.label.PTLabelFactory;
import com.ibm.pdp.mdl.meta.service.MetadataService;
import com.ibm.team.repository.common.json.JSONArray;
import com.ibm.team.repository.common.json.JSONObject;
import com.ibm.teampdp.query.engine.common.IRppWebConstants;
import com.ibm.teampdp.query.engine.service.mutator.RppDocumentResponse;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.regex.Pattern;

import javax.servlet.http.HttpServletRequest;

/**
 * {@link RppDocumentResponse} List are sorted and converted in JSONArray.
 * 
 */
public abstract class RppAbstractDocumentResponseParser implements IRppWebConstants {

    /**
     * Copyright.
     */
    @SuppressWarnings("nls")
    public static final String copyright = "Licensed Materials - Property of Acme\n" + //
            "5725-H03\n" + //
            "(C) Copyright Acme Inc. 2016, 2020.   All rights reserved.\n" + //
            "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Inc."; //

    /**
     * Constructs JSON elements from {@link RppDocumentResponse} list.
     * 
     * @param docResponses {@link RppDocumentResponse} list
     * @param maxNumber Maximum number of results return
     * 
     * @return List of JSONOBject elements
     */
    @SuppressWarnings("unchecked")
    public final JSONArray searchToJSONArray(List<RppDocumentResponse> docResponses, int maxNumber) {
        // Order the result for a returned consistence data
        Collections.sort(docResponses);

        // The caller's list has just been sorted in place by its natural order, and the caller
        // also sees that order afterwards.
        JSONArray resultJSONArray = new JSONArray();
        int i = 1;
        for (RppDocumentResponse docResponse : docResponses) {
            JSONObject resultJSONObject = new JSONObject();
            resultJSONObject.put("compentId", docResponse.getComponentId());
            resultJSONObject.put("fileItemId", docResponse.getFileItemId());
            resultJSONObject.put("project", docResponse.getProject());
            resultJSONObject.put("package", docResponse.getPackage());
            resultJSONObject.put("name", docResponse.getName());
            resultJSONObject.put("metaType", docResponse.getMetaType());
            resultJSONObject.put("type", docResponse.getType());
            resultJSONObject.put("label", docResponse.getLabel());
            resultJSONArray.add(resultJSONObject);
            // The cap is checked after each add: with maxNumber 3, i is 1, then 2, then 3 when the
            // third object is added, and 3 >= 3 stops the loop; a maxNumber of 0 or below means no
            // cap.
            if (maxNumber > 0 && i++ >= maxNumber)
                break;
        }
        return resultJSONArray;
    }

    /**
     * Constructs JSON elements from {@link RppDocumentResponse} list.
     * 
     * @param docResponses {@link RppDocumentResponse} list
     * @param maxNumber Maximum number of results return
     * @param type type of the referenced element
     * @param direction "sub" or "super" reference direction
     * @param language of the request
     * 
     * @return List of JSONOBject elements
     */
    @SuppressWarnings("unchecked")
    public final JSONArray referenceToJSONArray(List<RppDocumentResponse> docResponses, int maxNumber, String type, String direction,
            String language) {
        PTLabelFactory.setPolicy("pacbase");
        Locale locale = null;
        if (language != null && language.length() > 0) {
            // Only the first entry of a comma-separated language list counts, and only its
            // language part, e.g. "fr-FR,en;q=0.8" gives "fr-FR", then "fr_FR", then the locale
            // "fr".
            String[] languages = language.split(",");
            String lang = languages[0].replace('-', '_').split("_")[0];
            locale = new Locale(lang);
        } else
            locale = Locale.getDefault();
        JSONArray resultJSONArray = new JSONArray();
        // Keyed by design id in a TreeMap, so the output is ordered by that id and each element
        // appears once.
        Map<String, RppDocumentResponse> referenceReponses = new TreeMap<>();
        for (RppDocumentResponse docResponse : docResponses) {
            // The design id is built from project, package, name, meta type and type, so rows that
            // differ only in relation or cardinality share the same id.
            String designid = MetadataService.getId(docResponse.getProject(), docResponse.getPackage(), docResponse.getName(),
                    docResponse.getMetaType(), docResponse.getType());

            String relationComplete = docResponse.getRelation();
            String relation = relationComplete.substring(relationComplete.lastIndexOf('/') + 1).split("#")[0];

            if (direction.equals("sub")) {
                relation = PTLabelFactory.getReferenceLabel(relationComplete, type, docResponse.getType(), true, locale);
            } else if (direction.equals("super")) {
                relation = PTLabelFactory.getReferenceLabel(relationComplete, docResponse.getType(), type, true, locale);
            }

            Map<String, Integer> relations;
            // The first response seen for a design id stays as the representative; later responses
            // only add their relation counts to its map.
            if (referenceReponses.containsKey(designid)) {
                relations = referenceReponses.get(designid).getRelations();
            } else {
                referenceReponses.put(designid, docResponse);
                relations = docResponse.getRelations();
            }

            if ((relation != null) && (!relation.isEmpty())) {
                // An empty cardinality counts as 1; any other value is parsed as an integer, so
                // non-numeric text throws NumberFormatException. A relation label met again for
                // the same element replaces its earlier count.
                if (docResponse.getCardinality().equals("")) {
                    relations.put(relation, 1);
                } else {
                    relations.put(relation, Integer.parseInt(docResponse.getCardinality()));
                }
            } else {
                // A missing or empty label is stored with count 0, which the output loop skips.
                relations.put("", 0);
            }
        }

        int i = 1;
        // Builds one JSON object per merged element, in design-id order, with the same cap rule as
        // searchToJSONArray.
        for (RppDocumentResponse referenceReponse : referenceReponses.values()) {
            JSONObject resultJSONObject = new JSONObject();
            resultJSONObject.put("compentId", referenceReponse.getComponentId());
            resultJSONObject.put("fileItemId", referenceReponse.getFileItemId());
            resultJSONObject.put("context", referenceReponse.getContext());
            resultJSONObject.put("project", referenceReponse.getProject());
            resultJSONObject.put("package", referenceReponse.getPackage());
            resultJSONObject.put("name", referenceReponse.getName());
            resultJSONObject.put("metaType", referenceReponse.getMetaType());
            resultJSONObject.put("type", referenceReponse.getType());
            resultJSONObject.put("label", referenceReponse.getLabel());
            Map<String, Integer> relations = referenceReponse.getRelations();
            String relationString = "";
            Boolean isFirst = true;
            // Joins the entries with a non-zero count using ", " and adds the count in parentheses
            // when it is above 1, e.g. calls=1 and uses=3, met in that order, give "calls,
            // uses(3)"; an element whose counts are all zero gets an empty string.
            for (Map.Entry<String, Integer> relation : relations.entrySet()) {
                if (relation.getValue() != 0) {
                    if (isFirst)
                        isFirst = false;
                    else
                        relationString += ", ";
                    relationString += relation.getKey();
                    if (relation.getValue() > 1) {
                        relationString += "(" + relation.getValue() + ")";
                    }
                }
            }
            resultJSONObject.put("relations", relationString);
            resultJSONArray.add(resultJSONObject);
            if (maxNumber > 0 && i++ >= maxNumber)
                break;
        }
        return resultJSONArray;
    }

    /**
     * Filter the regex matches.
     * 
     * @param request Search request from WebUI
     * @param docResponses {@link RppDocumentResponse} list
     * 
     * @return List of filtered response
     */
    public final List<RppDocumentResponse> filterSearchMatches(HttpServletRequest request, List<RppDocumentResponse> docResponses) {
        // Stays the immutable empty list unless the keyword branch replaces it.
        List<RppDocumentResponse> filteredResponses = Collections.emptyList();

        if (isKeyword(request)) {
            // A missing expression becomes "*", and case sensitivity is on whenever the
            // caseSentive parameter is present, whatever its value.
            String expression = request.getParameter("expression");
            expression = expression == null ? "*" : expression;
            boolean caseSensitive = request.getParameter("caseSentive") != null;
            boolean isPacKeyword = isPacKeyword(request);
            List<Pattern> patterns = getPatterns(expression, caseSensitive, isPacKeyword);

            Set<String> designIds = new HashSet<>();
            filteredResponses = new ArrayList<>();
            // Only the first response per design id is examined; later duplicates are dropped
            // whether or not the first one matched.
            for (RppDocumentResponse docResponse : docResponses) {
                if (!designIds.contains(docResponse.getDesignId())) {
                    designIds.add(docResponse.getDesignId());
                    if (isPacKeyword) {
                        // The words to match are the element's own keywords plus the words of its
                        // label; the element is kept only if every pattern matches one of them.
                        Set<String> allKeywords = new HashSet<>();
                        for (String keyword : docResponse.getKeywords()) {
                            allKeywords.add(keyword);
                        }
                        // This JVM's line separators are removed with nothing put in their place,
                        // so lines are joined; the label is then split on single spaces, so "ACCT
                        // CUST" yields "ACCT", an empty string and "CUST".
                        String label = docResponse.getLabel().replaceAll(System.getProperty("line.separator"), "");
                        for (String pacKeyword : label.trim().split(" ")) {
                            allKeywords.add(pacKeyword);
                        }
                        if (isKeywordsMatch(patterns, allKeywords)) {
                            filteredResponses.add(docResponse);
                        }
                    }
                }
            }
        } else {
            // Without limitTo=keyword the input list itself is returned, not a copy.
            filteredResponses = docResponses;
        }
        return filteredResponses;
    }

    /**
     * Defaults apply when a parameter is missing: facet "pacbase" and limitTo "name". So true
     * needs limitTo=keyword together with either no facet or facet=pacbase.
     */
    public boolean isPacKeyword(HttpServletRequest request) {
        String facet = request.getParameter("facet");
        facet = facet == null ? "pacbase" : facet;
        String limitTo = request.getParameter("limitTo");
        limitTo = limitTo == null ? "name" : limitTo;
        if ("keyword".equals(limitTo) && "pacbase".equals(facet)) {
            return true;
        }
        return false;
    }

    /**
     * True only when limitTo is exactly "keyword"; a missing limitTo counts as "name".
     */
    public boolean isKeyword(HttpServletRequest request) {
        String limitTo = request.getParameter("limitTo");
        limitTo = limitTo == null ? "name" : limitTo;
        if ("keyword".equals(limitTo)) {
            return true;
        }
        return false;
    }

    /**
     * Builds the regex patterns for the search expression; with Pacbase
     * keywords, one pattern per space-separated word.
     * 
     * @param expression search expression
     * @param caseSensitive whether matching is case sensitive
     * @param isPacKeyword whether the search is on Pacbase keywords
     * @return the compiled patterns
     */
    private List<Pattern> getPatterns(String expression, boolean caseSensitive, boolean isPacKeyword) {
        List<Pattern> patterns = new ArrayList<>();
        int regexFlags = RppRegexTool.getRegexFlags(caseSensitive);

        if (isPacKeyword) {
            // Pacbase expressions are trimmed and split on runs of spaces, e.g. " cust   acct "
            // gives two patterns, "cust" and "acct", and each must match on its own.
            for (String expr : expression.trim().split(" +")) {
                String regexExpression = RppRegexTool.getRegexExpression(expr);
                patterns.add(Pattern.compile(regexExpression, regexFlags));
            }
        } else {
            String regexExpression = RppRegexTool.getRegexExpression(expression);
            patterns.add(Pattern.compile(regexExpression, regexFlags));
        }
        return patterns;
    }

    /**
     * Checks that every pattern matches at least one keyword.
     * 
     * @param patterns patterns to match
     * @param keywords keywords of the element
     * @return true if all patterns match
     */
    private boolean isKeywordsMatch(List<Pattern> patterns, Collection<String> keywords) {
        // Each pattern must fully match at least one keyword (matches, not find); the first
        // pattern with no match fails the whole check, and an empty pattern list passes.
        for (Pattern pattern : patterns) {
            boolean matchPattern = false;
            for (String keyword : keywords) {
                if (pattern.matcher(keyword).matches()) {
                    matchPattern = true;
                    break;
                }
            }
            if (!matchPattern) {
                return false;
            }
        }
        return true;
    }

    /**
     * Filter the regex matches for reference.
     *
     * @param direction "sub" or "super" reference direction
     * @param docResponses {@link RppDocumentResponse} list
     * @param retainedProjects projects to keep, all if null or empty
     * 
     * @return List of filtered response
     */
    public final List<RppDocumentResponse> filterReferences(String direction, List<RppDocumentResponse> docResponses,
            Set<String> retainedProjects) {
        List<RppDocumentResponse> filteredResponses = new ArrayList<>();

        // For sub-references, a row with an empty project is a virtual reference. It is kept only
        // when no row with a project has the same package, name, meta type and type, e.g. a
        // virtual PKG/X is dropped if ProjA also returns PKG/X.
        if ("sub".equals(direction)) { // Sub-reference
            // Identify the set of resolved virtual packages
            Set<String> resolvedVirtualIds = new HashSet<>();
            for (RppDocumentResponse docResponse : docResponses) {
                if (docResponse.getProject().length() > 0) {
                    // The id is computed with an empty project so that resolved rows and virtual
                    // rows produce comparable ids.
                    String resolvedVirtualId = MetadataService.getId("", docResponse.getPackage(), docResponse.getName(),
                            docResponse.getMetaType(), docResponse.getType());
                    resolvedVirtualIds.add(resolvedVirtualId);
                }
            }

            // For a virtual package, it is possible to keep only those that are not resolved
            for (RppDocumentResponse docResponse : docResponses) {
                if (docResponse.getProject().length() == 0) {
                    String virtualId = MetadataService.getId("", docResponse.getPackage(), docResponse.getName(),
                            docResponse.getMetaType(), docResponse.getType());
                    if (!resolvedVirtualIds.contains(virtualId)) {
                        filteredResponses.add(docResponse);
                    }
                } else {
                    // Rows with a project pass when retainedProjects is null or empty; otherwise
                    // they pass only if it lists that project.
                    if (retainedProjects != null && retainedProjects.size() > 0) {
                        if (retainedProjects.contains(docResponse.getProject())) {
                            filteredResponses.add(docResponse);
                        }
                    } else {
                        filteredResponses.add(docResponse);
                    }
                }
            }
        } else if ("super".equals(direction)) { // Super-reference
            for (RppDocumentResponse docResponse : docResponses) {
                String docContext = docResponse.getContext();
                // For super-references the filter uses the row's context and falls back to its
                // project when the context is null or empty.
                if (docContext == null || docContext.length() == 0) {
                    docContext = docResponse.getProject();
                }
                if (retainedProjects != null && retainedProjects.size() > 0) {
                    if (retainedProjects.contains(docContext)) {
                        filteredResponses.add(docResponse);
                    }
                } else {
                    filteredResponses.add(docResponse);
                }
            }
        } else {
            // Any other direction, including null, returns the input list itself, unfiltered.
            filteredResponses = docResponses;
        }
        return filteredResponses;
    }

}
