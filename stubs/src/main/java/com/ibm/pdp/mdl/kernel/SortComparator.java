// Stand-in for the design tool's kernel model: SortComparator.
package com.ibm.pdp.mdl.kernel;

public interface SortComparator extends Entity {
}
