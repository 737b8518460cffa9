/*
 * Provides the resolution hook for advisor problems but never offers or performs a fix. Neither
 * method reads the advisor info or the progress monitor.
 */
package com.ibm.teampdp.advisor.client;

import com.ibm.team.process.client.IAdvisorProblemResolutionDelegate;
import com.ibm.team.process.common.advice.IAdvisorInfo;

import org.eclipse.core.runtime.IProgressMonitor;

public class PDPSourceCodeSynchronizedClientDeliverAdvisorResolutionDelegate implements IAdvisorProblemResolutionDelegate {

  public  final static String copyright = "Licensed Materials - Property of Example Vendor\n5725-H03\n(C) Copyright Example Vendor 2014.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$

  /**
   * Always returning false declares the delegate not applicable to any problem.
   */
  public boolean mayBeApplicable(IAdvisorInfo info) {
    return false;
  }

  @Override
  public boolean run(IAdvisorInfo info, IProgressMonitor monitor) {
    // Reports that no resolution was carried out.
    return false;
  }
}
