// Stand-in for the JFS RDF graph: a set of statements.
package com.ibm.team.jfs.app.rdf;

public interface IGraph extends Iterable<Statement> {
	void add(Statement statement);
}
