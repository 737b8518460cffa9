package com.ibm.teampdp.advisor.client.resolution;

import com.ibm.team.process.client.IAdvisorProblemResolutionDelegate;
import com.ibm.team.process.common.advice.IAdvisorInfo;

import org.eclipse.core.runtime.IProgressMonitor;

/**
 * Resolution delegate for the advice "Design files are recognized as incoming".
 * It is never applicable and performs no resolution.
 */
public class PDPDesignFileIncomingResolution implements IAdvisorProblemResolutionDelegate {

	/*
	 * (non-Javadoc)
	 * @see com.ibm.team.process.client.IAdvisorProblemResolutionDelegate#mayBeApplicable(com.ibm.team.process.common.advice.IAdvisorInfo)
	 */
	public boolean mayBeApplicable(IAdvisorInfo info) {
		// Returning false keeps this resolution out of the choices offered for the advice, so the
		// advice is reported with no fix proposed.
		return false;
	}

	/*
	 * (non-Javadoc)
	 * @see com.ibm.team.process.client.IAdvisorProblemResolutionDelegate#run(com.ibm.team.process.common.advice.IAdvisorInfo, org.eclipse.core.runtime.IProgressMonitor)
	 */
	public boolean run(IAdvisorInfo info, IProgressMonitor monitor) {
		// No change is made and false reports that the problem was not resolved, should this be
		// called despite mayBeApplicable.
		return false;
	}

}
