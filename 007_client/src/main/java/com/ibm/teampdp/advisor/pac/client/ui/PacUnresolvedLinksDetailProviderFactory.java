/*
 * Creates detail providers for advisor results, handing each IAdvisorInfo to a new
 * PacUnresolvedLinksDetailProvider that renders it.
 */
package com.ibm.teampdp.advisor.pac.client.ui;

import com.ibm.team.process.common.advice.IAdvisorInfo;
import com.ibm.team.process.ide.ui.advice.AdviceElementDetailProvider;
import com.ibm.team.process.ide.ui.advice.IDetailProviderFactory;

/**
 * Factory of unresolved reference Detail providers
 */
public class PacUnresolvedLinksDetailProviderFactory implements IDetailProviderFactory {

    public static final String copyright =
            "Licensed Materials - Property of IBM\n" + //$NON-NLS-1$
                    "5725-H03\n" + //$NON-NLS-1$
                    "(C) Copyright IBM Corp. 2015.   All rights reserved.\n" + //$NON-NLS-1$
                    "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

    /**
     * Constructor
     */
    public PacUnresolvedLinksDetailProviderFactory() {
        super();
    }

    /*
     * (non-Javadoc)
     * @see com.ibm.team.process.ide.ui.advice.IDetailProviderFactory#getDetailProvider(java.lang.Object)
     */
    @Override
    public AdviceElementDetailProvider getDetailProvider(final Object element) {
        // A fresh provider is built on every call, so no provider state is shared between advisor
        // entries.
        if (element instanceof IAdvisorInfo) {
            return new PacUnresolvedLinksDetailProvider((IAdvisorInfo) element);
        }

        // Any element that is not an IAdvisorInfo, including null, yields null rather than a
        // provider.
        return null;
    }

}
