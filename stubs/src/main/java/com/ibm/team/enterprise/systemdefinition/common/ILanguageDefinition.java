// Stand-in for the enterprise extensions' language definition (how a source file is built).
package com.ibm.team.enterprise.systemdefinition.common;

public interface ILanguageDefinition extends ISystemDefinition {
}
