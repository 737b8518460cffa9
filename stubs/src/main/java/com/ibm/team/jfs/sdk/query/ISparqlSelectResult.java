// Stand-in for the JFS SDK's SPARQL select result: one row of bindings.
package com.ibm.team.jfs.sdk.query;

import java.util.List;

public interface ISparqlSelectResult {
	List<ISparqlBinding> getBindings();
}
