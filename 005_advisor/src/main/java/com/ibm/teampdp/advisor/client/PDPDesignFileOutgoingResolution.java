package com.ibm.teampdp.advisor.client;

import com.ibm.team.process.client.IAdvisorProblemResolutionDelegate;
import com.ibm.team.process.common.advice.IAdvisorInfo;

import org.eclipse.core.runtime.IProgressMonitor;

/**
 * Default resolution for design file outgoing warnings. Implements {@link IAdvisorProblemResolutionDelegate}.
 */
public class PDPDesignFileOutgoingResolution implements IAdvisorProblemResolutionDelegate {

    @SuppressWarnings("nls")
    public static final String copyright = "Licensed Materials - Property of Sample Vendor\n5725-H03\n(C) Copyright Sample Vendor 2015.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Sample Vendor."; //$NON-NLS-1$

    /**
     * Resolution for Design File outgoing problems. Does nothing.
     * 
     * @param advisorInfo
     *            The {@link IAdvisorInfo} object that represents the selected
     *            advisor problem
     * @param monitor
     *            The progress monitor for the Advisor ProgressDialog
     * @return always false, the selected problem is retained in the problem list
     */
    public boolean run(IAdvisorInfo advisorInfo, IProgressMonitor monitor) {
        // Returning false leaves the outgoing warning in the problem list; this resolution does
        // not change any state.
        return false;
    }

    /**
     * Check whether the resolution may be applied for the given problem.
     * 
     * @param advisorInfo
     *            The {@link IAdvisorInfo} object that represents the selected
     *            advisor problem
     * @return always false
     */
    public boolean mayBeApplicable(IAdvisorInfo advisorInfo) {
        // Always false, so this resolution is never reported as applicable to any outgoing
        // problem.
        return false;
    }
}
