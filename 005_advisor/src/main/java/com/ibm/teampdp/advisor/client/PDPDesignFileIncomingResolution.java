package com.ibm.teampdp.advisor.client;

import com.ibm.team.process.client.IAdvisorProblemResolutionDelegate;
import com.ibm.team.process.common.advice.IAdvisorInfo;

import org.eclipse.core.runtime.IProgressMonitor;

/**
 * Default resolution for design file incoming warnings. Implements {@link IAdvisorProblemResolutionDelegate}.
 */
public class PDPDesignFileIncomingResolution implements IAdvisorProblemResolutionDelegate {

    @SuppressWarnings("nls")
    public static final String copyright = "Licensed Materials - Property of Sample Vendor\n5725-H03\n(C) Copyright Sample Vendor 2015.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Sample Vendor."; //$NON-NLS-1$

    /**
     * Resolution for Design File incoming problems. Does nothing.
     * 
     * @param advisorInfo
     *            The {@link IAdvisorInfo} object that represents the selected
     *            advisor problem
     * @param monitor
     *            The progress monitor for the Advisor ProgressDialog
     * @return always false, the selected problem is retained in the problem list
     */
    public boolean run(IAdvisorInfo advisorInfo, IProgressMonitor monitor) {
        // Returning false keeps the selected problem in the advisor list, because nothing has been
        // resolved.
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
        // Since this is always false, the framework never offers this resolution as applicable,
        // and run is not expected to be reached through it.
        return false;
    }

}
