// Stand-in for the team platform's flow table of a workspace: where it accepts changes from.
package com.ibm.team.scm.common;

public interface IFlowTable {
	/** The flow the workspace accepts from, or null when it has none. */
	IFlowEntry getCurrentAcceptFlow();
}
