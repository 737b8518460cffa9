/*
 * Resolution delegate that applies no resolution: neither method reads its arguments or keeps any
 * state, and both answer false, so nothing in the workspace or the delivery is changed.
 */
package com.ibm.teampdp.advisor.pac.client;

import com.ibm.team.process.client.IAdvisorProblemResolutionDelegate;
import com.ibm.team.process.common.advice.IAdvisorInfo;

import org.eclipse.core.runtime.IProgressMonitor;

/**
 * 
 * Resolution class : no resolution is applied.
 *
 */
public class PacCreationResolution implements IAdvisorProblemResolutionDelegate
{

	/**
	 * Constant for copyright
	 */
	public static final String copyright = "Licensed Materials - Property of Acme\n"
		+ "5725-H03\n"
		+ "(C) Copyright Acme Ltd. 2017.   All rights reserved.\n"
		+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Ltd.";

	/**
	 * {@inheritDoc}
	 */
	public boolean run (IAdvisorInfo info, IProgressMonitor monitor)
	{
		// Always returns false, leaving info and monitor unused, so no resolution step is ever
		// run.
		return false;
	}

	/**
	 * {@inheritDoc}
	 */
	public boolean mayBeApplicable (IAdvisorInfo info)
	{
		// Returns false for any info, null included, because the argument is never read.
		return false;
	}

}
