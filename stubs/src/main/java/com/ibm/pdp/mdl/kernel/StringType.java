// Stand-in for the design tool's kernel model: StringType.
package com.ibm.pdp.mdl.kernel;

public interface StringType extends SimpleType {
	int getMaxLength();

	void setMaxLength(int value);
}
