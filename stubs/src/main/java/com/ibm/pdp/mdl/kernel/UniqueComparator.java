// Stand-in for the design tool's kernel model: UniqueComparator.
package com.ibm.pdp.mdl.kernel;

public interface UniqueComparator extends Entity {
}
