// Stand-in for the design tool's pacbase model: PacServer, a kind of design.
package com.ibm.pdp.mdl.pacbase;

import com.ibm.pdp.mdl.kernel.RadicalEntity;

public interface PacServer extends RadicalEntity {
}
