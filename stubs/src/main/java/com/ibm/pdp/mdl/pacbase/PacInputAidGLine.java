// Stand-in for the design tool's pacbase model: PacInputAidGLine, a line of an input aid, which may call another input aid.
package com.ibm.pdp.mdl.pacbase;

import com.ibm.pdp.mdl.kernel.Entity;

public interface PacInputAidGLine extends Entity {
	PacInputAidCallTypeLineValues getTypeLine();

	String getFixedLabel();

	String getVariableLabel();

	PacInputAid getPacInputAid();

	void setPacInputAid(PacInputAid value);
}
