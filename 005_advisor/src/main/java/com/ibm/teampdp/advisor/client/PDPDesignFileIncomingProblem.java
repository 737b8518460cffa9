package com.ibm.teampdp.advisor.client;

import java.util.Comparator;
import java.util.SortedSet;
import java.util.TreeSet;

import org.eclipse.core.runtime.IPath;

/**
 * Contains the incoming Design File name(s) that are responsible for
 * the Design File incoming warning advisor problem
 * 
 */
public class PDPDesignFileIncomingProblem {

    @SuppressWarnings("nls")
    public static final String copyright = "Licensed Materials - Property of Sample Vendor\n5725-H03\n(C) Copyright Sample Vendor 2015.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Sample Vendor."; //$NON-NLS-1$

    private SortedSet<IPath> _incomingPaths;

    public PDPDesignFileIncomingProblem() {
        // The set is created lazily on first access, so a problem with no paths never allocates
        // one; callers must always go through the getter.
        _incomingPaths = null;
    }

    /**
     * Returns a sorted set of incoming paths that are related to the
     * Design File incoming advisor problem
     * 
     * @return sorted set of incoming paths
     */
    public SortedSet<IPath> getIncomingPaths() {
        if (_incomingPaths == null) {
            // Paths are ordered and deduplicated by their OS string, so two IPath objects that
            // render the same, e.g. "a/b" twice, count as one entry.
            _incomingPaths = new TreeSet<IPath>(new Comparator<IPath>() {
                public int compare(IPath o1, IPath o2) {
                    String os1 = o1.toOSString();
                    String os2 = o2.toOSString();
                    return os1.compareTo(os2);
                }
            });
        }
        // The live set is returned, not a copy; callers fill it by adding to the result.
        return _incomingPaths;
    }
}
