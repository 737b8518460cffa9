// Stand-in for the JFS RDF literal node: a string or a typed value (number, boolean).
package com.ibm.team.jfs.app.rdf;

public class LiteralNode extends Node {
	private final Object value;

	public LiteralNode(Object value) {
		this.value = value;
	}

	public Object getValue() {
		return value;
	}
}
