package com.ibm.pdp.server.query;

import com.ibm.pdp.mdl.meta.path.PTPath;
import com.ibm.pdp.server.common.IPTServerConstants;
import com.ibm.pdp.server.parser.PTDocumentResponse;
import com.ibm.pdp.server.parser.PTDocumentResponseParser;
import com.ibm.pdp.server.parser.PTPathResponseParser;
import com.ibm.pdp.server.parser.PTReferenceResponse;
import com.ibm.pdp.server.parser.PTReferenceResponseParser;
import com.ibm.pdp.server.repository.PTRepositoryManager;
import com.ibm.team.repository.client.ITeamRepository;
import com.ibm.team.repository.common.TeamRepositoryException;
import com.ibm.teampdp.rdf.query.client.IQueryClient;
import com.ibm.teampdp.rdf.query.client.QueryClientFactory;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.xml.sax.SAXException;

/**
 * A RDF metadata query class
 * 
 * 
 * 
 */
public class SPARQLQuery implements IPTServerConstants {

    /**
     * The query engine
     */
    private IQueryClient _queryClient = null;

    /**
     * Return the path query prefix header
     * 
     * @return the query prefix header
     */
    public static String getPathPrefixHeader() {
        StringBuilder prefixHeader = new StringBuilder();
        // No trailing newline is appended; callers add one after the header before the SELECT
        // clause.
        prefixHeader.append("PREFIX ").append("scm").append(": <")
                .append("http://www.ibm.com/xmlns/prod/rational/rtc/metadata/sourcefile/scm/")
                .append(">\n");
        prefixHeader.append("PREFIX ").append("rpp").append(": <")
                .append("http://www.ibm.com/xmlns/prod/rational/rtc/metadata/sourcefile/scanner/rpp/").append(">");
        return prefixHeader.toString();
    }

    /**
     * Return the path query select clause
     * 
     * @return the query select clause
     */
    public static StringBuilder getPathSelectClause() {
        StringBuilder selectClause = new StringBuilder();
        // The order and names of these variables must match the variables bound in
        // getPathDefaultVariables, or the query selects unbound names.
        selectClause.append(" ?").append("location");
        selectClause.append(" ?").append("project");
        selectClause.append(" ?").append("organization");
        selectClause.append(" ?").append("pathMode");
        selectClause.append(" ?").append("layer");
        selectClause.append(" ?").append("level");
        selectClause.append(" ?").append("domains");
        selectClause.append(" ?").append("requires");
        return selectClause;
    }

    /**
     * Return the path default variables defined by the RDF scanner
     * 
     * @return the query default variables
     */
    public static StringBuilder getPathDefaultVariables() {
        StringBuilder buffer = new StringBuilder();
        // Location, project, organization, pathMode and level are required triples, so a path
        // lacking any of them is not returned; layer, domains and requires are optional and may
        // come back unbound.
        appendCriteria(buffer, "pathVar", "rpp", "location",
                "location");
        appendCriteria(buffer, "pathVar", "rpp", "project",
                "project");
        appendCriteria(buffer, "pathVar", "rpp",
                "organization", "organization");
        appendCriteria(buffer, "pathVar", "rpp",
                "pathMode", "pathMode");
        appendOptionalCriteria(buffer, "pathVar", "rpp",
                "layer", "layer");
        appendCriteria(buffer, "pathVar", "rpp", "level",
                "level");
        appendOptionalCriteria(buffer, "pathVar", "rpp",
                "domains", "domains");
        appendOptionalCriteria(buffer, "pathVar", "rpp",
                "requires", "requires");
        return buffer;
    }

