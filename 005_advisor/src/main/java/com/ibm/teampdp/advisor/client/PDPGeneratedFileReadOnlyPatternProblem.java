package com.ibm.teampdp.advisor.client;

import java.util.Comparator;
import java.util.SortedSet;
import java.util.TreeSet;

import org.eclipse.core.runtime.IPath;

/**
 * Contains the file name(s) that are responsible for
 * the read-only pattern match problem
 * 
 */
public class PDPGeneratedFileReadOnlyPatternProblem {

    @SuppressWarnings("nls")
    public static final String copyright = "Licensed Materials - Property of Sample Vendor\n5725-H03\n(C) Copyright Sample Vendor 2016.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Sample Vendor."; //$NON-NLS-1$

    private SortedSet<IPath> _readOnlyPatternPaths;

    public PDPGeneratedFileReadOnlyPatternProblem() {
        // Stays null until first requested, so an unused problem object holds no set.
        _readOnlyPatternPaths = null;
    }

    /**
     * Returns a sorted set of read-only pattern paths that are related to the
     * read-only pattern advisor problem
     * 
     * @return sorted set of read-only pattern paths
     */
    public SortedSet<IPath> getReadOnlyPatternPaths() {
        if (_readOnlyPatternPaths == null) {
            // OS-string comparison deduplicates paths that render the same and gives a stable
            // display order.
            _readOnlyPatternPaths = new TreeSet<IPath>(new Comparator<IPath>() {
                public int compare(IPath o1, IPath o2) {
                    String os1 = o1.toOSString();
                    String os2 = o2.toOSString();
                    return os1.compareTo(os2);
                }
            });
        }
        // The caller receives the live set and fills it directly.
        return _readOnlyPatternPaths;
    }

}
