package com.ibm.teampdp.advisor.client;

import java.util.Comparator;
import java.util.SortedSet;
import java.util.TreeSet;

import org.eclipse.core.runtime.IPath;

/**
 * Contains the Generated File name(s) that are responsible for the Generated
 * File sync warning advisor problem
 * 
 */
public class PDPGeneratedFileSyncProblem {

    @SuppressWarnings("nls")
    public static final String copyright = "Licensed Materials - Property of Sample Vendor\n5725-H03\n(C) Copyright Sample Vendor 2015.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Sample Vendor."; //$NON-NLS-1$

    private SortedSet<IPath> _outOfSyncPaths;

    public PDPGeneratedFileSyncProblem() {
        // Created lazily by the getter; the field is only non-null after the first call.
        _outOfSyncPaths = null;
    }

    /**
     * Returns a sorted set of out-of-sync paths that are related to the
     * Generated File sync advisor problem
     * 
     * @return sorted set of out-of-sync paths
     */
    public SortedSet<IPath> getOutOfSyncPaths() {
        if (_outOfSyncPaths == null) {
            // Ordering and equality come from toOSString, so equal-rendering paths are kept once.
            _outOfSyncPaths = new TreeSet<IPath>(new Comparator<IPath>() {
                public int compare(IPath o1, IPath o2) {
                    String os1 = o1.toOSString();
                    String os2 = o2.toOSString();
                    return os1.compareTo(os2);
                }
            });
        }
        // The live set is returned, so additions by the caller persist.
        return _outOfSyncPaths;
    }

}
