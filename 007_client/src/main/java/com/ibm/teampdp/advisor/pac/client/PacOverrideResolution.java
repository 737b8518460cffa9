/*
 * Acts as a problem resolution delegate that carries no state and performs no action: its two
 * methods ignore their arguments and return false on every call.
 */
package com.ibm.teampdp.advisor.pac.client;

import com.ibm.team.process.client.IAdvisorProblemResolutionDelegate;
import com.ibm.team.process.common.advice.IAdvisorInfo;

import org.eclipse.core.runtime.IProgressMonitor;

/**
 * Resolution for the override problem; never applicable.
 */
public class PacOverrideResolution implements IAdvisorProblemResolutionDelegate {

	/**
	 * The copyright string
	 */
	public static final String copyright = "Licensed Materials - Property of Examplesoft\n5725-H03\n(C) Copyright Examplesoft 2014, 2015.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Examplesoft.";

	/**
	 * @see com.ibm.team.process.client.IAdvisorProblemResolutionDelegate#run(com.ibm.team.process.common.advice.IAdvisorInfo, org.eclipse.core.runtime.IProgressMonitor)
	 */
	@Override
	public boolean run(IAdvisorInfo info, IProgressMonitor monitor) {
		// False tells the caller the resolution did not run; info and monitor are not touched.
		return false;
	}

	/**
	 * @see com.ibm.team.process.client.IAdvisorProblemResolutionDelegate#mayBeApplicable(com.ibm.team.process.common.advice.IAdvisorInfo)
	 */
	@Override
	public boolean mayBeApplicable(IAdvisorInfo info) {
		// Constant false, so no advisor info, whatever its content, is reported as one this
		// delegate could fix.
		return false;
	}
}
