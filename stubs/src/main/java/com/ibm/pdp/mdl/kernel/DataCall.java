// Stand-in for the design tool's kernel model: DataCall.
package com.ibm.pdp.mdl.kernel;

public interface DataCall extends DataComponent {
	DataDefinition getDataDefinition();

	DataDescription getDataDescription();

	/** How many times the called data repeats (0: once). */
	int getOccurs();
}
