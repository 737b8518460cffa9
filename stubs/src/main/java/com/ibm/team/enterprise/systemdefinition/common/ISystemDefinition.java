// Stand-in for the enterprise extensions' system definition: a named definition of a project area.
package com.ibm.team.enterprise.systemdefinition.common;

public interface ISystemDefinition {
	/** The platforms definitions are made for. */
	enum Platform {
		zos, ibmi
	}

	String getName();

	String getUuid();
}
