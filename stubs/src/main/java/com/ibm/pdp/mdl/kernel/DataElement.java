// Stand-in for the design tool's kernel model: DataElement.
package com.ibm.pdp.mdl.kernel;

public interface DataElement extends DataDefinition {
	DataDescription getDataDescription();
}
