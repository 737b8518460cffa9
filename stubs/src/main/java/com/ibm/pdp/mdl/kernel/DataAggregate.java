// Stand-in for the design tool's kernel model: DataAggregate.
package com.ibm.pdp.mdl.kernel;

public interface DataAggregate extends DataDefinition {
	DataDescription getDataDescription();
}
