// Stand-in for the team platform's deliver operation data: source workspace, destination and the delivered change sets.
package com.ibm.team.scm.common.process;

import com.ibm.team.scm.common.IChangeSetHandle;
import com.ibm.team.scm.common.IWorkspace;

import java.util.List;

public class DeliverOperationData {
	private final IWorkspace sourceWorkspace;
	private final IWorkspace destWorkspace;
	private final List<IChangeSetHandle> changeSetHandles;

	public DeliverOperationData(IWorkspace sourceWorkspace, IWorkspace destWorkspace, List<IChangeSetHandle> changeSetHandles) {
		this.sourceWorkspace = sourceWorkspace;
		this.destWorkspace = destWorkspace;
		this.changeSetHandles = changeSetHandles;
	}

	public IWorkspace getSourceWorkspace() {
		return sourceWorkspace;
	}

	public IWorkspace getDestWorkspace() {
		return destWorkspace;
	}

	public List<IChangeSetHandle> getChangeSetHandles() {
		return changeSetHandles;
	}
}
