// Stand-in for the enterprise extensions' resource (data set) definition.
package com.ibm.team.enterprise.systemdefinition.common;

public interface IResourceDefinition extends ISystemDefinition {
}
