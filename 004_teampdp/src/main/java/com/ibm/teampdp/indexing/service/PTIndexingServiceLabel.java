package com.ibm.teampdp.indexing.service;

import org.eclipse.osgi.util.NLS;

/**
 * Message fields are filled by NLS from the PTIndexingService properties bundle when the class
 * loads; each field name must match a key in that bundle.
 */
class PTIndexingServiceLabel
{
    public static final java.lang.String copyright = "" + //$NON-NLS-1$
            "Licensed Materials - Property of Examplesoft\n" + //$NON-NLS-1$
            "5724-T07\n" + //$NON-NLS-1$
            "(C) Copyright Examplesoft Ltd. 2010.   All rights reserved.\n" + //$NON-NLS-1$
            "US Government Users Restricted Rights - Use, duplication or disclosure restricted by" + //$NON-NLS-1$
            " GSA ADP Schedule Contract with Examplesoft Ltd."; //$NON-NLS-1$

    public static String _READ_RESOURCE_FAILED;

    public static String _OBTAIN_ACCESS_TOKEN_FAILED;

    public static String _STREAM_NOT_SCANNABLE;

    public static String _STREAM_LOCKED;

    private static final String BUNDLE_NAME = "com.ibm.teampdp.indexing.service.PTIndexingService";

    static
    {
        // Must run before any field is read; fields without a matching bundle key get a
        // placeholder message instead of null.
        NLS.initializeMessages(BUNDLE_NAME, PTIndexingServiceLabel.class);
    }

    /**
     * Return the given message with no substitutions
     * 
     * @param key
     *            the message, usually one of the fields of this class
     * @return the formatted message
     */
    public static String getString(String key)
    {
        // Pass a field of this class, not a bundle key; the argument is already the message text,
        // and NLS.bind only substitutes {n} placeholders in it.
        return NLS.bind(key, null);
    }

    /**
     * Return the given message, substituting the given arguments
     * 
     * @param key
     *            the message, usually one of the fields of this class
     * @param bindings
     *            the list of substitutions
     * @return the formatted message
     */
    public static String getString(String key, Object[] bindings)
    {
        return NLS.bind(key, bindings);
    }

}
