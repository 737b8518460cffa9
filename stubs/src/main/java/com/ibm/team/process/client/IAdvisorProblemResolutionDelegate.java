// Stand-in for the team client's resolution of an advisor problem, offered for the problem types it is registered for.
package com.ibm.team.process.client;

import com.ibm.team.process.common.advice.IAdvisorInfo;

import org.eclipse.core.runtime.IProgressMonitor;

public interface IAdvisorProblemResolutionDelegate {
	boolean mayBeApplicable(IAdvisorInfo info);

	/** True when the problem is resolved. */
	boolean run(IAdvisorInfo info, IProgressMonitor monitor);
}
