package com.ibm.teampdp.advisor.pac.client;

import com.ibm.team.process.client.IAdvisorProblemResolutionDelegate;
import com.ibm.team.process.common.advice.IAdvisorInfo;

import org.eclipse.core.runtime.IProgressMonitor;

/**
 * Class for the resolution of a deliver error
 */
public class PacUnresolvedLinksResolution implements IAdvisorProblemResolutionDelegate {

    public static final String copyright = "Licensed Materials - Property of IBM\n" //$NON-NLS-1$
            + "5725-H03\n" //$NON-NLS-1$
            + "(C) Copyright IBM Corp. 2015.   All rights reserved.\n" //$NON-NLS-1$
            + "US Government Users Restricted Rights - Use, duplication or disclosure " //$NON-NLS-1$
            + "restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

    /**
     * Run the resolution
     * 
     * @param info_ the advisor info
     * @param monitor_ the progress monitor
     * @return always false: nothing is resolved
     */
    public boolean run(IAdvisorInfo info_, IProgressMonitor monitor_) {
        // Returning false reports that no automatic resolution is performed.
        return false;
    }

    /**
     * Tells whether the resolution applies to the reported info
     * 
     * @param info_ the info reported
     * @return always false
     */
    public boolean mayBeApplicable(IAdvisorInfo info_) {
        // Returning false means this resolution is never offered for any reported info.
        return false;
    }
}
