package com.ibm.teampdp.advisor.client;

import java.util.Comparator;
import java.util.SortedSet;
import java.util.TreeSet;

import org.eclipse.core.runtime.IPath;

/**
 * Contains the missing file name(s) that are responsible for
 * the Generated File pairing error advisor problem
 * 
 */
public class PDPGeneratedPairProblem {

    @SuppressWarnings("nls")
    public static final String copyright = "Licensed Materials - Property of Sample Vendor\n5725-H03\n(C) Copyright Sample Vendor 2015.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Sample Vendor."; //$NON-NLS-1$

    private SortedSet<IPath> _missingPaths;

    public PDPGeneratedPairProblem() {
        // Null until getMissingPaths is first called.
        _missingPaths = null;
    }

    /**
     * Returns a sorted set of missing paths that are related to the
     * Generated File pairing error advisor problem
     * 
     * @return sorted set of missing paths
     */
    public SortedSet<IPath> getMissingPaths() {
        if (_missingPaths == null) {
            // Missing paths are sorted and deduplicated by OS string.
            _missingPaths = new TreeSet<IPath>(new Comparator<IPath>() {
                public int compare(IPath o1, IPath o2) {
                    String os1 = o1.toOSString();
                    String os2 = o2.toOSString();
                    return os1.compareTo(os2);
                }
            });
        }
        // The caller adds entries to this live set.
        return _missingPaths;
    }
}
