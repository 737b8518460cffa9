// Stand-in for the design tool's pacbase model: PacDialogFolder, a kind of design.
package com.ibm.pdp.mdl.pacbase;

import com.ibm.pdp.mdl.kernel.RadicalEntity;

public interface PacDialogFolder extends RadicalEntity {
}
