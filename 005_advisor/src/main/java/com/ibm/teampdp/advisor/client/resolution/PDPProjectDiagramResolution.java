package com.ibm.teampdp.advisor.client.resolution;

import com.ibm.team.process.client.IAdvisorProblemResolutionDelegate;
import com.ibm.team.process.common.advice.IAdvisorInfo;

import org.eclipse.core.runtime.IProgressMonitor;

/**
 * Resolution delegate for the advice "consistency Project-Md and Model-Md".
 * It is never applicable and performs no resolution.
 */
public class PDPProjectDiagramResolution implements IAdvisorProblemResolutionDelegate {

	/*
	 * (non-Javadoc)
	 * @see com.ibm.team.process.client.IAdvisorProblemResolutionDelegate#mayBeApplicable(com.ibm.team.process.common.advice.IAdvisorInfo)
	 */
	public boolean mayBeApplicable(IAdvisorInfo info) {
		// Returning false means the diagram consistency advice is shown without any proposed
		// resolution.
		return false;
	}

	/*
	 * (non-Javadoc)
	 * @see com.ibm.team.process.client.IAdvisorProblemResolutionDelegate#run(com.ibm.team.process.common.advice.IAdvisorInfo, org.eclipse.core.runtime.IProgressMonitor)
	 */
	public boolean run(IAdvisorInfo info, IProgressMonitor monitor) {
		// No action is taken; false tells the caller the diagram consistency problem was not
		// resolved.
		return false;
	}

}
