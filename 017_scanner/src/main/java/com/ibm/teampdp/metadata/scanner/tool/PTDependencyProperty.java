/*
 * Holds one dependency found by the scanner: the file type, logical name, path and reference type
 * of the referenced file, each set and read through plain accessors. It also carries its own
 * extended item, built when the object is constructed, so each dependency has a separate item
 * rather than sharing one.
 */
package com.ibm.teampdp.metadata.scanner.tool;

import com.ibm.team.enterprise.metadata.scanner.IDependencyProperty;
import com.ibm.team.enterprise.metadata.scanner.IExtendedItemProvider;
import com.ibm.team.enterprise.metadata.scanner.IGeneralProperty;
import com.ibm.team.repository.common.IItem;
import com.ibm.teampdp.metadata.common.IDependencyItem;

import java.util.List;

public class PTDependencyProperty implements IDependencyProperty, IExtendedItemProvider {

    public static final String copyright =
            "Licensed Materials - Property of IBM" + //$NON-NLS-1$
            "\n5725-H03" + //$NON-NLS-1$
            "\n(C) Copyright IBM Corp. 2016.   All rights reserved." + //$NON-NLS-1$
            "\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by" + //$NON-NLS-1$
            " GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

    /**
     * All four dependency fields start as null and hold whatever the setters last stored, with no
     * validation or defaults applied.
     */
    private String _dependencyFileType;
    private String _dependencyLogicalName;
    private String _dependencyPath;
    private String _dependencyReferenceType;
    /**
     * Created eagerly from the dependency item type at construction; getExtendedItem returns this
     * same instance on every call, so changes a caller makes to it stay attached to this
     * dependency.
     */
    private IItem _extendedItem = IDependencyItem.ITEM_TYPE.createItem();

    @Override
    public IItem getExtendedItem() {
        return _extendedItem;
    }

    @Override
    public String getDependencyFileType() {
        return _dependencyFileType;
    }

    @Override
    public void setDependencyFileType(String dependencyFileType) {
        _dependencyFileType = dependencyFileType;
    }

    @Override
    public String getDependencyLogicalName() {
        return _dependencyLogicalName;
    }

    @Override
    public void setDependencyLogicalName(String dependencyLogicalName) {
        _dependencyLogicalName = dependencyLogicalName;
    }

    @Override
    public String getDependencyPath() {
        return _dependencyPath;
    }

    @Override
    public void setDependencyPath(String dependencyPath) {
        _dependencyPath = dependencyPath;
    }

    @Override
    public String getDependencyReferenceType() {
        return _dependencyReferenceType;
    }

    @Override
    public void setDependencyReferenceType(String dependencyReferenceType) {
        _dependencyReferenceType = dependencyReferenceType;
    }

    @Override
    public List<IGeneralProperty> getExtendedProperties() {
        // Returns null, so no extended properties are reported for a dependency.
        return null;
    }
}
