// Stand-in for the design tool's pacbase model: PacDataElementDescription.
package com.ibm.pdp.mdl.pacbase;

import com.ibm.pdp.mdl.kernel.DataDescriptionExtension;

public interface PacDataElementDescription extends DataDescriptionExtension {
	String getInternalFormat();

	String getInputFormat();

	String getOutputFormat();

	String getType();

	String getInternalUsage();

	String getBlkWhenZero();

	PacTimestamp getInputTimestamp();

	PacTimestamp getInternalTimestamp();

	PacTimestamp getOutputTimestamp();
}
