// Stand-in for the design tool's kernel model: DecimalType.
package com.ibm.pdp.mdl.kernel;

public interface DecimalType extends SimpleType {
	String getMaxValue();

	void setMaxValue(String value);
}
