// Stand-in for the JFS SDK's SPARQL binding: one variable of a result row.
package com.ibm.team.jfs.sdk.query;

public interface ISparqlBinding {
	String getName();

	/** "uri", "literal" or "bnode", as the SPARQL XML results name the value. */
	String getKind();

	String getValue();
}
