package com.ibm.teampdp.metadata.common.pdp.mdl.impl;

import com.ibm.team.repository.common.model.impl.SimpleItemHandleImpl;
import com.ibm.teampdp.metadata.common.pdp.mdl.DependencyItemHandle;
import com.ibm.teampdp.metadata.common.pdp.mdl.PdpPackage;

import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>Dependency Item Handle</b></em>'.
 */
public class DependencyItemHandleImpl extends SimpleItemHandleImpl implements DependencyItemHandle {
    /**
     * Copyright notice.
     */
    public static final String copyright = "Licensed Materials - Property of Acme\n5725-H03\n(C) Copyright Acme Corp. 2017.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Corp.";

    /**
     * Bit field recording which features have been set.
     */
    protected int ALL_FLAGS = 0;

    /**
     * Instances are meant to come from the package factory, so the constructor is protected; the
     * handle adds no features beyond its superclass.
     */
    protected DependencyItemHandleImpl() {
        super();
    }

    /**
     * Returns the static EClass of this object.
     */
    @Override
    protected EClass eStaticClass() {
        // Reflective EMF calls resolve features through this EClass, so it must match the handle's
        // entry in the package.
        return PdpPackage.Literals.DEPENDENCY_ITEM_HANDLE;
    }

} // DependencyItemHandleImpl
