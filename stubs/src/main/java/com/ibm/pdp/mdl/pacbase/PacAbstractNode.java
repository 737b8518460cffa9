// Stand-in for the design tool's pacbase model: PacAbstractNode, a node of a folder, named by its code.
package com.ibm.pdp.mdl.pacbase;

import com.ibm.pdp.mdl.kernel.Entity;

public interface PacAbstractNode extends Entity {
	String getNodeCode();
}
