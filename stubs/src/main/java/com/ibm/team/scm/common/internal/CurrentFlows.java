// Stand-in for the team platform's current flows of a workspace: the workspace or stream it delivers to.
package com.ibm.team.scm.common.internal;

import com.ibm.team.repository.common.UUID;

public class CurrentFlows {
	private final UUID currentDeliverFlow;

	public CurrentFlows(UUID currentDeliverFlow) {
		this.currentDeliverFlow = currentDeliverFlow;
	}

	/** The item id of the flow target. */
	public UUID getCurrentDeliverFlow() {
		return currentDeliverFlow;
	}
}
