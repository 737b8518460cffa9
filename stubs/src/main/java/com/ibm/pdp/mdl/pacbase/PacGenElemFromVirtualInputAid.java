// Stand-in for the design tool's pacbase model: PacGenElemFromVirtualInputAid, a generated element that calls an input aid.
package com.ibm.pdp.mdl.pacbase;

import com.ibm.pdp.mdl.kernel.Entity;

public interface PacGenElemFromVirtualInputAid extends Entity {
	PacInputAid getPacInputAid();

	void setPacInputAid(PacInputAid value);
}
