// Stand-in for the design tool's pacbase model: PacDataElementDescription.
package com.ibm.pdp.mdl.pacbase;

import com.ibm.pdp.mdl.kernel.DataDescriptionExtension;

public interface PacDataElementDescription extends DataDescriptionExtension {
	String getInternalFormat();

	void setInternalFormat(String value);

	String getInputFormat();

	void setInputFormat(String value);

	String getOutputFormat();

	void setOutputFormat(String value);

	String getType();

	void setType(String value);

	String getInternalUsage();

	void setInternalUsage(String value);

	String getBlkWhenZero();

	PacTimestamp getInputTimestamp();

	PacTimestamp getInternalTimestamp();

	PacTimestamp getOutputTimestamp();
}
