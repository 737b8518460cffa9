// Stand-in for the design tool's kernel model: Keyword.
package com.ibm.pdp.mdl.kernel;

public interface Keyword extends Entity {
	String getName();
}
