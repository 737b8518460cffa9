// Stand-in for the team platform's process configuration element: an XML element of the process configuration.
package com.ibm.team.process.common;

public interface IProcessConfigurationElement {
	String getName();

	String getAttribute(String name);

	IProcessConfigurationElement[] getChildren();
}
