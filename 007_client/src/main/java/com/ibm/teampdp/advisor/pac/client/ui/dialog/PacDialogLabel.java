/*
 * Holds the dialog's localized strings: the static initializer has NLS fill each public static
 * String field from the PacDialog bundle, and the getString helpers format those loaded texts.
 */
package com.ibm.teampdp.advisor.pac.client.ui.dialog;

import org.eclipse.osgi.util.NLS;

/**
 * The class for all dialog messages
 *
 */
public class PacDialogLabel extends NLS {

    public static final String copyright = "Licensed Materials - Property of IBM\n" + //$NON-NLS-1$
            "5725-H03\n" + //$NON-NLS-1$
            "(C) Copyright IBM Corp. 2015.   All rights reserved.\n" + //$NON-NLS-1$
            "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

    /**
     * Each field receives the bundle value whose key equals the field name; until the static
     * initializer runs they are null.
     */
    public static String _UNRESOLVED_REFERENCE_DIALOG_TITLE;
    public static String _UNRESOLVED_SUB_REF_LABEL;
    public static String _UNRESOLVED_SUPER_REF_LABEL;
    public static String _PROBLEMS;
    public static String _UNRESOLVED;
    public static String _MISSING_REFERENCES;
    public static String _USAGES;

    /**
     * name of the bundle
     */
    private static final String BUNDLE_NAME = "com.ibm.teampdp.advisor.pac.client.ui.dialog.PacDialog"; //$NON-NLS-1$

    static {
        NLS.initializeMessages(BUNDLE_NAME, PacDialogLabel.class);
    }

    /**
     * Private so the class is used only through its static fields and methods.
     */
    private PacDialogLabel() {
        super();
    }

    /**
     * @param bundleKey
     *            bundleKey
     * @return message
     */
    public static String getString(String bundleKey) {
        return getString(bundleKey, null);
    }

    /**
     * @param bundleKey
     *            bundleKey
     * @param insertions
     *            insertions
     * @return message
     */
    public static String getString(String bundleKey, Object[] insertions) {
        // The argument is used as the message pattern itself, not looked up, so callers pass a
        // loaded field such as _PROBLEMS and insertions fill its placeholders.
        return NLS.bind(bundleKey, insertions);
    }
}
