// Stand-in for the JFS RDF URI node.
package com.ibm.team.jfs.app.rdf;

import java.net.URI;

public class URINode extends Node {
	private final URI uri;

	public URINode(URI uri) {
		this.uri = uri;
	}

	public URI getURI() {
		return uri;
	}
}
