// Stand-in for the design tool's pacbase model: PacFolder, a design holding a tree of nodes.
package com.ibm.pdp.mdl.pacbase;

import com.ibm.pdp.mdl.kernel.RadicalEntity;

public interface PacFolder extends RadicalEntity {
	PacRootNode getPacRootNode();
}
