/*
 * Describes the dependency results for one scanned file: fixed file-type and language tags, a
 * logical name, and a list of dependency properties. The list is created on first request and the
 * same instance is returned after that, so callers add dependencies by changing the list that
 * getDependencies returns.
 */
package com.ibm.teampdp.metadata.scanner.tool;

import com.ibm.team.enterprise.metadata.scanner.IDependencyData;
import com.ibm.team.enterprise.metadata.scanner.IDependencyProperty;
import com.ibm.team.enterprise.metadata.scanner.IGeneralProperty;

import java.util.ArrayList;
import java.util.List;

public class PTDependencyData implements IDependencyData {

    public static final String copyright =
            "Licensed Materials - Property of IBM" + //$NON-NLS-1$
            "\n5725-H03" + //$NON-NLS-1$
            "\n(C) Copyright IBM Corp. 2016.   All rights reserved." + //$NON-NLS-1$
            "\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by" + //$NON-NLS-1$
            " GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

    public static final String _FILE_TYPE = "RPP"; //$NON-NLS-1$
    public static final String _LANGUAGE = "PACBASE"; //$NON-NLS-1$

    /**
     * Starts empty and no method in this class assigns it, so getLogicalName returns the empty
     * string.
     */
    private String _logicalName = ""; //$NON-NLS-1$

    private List<IDependencyProperty> _dependencies;

    @Override
    public String getFileType() {
        return _FILE_TYPE;
    }

    public String getLanguage() {
        return _LANGUAGE;
    }

    public String getLogicalName() {
        return _logicalName;
    }

    @Override
    public List<IGeneralProperty> getProperties() {
        // Returns null rather than an empty list, so callers must check for null before iterating.
        return null;
    }

    public List<IDependencyProperty> getDependencies() {
        // Allocated lazily, so the first call creates the list and every later call returns that
        // same mutable list.
        if (_dependencies == null) {
            _dependencies = new ArrayList<>();
        }

        return _dependencies;
    }
}
