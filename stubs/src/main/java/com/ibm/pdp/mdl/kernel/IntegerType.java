// Stand-in for the design tool's kernel model: IntegerType.
package com.ibm.pdp.mdl.kernel;

public interface IntegerType extends SimpleType {
	String getMaxValue();

	void setMaxValue(String value);
}
