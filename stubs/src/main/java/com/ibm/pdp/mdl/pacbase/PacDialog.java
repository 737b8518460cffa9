// Stand-in for the design tool's pacbase model: PacDialog, a kind of design.
package com.ibm.pdp.mdl.pacbase;

import com.ibm.pdp.mdl.kernel.RadicalEntity;

public interface PacDialog extends RadicalEntity {
}
