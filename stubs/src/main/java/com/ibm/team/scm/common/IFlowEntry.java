// Stand-in for the team platform's flow entry: one flow target of a workspace.
package com.ibm.team.scm.common;

public interface IFlowEntry {
	IFlowNodeHandle getFlowNode();
}
