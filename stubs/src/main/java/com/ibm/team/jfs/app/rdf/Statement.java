// Stand-in for the JFS RDF statement (subject, predicate, object).
package com.ibm.team.jfs.app.rdf;

public class Statement {
	private final URINode subject;
	private final URINode predicate;
	private final Node object;

	public Statement(URINode subject, URINode predicate, Node object) {
		this.subject = subject;
		this.predicate = predicate;
		this.object = object;
	}

	public URINode getSubject() {
		return subject;
	}

	public URINode getPredicate() {
		return predicate;
	}

	public Node getObject() {
		return object;
	}
}
