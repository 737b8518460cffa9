// Stand-in for the team platform's advisable operation: an operation id and its data, handed to advisors and participants.
package com.ibm.team.process.common.advice;

public class AdvisableOperation {
	private final Object operationData;

	public AdvisableOperation(String operationId, Object operationData) {
		// The operation id is dropped in this stub, unlike the team platform's class, which keeps
		// it for getOperationId.
		this.operationData = operationData;
	}

	public Object getOperationData() {
		return operationData;
	}
}
