// Stand-in for the JFS RDF node: a URI or a literal.
package com.ibm.team.jfs.app.rdf;

public abstract class Node {
}
