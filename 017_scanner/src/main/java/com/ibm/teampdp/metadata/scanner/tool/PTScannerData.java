/*
 * Wraps the result of scanning one file: an extended item handed in by the caller and a dependency
 * data object created on first request. Callers reach the dependency list through
 * getDependencyData, which returns the same PTDependencyData each time, so dependencies added
 * through it accumulate on this instance.
 */
package com.ibm.teampdp.metadata.scanner.tool;

import com.ibm.team.enterprise.metadata.scanner.IDependencyData;
import com.ibm.team.enterprise.metadata.scanner.IExtendedItemProvider;
import com.ibm.team.enterprise.metadata.scanner.IGeneralProperty;
import com.ibm.team.enterprise.metadata.scanner.IScannerData;
import com.ibm.team.repository.common.IItem;

import java.util.List;

public class PTScannerData implements IScannerData, IExtendedItemProvider {

    public static final String copyright =
            "Licensed Materials - Property of IBM" + //$NON-NLS-1$
            "\n5725-H03" + //$NON-NLS-1$
            "\n(C) Copyright IBM Corp. 2016.   All rights reserved." + //$NON-NLS-1$
            "\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by" + //$NON-NLS-1$
            " GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

    /**
     * Extended item supplied by the caller for the file being scanned.
     */
    private IItem _extendedItem;

    /**
     * Package-private and null until getDependencyData first runs; other code in this package can
     * also assign it directly.
     */
    IDependencyData _dependencyData;

    public PTScannerData(IItem extendedItem) {
        _extendedItem = extendedItem;
    }

    public IItem getExtendedItem() {
        return _extendedItem;
    }

    public List<IGeneralProperty> getGeneralData() {
        // Returns null, so no general properties are reported for the scanned file.
        return null;
    }

    public IDependencyData getDependencyData() {
        if (_dependencyData == null) {
            _dependencyData = new PTDependencyData();
        }
        return _dependencyData;
    }
}
