package com.ibm.teampdp.advisor.client;

import java.util.Comparator;
import java.util.SortedSet;
import java.util.TreeSet;

import org.eclipse.core.runtime.IPath;

/**
 * Contains the outgoing Design File name(s) that are responsible for
 * the Design File outgoing warning advisor problem
 * 
 */
public class PDPDesignFileOutgoingProblem {

    @SuppressWarnings("nls")
    public static final String copyright = "Licensed Materials - Property of Sample Vendor\n5725-H03\n(C) Copyright Sample Vendor 2015.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Sample Vendor."; //$NON-NLS-1$

    private SortedSet<IPath> _unresolvedPaths;
    private SortedSet<IPath> _outgoingPaths;

    public PDPDesignFileOutgoingProblem() {
        // Both sets start null and are built on first access through their getters, independently
        // of each other.
        _unresolvedPaths = null;
        _outgoingPaths = null;
    }

    /**
     * Returns a sorted set of unresolved paths that are related to the
     * Design File outgoing advisor problem
     * 
     * @return sorted set of unresolved paths
     */
    public SortedSet<IPath> getUnresolvedPaths() {
        if (_unresolvedPaths == null) {
            // Entries are compared by OS string, so paths that render identically collapse into a
            // single entry.
            _unresolvedPaths = new TreeSet<IPath>(new Comparator<IPath>() {
                public int compare(IPath o1, IPath o2) {
                    String os1 = o1.toOSString();
                    String os2 = o2.toOSString();
                    return os1.compareTo(os2);
                }
            });
        }
        // The live set is returned, so additions made by the caller are kept in this problem
        // object.
        return _unresolvedPaths;
    }

    /**
     * Returns a sorted set of outgoing paths that are related to the
     * Design File outgoing advisor problem
     * 
     * @return sorted set of outgoing paths
     */
    public SortedSet<IPath> getOutgoingPaths() {
        if (_outgoingPaths == null) {
            // Same OS-string ordering as the unresolved set, so both lists sort consistently when
            // displayed side by side.
            _outgoingPaths = new TreeSet<IPath>(new Comparator<IPath>() {
                public int compare(IPath o1, IPath o2) {
                    String os1 = o1.toOSString();
                    String os2 = o2.toOSString();
                    return os1.compareTo(os2);
                }
            });
        }
        return _outgoingPaths;
    }
}
