// Stand-in for the design tool's pacbase model: PacMacro.
package com.ibm.pdp.mdl.pacbase;

import com.ibm.pdp.mdl.kernel.RadicalEntity;

public interface PacMacro extends RadicalEntity {
	String getSource();
}