    /**
     * Return documents query prefix header
     * 
     * @return the query prefix header
     */
    public static String getDocumentPrefixHeader() {
        StringBuilder prefixHeader = new StringBuilder();
        prefixHeader.append("PREFIX ").append("scm").append(": <")
                .append("http://www.ibm.com/xmlns/prod/rational/rtc/metadata/sourcefile/scm/")
                .append(">\n");
        prefixHeader.append("PREFIX ").append("dep").append(": <")
                .append("http://www.ibm.com/xmlns/prod/rational/rtc/metadata/sourcefile/dependency/").append(">\n");
        prefixHeader.append("PREFIX ").append("rpp").append(": <")
                .append("http://www.ibm.com/xmlns/prod/rational/rtc/metadata/sourcefile/scanner/rpp/").append(">\n");
        // The fn prefix is declared for XPath functions that a caller's where clause may use; the
        // path header does not declare it.
        prefixHeader.append("PREFIX fn: <http://www.w3.org/2005/xpath-functions#>");
        return prefixHeader.toString();
    }

    /**
     * Return the query select clause
     * 
     * @return the query select clause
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
     * Return the default variables defined by the RDF scanner
     * 
     * @return the query default variables
     */
    public static StringBuilder getDocumentDefaultVariables() {
        StringBuilder buffer = new StringBuilder();
        // Project, name and type are required; package and metaType are wrapped in OPTIONAL so
        // documents without them still match.
        appendCriteria(buffer, "rppVar", "rpp",
                "project", "project");
        appendOptionalCriteria(buffer, "rppVar", "rpp",
                "package", "package");
        appendCriteria(buffer, "rppVar", "rpp",
                "name", "name");
        appendOptionalCriteria(buffer, "rppVar", "rpp",
                "metaType", "metaType");
        appendCriteria(buffer, "rppVar", "rpp", "type",
                "type");
        return buffer;
    }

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
     * Append a criteria to a SPARQL query
     * 
     * @param buffer
     *            the query buffer
     * @param subject
     *            the criteria subject
     * @param prefix
     *            the criteria prefix
     * @param suffix
     *            the criteria suffix
     * @param object
     *            the criteria object
     */
    public static void appendCriteria(StringBuilder buffer, String subject, String prefix,
            String suffix, String object) {
        appendCriteria(buffer, subject, prefix, suffix, object, false, true);
    }

    /**
     * Append a criteria to a SPARQL query
     * 
     * @param buffer
     *            the query buffer
     * @param subject
     *            the criteria subject
     * @param prefix
     *            the criteria prefix
     * @param suffix
     *            the criteria suffix
     * @param object
     *            the criteria object
     * @param isString
     *            true if the object is a string, false if variable name
     * @param isStatement
     *            true if it is a statement (ending with . and cr)
     */
    public static void appendCriteria(StringBuilder buffer, String subject, String prefix,
            String suffix, String object, boolean isString, boolean isStatement) {
        // With default arguments this produces a triple pattern such as "?pathVar rpp:location
        // ?location .\n".
        buffer.append("?").append(subject);
        buffer.append(" ").append(prefix).append(":").append(suffix);
        if (isString) {
            buffer.append(" \"").append(escapeLiteral(object)).append("\"");
        } else {
            buffer.append(" ?").append(object);
        }
        // When isStatement is false no terminating " ." is added, letting the caller continue the
        // pattern or close it itself.
        if (isStatement) {
            buffer.append(" .\n");
        }
    }

    /**
     * Append an optional criteria to a SPARQL query
     * 
     * @param buffer
     *            the query buffer
     * @param subject
     *            the criteria subject
     * @param prefix
     *            the criteria prefix
     * @param suffix
     *            the criteria suffix
     * @param object
     *            the criteria object
     */
    public static void appendOptionalCriteria(StringBuilder buffer, String subject, String prefix,
            String suffix, String object) {
        appendOptionalCriteria(buffer, subject, prefix, suffix, object, false, true);
    }

