/*
 * Holds the string keys shared by the search, reference, save-code and dependency REST calls.
 * These are query parameter names, a few parameter values and the keys of the response body. Every
 * field is an implicitly static, final interface constant, so classes read them by name or by
 * implementing the interface. Several constants map to the same literal: for example, the
 * reference-detail and plain context, project, package, name, metaType and type keys. A request
 * carrying both sets therefore cannot tell them apart.
 */
package com.ibm.teampdp.query.engine.common;

/**
 *         Constants definition for rpp search service.
 */
public interface IRppWebConstants {

    /**
     * Copyright
     */
    public static final String copyright =

    "Licensed Materials - Property of Acme Software\n" + //$NON-NLS-1$
            "5725-H03\n" + //$NON-NLS-1$
            "(C) Copyright Acme Software 2016, 2017. " + //$NON-NLS-1$
            "  All rights reserved.\n" + //$NON-NLS-1$
            "US Government Users Restricted Rights - Use, duplication or" + //$NON-NLS-1$
            " disclosure restricted by GSA ADP Schedule Contract with" + //$NON-NLS-1$
            " Acme Software."; //$NON-NLS-1$

    /**
     * Charset name in the form the standard String and stream encoding APIs accept.
     */
    String UTF8_CHARSET = "UTF-8"; //$NON-NLS-1$

    /**
     * Suffixes are stored lowercase and without a dot, so "cbl" appears rather than ".cbl" or
     * "CBL".
     */
    String[] GENERATED_EXTENSIONS = { "cbl", "cpy", "ddl", "txt", "bms", "map", "mfs" };

    /**********************************************************************************************************************************/
    /* Server Side Constants */
    /**********************************************************************************************************************************/
    public static final String PARAM_RPP_FACET = "facet"; //$NON-NLS-1$
    /**
     * Unlike its neighbours this constant has no PARAM_ prefix, and it holds the literal "pacbase"
     * rather than a key name.
     */
    public static final String PACBASE_FACET = "pacbase"; //$NON-NLS-1$

    public static final String PARAM_RPP_SEARCH = "search";

    public static final String PARAM_RPP_STREAM_ID = "streamId"; //$NON-NLS-1$
    public static final String PARAM_RPP_STREAM_DISPLAYNAME = "streamDisplayName"; //$NON-NLS-1$
    /**
     * The literal "maxNumber" differs from the constant name, so search for the literal when
     * tracing a request by its raw parameters.
     */
    public static final String PARAM_RPP_NUMBER_LIMIT = "maxNumber";

    /* search param*/
    public static final String PARAM_RPP_SEARCH_ITEMS = "searchItems"; //$NON-NLS-1$
    /**
     * The searchItems, searchReferences, searchStreams and searchProjects keys are distinct
     * literals, so each can be set independently in one request.
     */
    public static final String PARAM_RPP_SEARCH_REFERENCES = "searchReferences"; //$NON-NLS-1$
    public static final String PARAM_RPP_SEARCH_STREAMS = "searchStreams"; //$NON-NLS-1$
    public static final String PARAM_RPP_SEARCH_PROJECTS = "searchProjects"; //$NON-NLS-1$

    /* search in deatil*/
    public static final String PARAM_RPP_SEARCH_FOR = "searchFor"; //$NON-NLS-1$
    public static final String PARAM_RPP_SEARCH_EXPRESSION = "expression"; //$NON-NLS-1$
    public static final String PARAM_RPP_SEARCH_LIMIT_TO = "limitTo"; //$NON-NLS-1$

    /**
     * The search field names share literals with other constants: "name" also equals
     * PARAM_RPP_REF_NAME and PARAM_RPP_NAME, and "label" equals PARAM_RPP_LABEL.
     */
    public static final String RPP_SEARCH_NAME = "name"; //$NON-NLS-1$
    public static final String RPP_SEARCH_KEYWORD = "keyword"; //$NON-NLS-1$
    public static final String RPP_SEARCH_LABEL = "label"; //$NON-NLS-1$
    /**
     * The literal is "caseSentive", and changing it changes the key a caller has to send.
     */
    public static final String PARAM_RPP_SEARCH_CASE_SENTIVE = "caseSentive"; //$NON-NLS-1$
    public static final String PARAM_RPP_SEARCH_IN = "searchIn"; //$NON-NLS-1$

