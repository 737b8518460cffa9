package com.ibm.teampdp.advisor.client.resolution;

import com.ibm.team.process.client.IAdvisorProblemResolutionDelegate;
import com.ibm.team.process.common.advice.IAdvisorInfo;

import org.eclipse.core.runtime.IProgressMonitor;

/**
 * Resolution delegate for the advice "consistency between data design files and generated files".
 * It is never applicable and performs no resolution.
 */
public class PDPGeneratedFileConsistencyResolution implements IAdvisorProblemResolutionDelegate {

	/*
	 * (non-Javadoc)
	 * @see com.ibm.team.process.client.IAdvisorProblemResolutionDelegate#mayBeApplicable(com.ibm.team.process.common.advice.IAdvisorInfo)
	 */
	public boolean mayBeApplicable(IAdvisorInfo info) {
		// Returning false means no automatic fix is offered when design files and generated files
		// disagree; the user must rebuild or align them.
		return false;
	}

	/*
	 * (non-Javadoc)
	 * @see com.ibm.team.process.client.IAdvisorProblemResolutionDelegate#run(com.ibm.team.process.common.advice.IAdvisorInfo, org.eclipse.core.runtime.IProgressMonitor)
	 */
	public boolean run(IAdvisorInfo info, IProgressMonitor monitor) {
		// Performs no work and returns false, so a caller treating true as success sees the
		// consistency problem as still open.
		return false;
	}

}