    /**
     * Append an optional criteria to a SPARQL query
     * 
     * @param buffer
     *            the query buffer
     * @param subject
     *            the criteria subject
     * @param prefix
     *            the criteria prefix
     * @param suffix
     *            the criteria suffix
     * @param object
     *            the criteria object
     * @param isString
     *            true if the object is a string, false if variable name
     * @param isStatement
     *            true if it is a statement (ending with . and cr)
     */
    public static void appendOptionalCriteria(StringBuilder buffer, String subject, String prefix,
            String suffix, String object, boolean isString, boolean isStatement) {
        // Produces for example "OPTIONAL {?rppVar rpp:package ?package} .\n".
        buffer.append("OPTIONAL {?").append(subject);
        buffer.append(" ").append(prefix).append(":").append(suffix);
        if (isString) {
            buffer.append(" \"").append(escapeLiteral(object)).append("\"");
        } else {
            buffer.append(" ?").append(object);
        }
        // When isStatement is false the closing brace is also omitted, so the caller must append
        // "}" to keep the group balanced.
        if (isStatement) {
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

    /**
     * Return the name of the query source
     * 
     * @return the source name
     */
    public String getName() {
        return "RTC"; //$NON-NLS-1$
    }

    /**
     * Run a path query and return the parsed paths
     */
    public List<PTPath> queryPaths(String streamID, String selectClause,
            String whereClause, IProgressMonitor monitor) throws TeamRepositoryException {

        // compose query
            StringBuilder queryBuffer = new StringBuilder();
        queryBuffer.append(getPathPrefixHeader()).append("\n"); //$NON-NLS-1$

        queryBuffer.append("SELECT DISTINCT ") //$NON-NLS-1$
                .append(selectClause).append(" \n"); //$NON-NLS-1$
        queryBuffer.append("WHERE {\n"); //$NON-NLS-1$
        queryBuffer.append(whereClause);
        queryBuffer.append("}\n"); //$NON-NLS-1$

        // Execute RDF query
        String[] streamURLs = null;
        // A null or empty stream id sends a null array, which leaves the query unscoped to any
        // stream.
        if (streamID != null && streamID.length() > 0)
            streamURLs = new String[] { getStreamURL(streamID) };
        // The caller's monitor is not used; a NullProgressMonitor is always passed, so the query
        // cannot be cancelled or report progress.
        String response = getQueryClient().runQuery(streamURLs, queryBuffer.toString(),
                new NullProgressMonitor());

        // parse the query
        List<PTPath> paths = new ArrayList<PTPath>();
        // Parse failures are printed and swallowed, so the caller receives an empty list,
        // indistinguishable from a query with no results.
        try {
            PTPathResponseParser parser = new PTPathResponseParser();
            // The response is encoded as UTF-8 to give the parser a byte stream.
            paths = parser.parse(new ByteArrayInputStream(response.getBytes("UTF-8"))); //$NON-NLS-1$
        } catch (IOException ioException) {
            System.out.println(ioException.getMessage());
        } catch (SAXException saxException) {
            System.out.println(saxException.getMessage());
        }
        return paths;

    }

    /**
     * Run a document query and return the parsed documents
     */
    public List<PTDocumentResponse> queryDocuments(String streamID,
            String selectClause, String whereClause, IProgressMonitor monitor) throws TeamRepositoryException {

        // compose query
            StringBuilder queryBuffer = new StringBuilder();
        queryBuffer.append(getDocumentPrefixHeader()).append("\n"); //$NON-NLS-1$

        queryBuffer.append("SELECT DISTINCT ") //$NON-NLS-1$
                .append(selectClause).append(" \n"); //$NON-NLS-1$

        queryBuffer.append("WHERE {\n"); //$NON-NLS-1$
        queryBuffer.append(whereClause);
        queryBuffer.append("}\n"); //$NON-NLS-1$

        // Execute RDF query
        String[] streamURLs = null;
        // As with paths, no stream id means the query is not restricted to a stream.
        if (streamID != null && streamID.length() > 0)
            streamURLs = new String[] { getStreamURL(streamID) };
        String response = getQueryClient().runQuery(streamURLs, queryBuffer.toString(),
                new NullProgressMonitor());

        // parse the query
        List<PTDocumentResponse> documents = new ArrayList<PTDocumentResponse>();
        // IO or SAX errors leave the empty list in place, so an empty result may also mean the
        // parse failed.
        try {
            PTDocumentResponseParser parser = new PTDocumentResponseParser();
            documents = parser.parse(new ByteArrayInputStream(response.getBytes("UTF-8"))); //$NON-NLS-1$
        } catch (IOException ioException) {
            System.out.println(ioException.getMessage());
        } catch (SAXException saxException) {
            System.out.println(saxException.getMessage());
        }
        return documents;
    }

    /**
     * Run a document query over the stream and the XML resource holding the union criteria, and
     * return the parsed documents
     */
    public List<PTDocumentResponse> queryDocuments(String streamID, String selectClause, String whereClause,
            String xmlResource, String xmlContent, IProgressMonitor monitor) throws TeamRepositoryException {
        String response = getQueryClient().runDynamicQuery(new String[] { getStreamURL(streamID), getStorageURL(_RPP_STORAGE_PATH + xmlResource) },
                getSPARQLQuery(getDynamicPrefixHeader(), new StringBuilder(selectClause), new StringBuilder(whereClause)),
                xmlResource, xmlContent, monitor);
        try {
            return new PTDocumentResponseParser().parse(new ByteArrayInputStream(response.getBytes("UTF-8"))); //$NON-NLS-1$
        } catch (IOException | SAXException exception) {
            System.out.println(exception.getMessage());
            return new ArrayList<PTDocumentResponse>();
        }
    }

    /**
     * Run a reference query and return the parsed references
     */
    public List<PTReferenceResponse> queryReferences(String streamID, String selectClause, String whereClause,
            IProgressMonitor monitor) throws TeamRepositoryException {
        String response = getQueryClient().runQuery(new String[] { getStreamURL(streamID) },
                getSPARQLQuery(getPrefixHeader(), new StringBuilder(selectClause), new StringBuilder(whereClause)), monitor);
        return parseReferences(response);
    }

    /**
     * Run a reference query over the stream and the XML resource holding the union criteria, and
     * return the parsed references
     */
    public List<PTReferenceResponse> queryReferences(String streamID, String selectClause, String whereClause,
            String xmlResource, String xmlContent, IProgressMonitor monitor) throws TeamRepositoryException {
        String response = getQueryClient().runDynamicQuery(new String[] { getStreamURL(streamID), getStorageURL(_RPP_STORAGE_PATH + xmlResource) },
                getSPARQLQuery(getDynamicPrefixHeader(), new StringBuilder(selectClause), new StringBuilder(whereClause)),
                xmlResource, xmlContent, monitor);
        return parseReferences(response);
    }

    private List<PTReferenceResponse> parseReferences(String response) {
        try {
            return new PTReferenceResponseParser().parse(new ByteArrayInputStream(response.getBytes("UTF-8"))); //$NON-NLS-1$
        } catch (IOException | SAXException exception) {
            System.out.println(exception.getMessage());
            return new ArrayList<PTReferenceResponse>();
        }
    }

    /**
     * Return the URL of a stream's metadata on the repository, as the server stores it
     * 
     * @param streamID
     *            the stream item id
     * @return the stream URL
     */
    private String getStreamURL(String streamID) {
        return getStorageURL(_SCD_STORAGE + streamID);
    }

    /**
     * Return the URL of a storage path on the repository
     * 
     * @param storagePath
     *            the path, starting with "/"
     * @return the storage URL
     */
    private String getStorageURL(String storagePath) {
        // The storage path starts with "/", so the repository URI is taken without its last "/"
        String repositoryURI = PTRepositoryManager.getTeamRepository().getRepositoryURI();
        if (repositoryURI.endsWith("/"))
            repositoryURI = repositoryURI.substring(0, repositoryURI.length() - 1);
        return new StringBuilder(repositoryURI).append(storagePath).toString();
    }

    /**
     * Return the query engine
     * 
     * @return the query engine
     */
    private IQueryClient getQueryClient() {
        // The client is created once per instance from the repository current at first use and is
        // not refreshed if that repository logs out later.
        if (_queryClient == null) {
            // This may be null when zero or several repositories are logged in; that null is
            // passed on to the factory unchanged.
            ITeamRepository repository = PTRepositoryManager.getTeamRepository();
            _queryClient = QueryClientFactory.getQueryClient(repository);
        }
        return _queryClient;
    }
}
