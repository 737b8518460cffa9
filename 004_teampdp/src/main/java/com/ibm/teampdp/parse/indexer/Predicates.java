/*
 * Builds a fixed set of RDF predicate nodes as static constants when the class loads, each made by
 * joining a namespace URI with a property name. Most share one namespace, while the data element
 * predicates use a "de" sub-namespace. The class is abstract and only exposes these constants.
 */
package com.ibm.teampdp.parse.indexer;

import com.ibm.pdp.server.common.IPTServerConstants;
import com.ibm.team.jfs.app.rdf.URINode;

import java.net.URI;
import java.net.URISyntaxException;

/**
 * RDF predicates used when indexing PDP resources.
 */
public abstract class Predicates implements IPTServerConstants {

    /**
     * A URI that fails to parse leaves its constant null instead of stopping class initialization.
     */
    public final static URINode _STREAM_ID     = getPredicateURINode("http://www.ibm.com/xmlns/pdp/", "streamID");
    public final static URINode _LOCATION      = getPredicateURINode("http://www.ibm.com/xmlns/pdp/", "location");
    public final static URINode _PROJECT       = getPredicateURINode("http://www.ibm.com/xmlns/pdp/", "project");
    public final static URINode _PACKAGE       = getPredicateURINode("http://www.ibm.com/xmlns/pdp/", "package");
    public final static URINode _NAME          = getPredicateURINode("http://www.ibm.com/xmlns/pdp/", "name");
    public final static URINode _TYPE          = getPredicateURINode("http://www.ibm.com/xmlns/pdp/", "type");
    public final static URINode _LABEL         = getPredicateURINode("http://www.ibm.com/xmlns/pdp/", "label");

    /**
     * The sub-namespace keeps this node apart from _TYPE: ".../pdp/de/type" versus ".../pdp/type".
     */
    public final static URINode _DE_TYPE       = getPredicateURINode("http://www.ibm.com/xmlns/pdp/de/", "type");
    public final static URINode _DE_MAXLENGTH  = getPredicateURINode("http://www.ibm.com/xmlns/pdp/de/", "maxLength");
    
    public final static URINode _DEPENDENCY    = getPredicateURINode("http://www.ibm.com/xmlns/pdp/", "dependency");
    public final static URINode _KEYWORD       = getPredicateURINode("http://www.ibm.com/xmlns/pdp/", "keyword");
    public final static URINode _RELATED_TO    = getPredicateURINode("http://www.ibm.com/xmlns/pdp/", "relatedTo");
            
    // Builds the predicate node from namespace and name; null if the URI is invalid
    private final static URINode getPredicateURINode (String root, String property) {
        try {
            return new URINode(new URI(root + property));
        } catch (URISyntaxException e) {
            e.printStackTrace();
            return null;
        }
    }
}
