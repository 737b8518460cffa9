/*
 * Answers two protected hooks: one with a data element that the kernel factory makes on first
 * request and that is kept afterward, the other with the lowercased name of that element's EMF
 * class.
 */
package com.ibm.teampdp.advisor.pac.client;

import com.ibm.pdp.mdl.kernel.KernelFactory;

import org.eclipse.emf.ecore.EObject;

public class PacOverrideAdvisor extends PacAbstractOverrideAdvisor {

    public static final String copyright = "Licensed Materials - Property of IBM\n" +
            "5725-H03\n" +
            "(C) Copyright IBM Corp. 2014.   All rights reserved.\n" +
            "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

    private EObject _checkedObject;

    protected EObject getCheckedObject() {
        if (_checkedObject == null)
            _checkedObject = KernelFactory.eINSTANCE.createDataElement();
        return _checkedObject;
    }


    /**
     * For an eClass named DataElement this returns dataelement.
     */
    protected String getCheckedType() {
        return getCheckedObject().eClass().getName().toLowerCase();
    }

}
