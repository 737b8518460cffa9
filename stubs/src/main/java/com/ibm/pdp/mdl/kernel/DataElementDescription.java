// Stand-in for the design tool's kernel model: DataElementDescription.
package com.ibm.pdp.mdl.kernel;

public interface DataElementDescription extends DataDescription {
	SimpleType getType();

	void setType(SimpleType value);
}
