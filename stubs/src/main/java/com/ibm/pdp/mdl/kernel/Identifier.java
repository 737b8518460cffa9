// Stand-in for the design tool's kernel model: Identifier.
package com.ibm.pdp.mdl.kernel;

public interface Identifier extends Entity {
}
