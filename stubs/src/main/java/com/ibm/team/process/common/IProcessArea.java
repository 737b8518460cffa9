// Stand-in for the team platform's process area (a project area or a team area): the project area it belongs to.
package com.ibm.team.process.common;

public interface IProcessArea {
	IProjectAreaHandle getProjectArea();
}
