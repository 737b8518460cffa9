// Stand-in for the design tool's pacbase model: PacRootNode, the root node of a folder.
package com.ibm.pdp.mdl.pacbase;

public interface PacRootNode extends PacAbstractNode {
}