    /* search reference details */
    public static final String PARAM_RPP_REF_CONTEXT = "context"; //$NON-NLS-1$
    public static final String PARAM_RPP_REF_PROJECT = "project"; //$NON-NLS-1$
    public static final String PARAM_RPP_REF_PACKAGE = "package"; //$NON-NLS-1$
    public static final String PARAM_RPP_REF_NAME = "name"; //$NON-NLS-1$
    public static final String PARAM_RPP_REF_META_TYPE = "metaType"; //$NON-NLS-1$
    public static final String PARAM_RPP_REF_TYPE = "type"; //$NON-NLS-1$
    /**
     * The constant PARAM_RPP_ANCHOR_NAME maps to "anchorName" and carries no REF segment, although
     * it sits among the reference keys.
     */
    public static final String PARAM_RPP_ANCHOR_NAME = "anchorName"; //for anchor
    public static final String PARAM_RPP_REF_DIRECTION = "direction"; //$NON-NLS-1$
    
    /*
     * rpp save code
     * */
    public static final String PARAM_RPP_SOURCE_CODE = "sourceCode";
    public static final String PARAM_RPP_FILE_NAME = "fileName";
    public static final String PARAM_RPP_PROJECT_AREA_ID = "projectAreaId";
    /**
     * The literal is "compentId", not the constant's own spelling, and a caller must send that
     * exact key.
     */
    public static final String PARAM_RPP_COMPONENT_ID = "compentId";
    public static final String PARAM_RPP_FILE_ITEM_ID = "fileItemId";

    /**
     * These repeat the literals of the PARAM_RPP_REF_ keys, so either constant reads the same
     * request parameter.
     */
    public static final String PARAM_RPP_CONTEXT = "context"; //$NON-NLS-1$
    public static final String PARAM_RPP_PROJECT = "project"; //$NON-NLS-1$
    public static final String PARAM_RPP_PACKAGE = "package"; //$NON-NLS-1$
    public static final String PARAM_RPP_NAME = "name"; //$NON-NLS-1$
    public static final String PARAM_RPP_META_TYPE = "metaType"; //$NON-NLS-1$
    public static final String PARAM_RPP_TYPE = "type"; //$NON-NLS-1$
    public static final String PARAM_RPP_LABEL = "label"; //$NON-NLS-1$
    
    public static final String PARAM_RPP_RELATIONS = "relations"; //$NON-NLS-1$
    public static final String PARAM_RPP_LOCATION = "location"; //$NON-NLS-1$
    
    /**
     * PARAM_SUB_REFERENCE and PARAM_SUPER_REFERENCE lack the RPP segment used elsewhere, so a
     * search for PARAM_RPP_ misses them.
     */
    public static final String PARAM_SUB_REFERENCE = "sub"; //for sub reference
    public static final String PARAM_SUPER_REFERENCE = "super"; //$NON-NLS-1$
    public static final String PARAM_RPP_DEPENDENCIES = "dependencies"; //$NON-NLS-1$

    public static final String PARAM_RPP_USER_ID = "userId"; //$NON-NLS-1$
    public static final String PARAM_RPP_DEBUG = "rppDebug"; //$NON-NLS-1$

    /**********************************************************************************************************************************/
    /* Response Result */
    /**********************************************************************************************************************************/
    public static final String REPONSE_RPP_NUMBER = "number"; //$NON-NLS-1$
    /**
     * The response keys are "number" and "result", and the constant names are spelled REPONSE,
     * which is the form code must use to refer to them.
     */
    public static final String REPONSE_RPP_RESULT = "result"; //$NON-NLS-1$
}
