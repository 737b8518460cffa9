/*
 * Provides the operation-details aspect editor for the unresolved links advisor as an editor with
 * no content: createControl adds no widgets to the parent, restoreState reads nothing from the
 * memento, saveState writes nothing to it, and dispose has nothing to release, so the advisor
 * carries no configurable settings.
 */
package com.ibm.teampdp.advisor.pac.client.ui;

import com.ibm.team.foundation.common.util.IMemento;
import com.ibm.team.process.ide.ui.OperationDetailsAspectEditor;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.forms.widgets.FormToolkit;

/**
 * Empty aspect editor for the unresolved links advisor
 *
 */
public class PacUnresolvedLinksAspectEditor extends OperationDetailsAspectEditor{
    
    public static final String copyright ="Licensed Materials - Property of IBM\n" + //$NON-NLS-1$
    "5725-H03\n" + //$NON-NLS-1$
    "(C) Copyright IBM Corp. 2014, 2015.   All rights reserved.\n" + //$NON-NLS-1$
    "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
    
    /*
     * (non-Javadoc)
     * @see com.ibm.team.process.ide.ui.OperationDetailsAspectEditor#createControl(org.eclipse.swt.widgets.Composite, org.eclipse.ui.forms.widgets.FormToolkit)
     */
    @Override
    public void createControl(Composite parent, FormToolkit toolkit) {
    }

    /*
     * (non-Javadoc)
     * @see com.ibm.team.process.ide.ui.OperationDetailsAspectEditor#restoreState(com.ibm.team.foundation.common.util.IMemento)
     */
    @Override
    public void restoreState(IMemento memento) {
    }

    /*
     * (non-Javadoc)
     * @see com.ibm.team.process.ide.ui.OperationDetailsAspectEditor#saveState(com.ibm.team.foundation.common.util.IMemento)
     */
    @Override
    public boolean saveState(IMemento memento) {
        // Reports a successful save even though nothing is written, so the memento stays untouched
        // and restoreState never has anything to read back.
        return true;
    }

    /*
     * (non-Javadoc)
     * @see com.ibm.team.process.ide.ui.OperationDetailsAspectEditor#dispose()
     */
    @Override
    public void dispose() {
    }

}
