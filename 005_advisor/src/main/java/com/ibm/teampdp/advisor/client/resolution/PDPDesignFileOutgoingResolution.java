package com.ibm.teampdp.advisor.client.resolution;

import com.ibm.team.process.client.IAdvisorProblemResolutionDelegate;
import com.ibm.team.process.common.advice.IAdvisorInfo;

import org.eclipse.core.runtime.IProgressMonitor;

/**
 * Resolution delegate for the advice "Design files are in component and stream outgoing".
 * It is never applicable and performs no resolution.
 */
public class PDPDesignFileOutgoingResolution implements IAdvisorProblemResolutionDelegate {

	/*
	 * (non-Javadoc)
	 * @see com.ibm.team.process.client.IAdvisorProblemResolutionDelegate#mayBeApplicable(com.ibm.team.process.common.advice.IAdvisorInfo)
	 */
	public boolean mayBeApplicable(IAdvisorInfo info) {
		// Returning false keeps this resolution from being offered for the outgoing design file
		// advice, so the problem can only be fixed by hand.
		return false;
	}

	/*
	 * (non-Javadoc)
	 * @see com.ibm.team.process.client.IAdvisorProblemResolutionDelegate#run(com.ibm.team.process.common.advice.IAdvisorInfo, org.eclipse.core.runtime.IProgressMonitor)
	 */
	public boolean run(IAdvisorInfo info, IProgressMonitor monitor) {
		// Nothing is done here; false signals that the outgoing design file problem stays
		// unresolved if this runs anyway.
		return false;
	}

}
