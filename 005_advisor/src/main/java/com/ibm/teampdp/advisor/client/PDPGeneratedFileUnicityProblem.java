/*
 * Collects the change sets of one generated-file unicity problem in a list that is created on
 * first request and handed to callers to fill directly.
 */
package com.ibm.teampdp.advisor.client;

import com.ibm.team.scm.common.IChangeSet;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the PDP generated artifact change sets involved in a unicity problem.
 *
 */
public class PDPGeneratedFileUnicityProblem {
    public static final String copyright = "Licensed Materials - Property of IBM\n"
            + "5725-H03\n"
            + "(C) Copyright IBM Corp. 2015.   All rights reserved.\n"
            + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

    /**
     * Stays null until getChangeSets first runs.
     */
    private List<IChangeSet> _changeSets = null;

    public List<IChangeSet> getChangeSets() {
        // The getter never returns null, and every call returns the same list, so additions made
        // through it are kept.
        if (_changeSets == null) {
            _changeSets = new ArrayList<IChangeSet>();
        }
        return _changeSets;
    }

}
