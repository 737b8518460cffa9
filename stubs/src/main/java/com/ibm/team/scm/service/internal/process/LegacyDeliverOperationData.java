// Stand-in for the team server's deliver operation data of a deliver made through the scm service's deliver call.
package com.ibm.team.scm.service.internal.process;

import com.ibm.team.scm.common.IChangeSetHandle;
import com.ibm.team.scm.common.IWorkspace;
import com.ibm.team.scm.common.process.DeliverOperationData;

import java.util.List;

public class LegacyDeliverOperationData extends DeliverOperationData {
	public LegacyDeliverOperationData(IWorkspace sourceWorkspace, IWorkspace destWorkspace, List<IChangeSetHandle> changeSetHandles) {
		super(sourceWorkspace, destWorkspace, changeSetHandles);
	}
}
