package com.ibm.teampdp.advisor.pac.client.query;

import com.ibm.pdp.mdl.meta.path.PTPath;
import com.ibm.pdp.server.common.IPTServerConstants;
import com.ibm.team.repository.client.ITeamRepository;
import com.ibm.team.repository.common.TeamRepositoryException;
import com.ibm.teampdp.advisor.pac.client.parser.PTDocumentResponse;
import com.ibm.teampdp.advisor.pac.client.parser.PTDocumentResponseParser;
import com.ibm.teampdp.advisor.pac.client.parser.PTPathResponseParser;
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
            // The object is quoted as a literal without escaping, so a value containing a double
            // quote yields a malformed query.
            buffer.append(" \"").append(object).append("\"");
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
            buffer.append(" \"").append(object).append("\"");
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
    public List<PTPath> queryPaths(String streamURL, String selectClause,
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
        // A null or empty stream URL sends a null array, which leaves the query unscoped to any
        // stream.
        if (streamURL != null && streamURL.length() > 0)
            streamURLs = new String[] { streamURL };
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
    public List<PTDocumentResponse> queryDocuments(String streamURL,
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
        // As with paths, no stream URL means the query is not restricted to a stream.
        if (streamURL != null && streamURL.length() > 0)
            streamURLs = new String[] { streamURL };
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
