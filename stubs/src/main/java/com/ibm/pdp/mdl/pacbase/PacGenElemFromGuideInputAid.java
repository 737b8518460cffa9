// Stand-in for the design tool's pacbase model: PacGenElemFromGuideInputAid, a generated element that calls an input aid.
package com.ibm.pdp.mdl.pacbase;

import com.ibm.pdp.mdl.kernel.Entity;

public interface PacGenElemFromGuideInputAid extends Entity {
	PacInputAid getPacInputAid();

	void setPacInputAid(PacInputAid value);
}
