/*
 * Holds the string constants the server shares for building RDF graph query text, locating stored
 * data and naming the keys of indexed fields and tags. Query text can be assembled from the graph
 * keyword, the variable names, the prefix and namespace pairs and the item-id templates. The
 * _INDEX_ and _TAG_ groups hold key names, and many of them share values. There is no behavior or
 * state, only compile-time constants, so any code that compares by string depends on the exact
 * values here.
 */
package com.ibm.pdp.server.common;

public interface IPTServerConstants
{

	static String copyright = "Licensed Materials - Property of Example Corp\n5725-H03\n(C) Copyright Example Corp. 2010, 2016.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$

	/**
	 * The trailing NON-NLS markers tell Eclipse string externalization to leave these literals
	 * untranslated, so keys and query text keep their exact spelling.
	 */
	public static final String _RPP_VERSION = "9.6"; //$NON-NLS-1$
	/**
	 * Ends with the variable marker and no name. Appending one of the _VAR names gives a graph
	 * clause directly, for example "GRAPH ?" + _STREAM_VAR gives "GRAPH ?streamVar", so no space
	 * may be inserted between them.
	 */
	public static final String _GRAPH = "GRAPH ?"; //$NON-NLS-1$
	/**
	 * Same value as _INDEX_FRAGMENT, so a lookup by string cannot tell the two apart. Changing one
	 * leaves the other unchanged.
	 */
	public static final String _FRAGMENT = "fragment"; //$NON-NLS-1$
	/**
	 * Variable names are stored without the leading question mark; in this interface only _GRAPH
	 * supplies it.
	 */
	public static final String _RPP_VAR = "rppVar"; //$NON-NLS-1$
	public static final String _LOCATION_VAR = "locationVar"; //$NON-NLS-1$
	public static final String _PATH_VAR = "pathVar"; //$NON-NLS-1$
	public static final String _DESIGN_VAR = "designVar"; //$NON-NLS-1$
	public static final String _DEP_VAR = "dependencyVar"; //$NON-NLS-1$
	public static final String _STREAM_VAR = "streamVar"; //$NON-NLS-1$
	public static final String _UNION_VAR = "unionVar"; //$NON-NLS-1$
	public static final String _ITEM_VAR = "itemVar"; //$NON-NLS-1$
	public static final String _PROJECT_VAR = "projectVar"; //$NON-NLS-1$
	/**
	 * Each _PREFIX pairs with the _NAMESPACE of the same stem, such as _RDF_PREFIX with
	 * _RDF_NAMESPACE. Renaming one side without the other breaks the pairing in prefix
	 * declarations.
	 */
	public static final String _RDF_PREFIX = "rdf"; //$NON-NLS-1$
	public static final String _SCM_PREFIX = "scm"; //$NON-NLS-1$
	public static final String _DEP_PREFIX = "dep"; //$NON-NLS-1$
	public static final String _RPP_PREFIX = "rpp"; //$NON-NLS-1$
	public static final String _UNION_PREFIX = "union"; //$NON-NLS-1$
	public static final String _DCTERMS_PREFIX = "dcterms"; //$NON-NLS-1$
	/**
	 * Every namespace ends in '#' or '/', so a local name appended directly forms a full IRI
	 * without an added separator.
	 */
	public static final String _RDF_NAMESPACE = "http://www.w3.org/1999/02/22-rdf-syntax-ns#"; //$NON-NLS-1$
	public static final String _SCM_NAMESPACE = "http://www.ibm.com/xmlns/prod/rational/rtc/metadata/sourcefile/scm/"; //$NON-NLS-1$
	public static final String _DEP_NAMESPACE = "http://www.ibm.com/xmlns/prod/rational/rtc/metadata/sourcefile/dependency/"; //$NON-NLS-1$
	public static final String _RPP_NAMESPACE = "http://www.ibm.com/xmlns/prod/rational/rtc/metadata/sourcefile/scanner/rpp/"; //$NON-NLS-1$
	public static final String _UNION_NAMESPACE = "http://www.ibm.com/teampdp/query/union/"; //$NON-NLS-1$
	public static final String _DCTERMS_NAMESPACE = "http://purl.org/dc/terms/"; //$NON-NLS-1$
	/**
	 * {0} is a positional placeholder in java.text.MessageFormat style for an item id. The angle
	 * brackets are part of the constant, so the formatted result is already an IRI reference for
	 * query text and must not be wrapped again.
	 */
	public static final String _SCD_STREAM_URL = "<http://www.ibm.com/xmlns/prod/rational/rtc/scd/stream/_itemId={0}>"; //$NON-NLS-1$
	public static final String _SCD_FILE_URL = "<http://www.ibm.com/xmlns/prod/rational/rtc/scd/file/_itemId={0}>"; //$NON-NLS-1$
	/**
	 * Ends with "_itemId=", so the id is appended with no separator.
	 */
	public static final String _SCD_STORAGE = "/storage/team_enterprise_scd/_itemId="; //$NON-NLS-1$
	public static final String _RPP_QUERY_SCD_STORAGE = "rpp_query_scd"; //$NON-NLS-1$
	public static final String _RPP_QUERY_RESOURCE_ID = "rpp_query_resource"; //$NON-NLS-1$
	/**
	 * Literal concatenation stays a compile-time constant: "/storage/" + "rpp_query_scd" + "/"
	 * gives "/storage/rpp_query_scd/". Unlike _SCD_STORAGE, it ends in a slash. The second NON-NLS
	 * marker covers the second literal on the line.
	 */
	public static final String _RPP_STORAGE_PATH = "/storage/" + _RPP_QUERY_SCD_STORAGE + "/"; //$NON-NLS-1$ //$NON-NLS-2$
	/**
	 * Many index key values equal _TAG_ values below, for example streamId, filePath and
	 * dependencyProject. Editing a value in one group leaves the same string in the other.
	 */
	public static final String _INDEX_STREAM_ID = "streamId"; //$NON-NLS-1$
	public static final String _INDEX_FRAGMENT = "fragment"; //$NON-NLS-1$
	public static final String _INDEX_COMPONENT_ID = "componentId"; //$NON-NLS-1$
	public static final String _INDEX_FILE_ITEM_ID = "fileItemId"; //$NON-NLS-1$
	public static final String _INDEX_FILE_PATH = "filePath"; //$NON-NLS-1$
	public static final String _INDEX_DEPENDENCY = "dependency"; //$NON-NLS-1$
	public static final String _INDEX_DEP_PROJECT = "dependencyProject"; //$NON-NLS-1$
	public static final String _INDEX_DEP_PACKAGE = "dependencyPackage"; //$NON-NLS-1$
	public static final String _INDEX_DEP_NAME = "dependencyLogicalName"; //$NON-NLS-1$
	public static final String _INDEX_DEP_META_TYPE = "dependencyMetaType"; //$NON-NLS-1$
	public static final String _INDEX_DEP_TYPE = "dependencyFileType"; //$NON-NLS-1$
	/**
	 * The value is "dependencyReferenceType" even though the constant name ends in RELATION_NAME.
	 * Code that reads this key by literal must use the value, not the name.
	 */
	public static final String _INDEX_DEP_RELATION_NAME = "dependencyReferenceType"; //$NON-NLS-1$
	public static final String _INDEX_DEP_RELATION_TYPE = "dependencyRelationType"; //$NON-NLS-1$
	public static final String _INDEX_DEP_CARDINALITY = "dependencyCardinality"; //$NON-NLS-1$
	public static final String _INDEX_VERSION = "version"; //$NON-NLS-1$
	public static final String _INDEX_LOCATION = "location"; //$NON-NLS-1$
	public static final String _INDEX_ORGANIZATION = "organization"; //$NON-NLS-1$
	public static final String _INDEX_PATH_MODE = "pathMode"; //$NON-NLS-1$
	/**
	 * Holds "layer", as do _ORGANIZATION_LAYER and _TAG_LAYER, while the level key is plain
	 * "level".
	 */
	public static final String _INDEX_LAYER_NAME = "layer"; //$NON-NLS-1$
	public static final String _INDEX_LAYER_LEVEL = "level"; //$NON-NLS-1$
	public static final String _INDEX_DOMAINS = "domains"; //$NON-NLS-1$
	public static final String _INDEX_REQUIRES = "requires"; //$NON-NLS-1$
	public static final String _INDEX_CONTEXT = "context"; //$NON-NLS-1$
	public static final String _INDEX_FILE_NAME = "fileName"; //$NON-NLS-1$
	public static final String _INDEX_PROJECT = "project"; //$NON-NLS-1$
	public static final String _INDEX_PACKAGE = "package"; //$NON-NLS-1$
	public static final String _INDEX_NAME = "name"; //$NON-NLS-1$
	public static final String _INDEX_META_TYPE = "metaType"; //$NON-NLS-1$
	public static final String _INDEX_TYPE = "type"; //$NON-NLS-1$
	public static final String _INDEX_LABEL = "label"; //$NON-NLS-1$
	public static final String _INDEX_KEYWORD = "keyword"; //$NON-NLS-1$
	public static final String _INDEX_DE_TYPE = "deType"; //$NON-NLS-1$
	public static final String _INDEX_DE_MAXLENGTH = "deMaxLength"; //$NON-NLS-1$
	public static final String _INDEX_PAC_GROUP = "pacGroup"; //$NON-NLS-1$
	public static final String _INDEX_PAC_BLOCKBASE_TYPE = "pacBlockBaseType"; //$NON-NLS-1$
	public static final String _INDEX_FIELD_ID = "fieldId"; //$NON-NLS-1$
	/**
	 * The two organization values, "tree" and "layer", differ from each other. "layer" also equals
	 * several layer key names.
	 */
	public static final String _ORGANIZATION_TREE = "tree"; //$NON-NLS-1$
	public static final String _ORGANIZATION_LAYER = "layer"; //$NON-NLS-1$
	public static final String _TAG_DESIGN_PATH = "designPath"; //$NON-NLS-1$
	public static final String _TAG_VERSION = "version"; //$NON-NLS-1$
	public static final String _TAG_LOCATION = "location"; //$NON-NLS-1$
	public static final String _TAG_ORGANIZATION = "organization"; //$NON-NLS-1$
	public static final String _TAG_PATH_MODE = "pathMode"; //$NON-NLS-1$
	public static final String _TAG_PATH = "path"; //$NON-NLS-1$
	/**
	 * _TAG_PATH_NAME, _TAG_LAYER_NAME and _TAG_NAME all hold "name", so the tag string alone does
	 * not show which one was meant.
	 */
	public static final String _TAG_PATH_NAME = "name"; //$NON-NLS-1$
	public static final String _TAG_DOMAINS = "domains"; //$NON-NLS-1$
	public static final String _TAG_REQUIRES = "requires"; //$NON-NLS-1$
	public static final String _TAG_LAYER = "layer"; //$NON-NLS-1$
	public static final String _TAG_LAYER_NAME = "name"; //$NON-NLS-1$
	public static final String _TAG_LAYER_LEVEL = "level"; //$NON-NLS-1$
	public static final String _TAG_STREAM_ID = "streamId"; //$NON-NLS-1$
	public static final String _TAG_COMPONENT_ID = "componentId"; //$NON-NLS-1$
	public static final String _TAG_FILE_ITEM_ID = "fileItemId"; //$NON-NLS-1$
	public static final String _TAG_FILE_PATH = "filePath"; //$NON-NLS-1$
	public static final String _TAG_CONTEXT = "context"; //$NON-NLS-1$
	public static final String _TAG_PROJECT = "project"; //$NON-NLS-1$
	public static final String _TAG_PACKAGE = "package"; //$NON-NLS-1$
	public static final String _TAG_NAME = "name"; //$NON-NLS-1$
	public static final String _TAG_META_TYPE = "metaType"; //$NON-NLS-1$
	public static final String _TAG_TYPE = "type"; //$NON-NLS-1$
	public static final String _TAG_LABEL = "label"; //$NON-NLS-1$
	/**
	 * No _INDEX_ constant holds "relation" or "cardinality"; the index side uses
	 * "dependencyRelationType" and "dependencyCardinality" instead.
	 */
	public static final String _TAG_RELATION = "relation"; //$NON-NLS-1$
	public static final String _TAG_CARDINALITY = "cardinality"; //$NON-NLS-1$
	public static final String _TAG_DEP_PROJECT = "dependencyProject"; //$NON-NLS-1$
	public static final String _TAG_DEP_PACKAGE = "dependencyPackage"; //$NON-NLS-1$
	public static final String _TAG_DEP_NAME = "dependencyLogicalName"; //$NON-NLS-1$
	public static final String _TAG_DEP_META_TYPE = "dependencyMetaType"; //$NON-NLS-1$
	public static final String _TAG_DEP_TYPE = "dependencyFileType"; //$NON-NLS-1$
	public static final String _TAG_FIELD_ID = "fieldId"; //$NON-NLS-1$
	public static final String _TAG_KEYWORD = "keyword"; //$NON-NLS-1$
	public static final String _NAMESPACE_RPP = "ns_rpp"; //$NON-NLS-1$
	/**
	 * Suffixes are lowercase and carry no separator, so any dot or dash must come from the code
	 * that joins them.
	 */
	public static final String _DESIGN_PATH_SUFFIX = "designpath"; //$NON-NLS-1$
	public static final String _PROJECT_SUFFIX = "project"; //$NON-NLS-1$
	public static final String _THESAURUS_SUFFIX = "thesaurus"; //$NON-NLS-1$
	/**
	 * "solid" and "free" are the only two relation values defined in this interface.
	 */
	public static final String _SOLID_RELATION = "solid"; //$NON-NLS-1$
	public static final String _FREE_RELATION = "free"; //$NON-NLS-1$
	public static final String _ENTRY_POINT = "entrypoint"; //$NON-NLS-1$
	public static final String _MICRO_PATTERN = "micropattern"; //$NON-NLS-1$
	public static final String _USAGE = "usage"; //$NON-NLS-1$
}
