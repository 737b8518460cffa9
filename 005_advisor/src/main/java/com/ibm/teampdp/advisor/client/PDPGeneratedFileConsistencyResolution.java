package com.ibm.teampdp.advisor.client;

import com.ibm.team.process.client.IAdvisorProblemResolutionDelegate;
import com.ibm.team.process.common.advice.IAdvisorInfo;

import org.eclipse.core.runtime.IProgressMonitor;

/**
 * Default resolution for generated file consistency errors. Implements {@link IAdvisorProblemResolutionDelegate}.
 */
public class PDPGeneratedFileConsistencyResolution implements IAdvisorProblemResolutionDelegate {

    @SuppressWarnings("nls")
    public static final String copyright = "Licensed Materials - Property of Sample Vendor\n5725-H03\n(C) Copyright Sample Vendor 2015.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Sample Vendor."; //$NON-NLS-1$

    /**
     * Resolution for Generated File consistency errors. Does nothing.
     * 
     * @param advisorInfo
     *            The {@link IAdvisorInfo} object that represents the selected
     *            advisor problem
     * @param monitor
     *            The progress monitor for the Advisor ProgressDialog
     * @return always false, the selected problem is retained in the problem list
     */
    public boolean run(IAdvisorInfo advisorInfo, IProgressMonitor monitor) {
        // False keeps the consistency error in the list; no repair is attempted here.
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
        // Always false, so this resolution never claims to apply to any consistency error.
        return false;
    }
}
