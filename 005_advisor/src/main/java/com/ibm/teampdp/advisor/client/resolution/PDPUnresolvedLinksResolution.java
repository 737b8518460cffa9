package com.ibm.teampdp.advisor.client.resolution;

import com.ibm.team.process.client.IAdvisorProblemResolutionDelegate;
import com.ibm.team.process.common.advice.IAdvisorInfo;

import org.eclipse.core.runtime.IProgressMonitor;

/**
 * Resolution delegate for the advice "unresolved PDP to/from other project(s)".
 * It is never applicable and performs no resolution.
 */
public class PDPUnresolvedLinksResolution implements IAdvisorProblemResolutionDelegate {

	/*
	 * (non-Javadoc)
	 * @see com.ibm.team.process.client.IAdvisorProblemResolutionDelegate#mayBeApplicable(com.ibm.team.process.common.advice.IAdvisorInfo)
	 */
	public boolean mayBeApplicable(IAdvisorInfo info) {
		// Returning false keeps this resolution from being offered for unresolved link advice.
		return false;
	}

	/*
	 * (non-Javadoc)
	 * @see com.ibm.team.process.client.IAdvisorProblemResolutionDelegate#run(com.ibm.team.process.common.advice.IAdvisorInfo, org.eclipse.core.runtime.IProgressMonitor)
	 */
	public boolean run(IAdvisorInfo info, IProgressMonitor monitor) {
		// Nothing is changed and false reports the unresolved links as still present, should this
		// be called.
		return false;
	}

}
