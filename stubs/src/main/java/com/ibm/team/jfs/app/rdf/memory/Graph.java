// Stand-in for the JFS in-memory RDF graph.
package com.ibm.team.jfs.app.rdf.memory;

import com.ibm.team.jfs.app.rdf.IGraph;
import com.ibm.team.jfs.app.rdf.Statement;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class Graph implements IGraph {
	private final List<Statement> statements = new ArrayList<Statement>();

	public void add(Statement statement) {
		statements.add(statement);
	}

	public Iterator<Statement> iterator() {
		return statements.iterator();
	}
}
