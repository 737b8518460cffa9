/*
 * Creates a new server text processor extension on each call, bound to the given generation
 * context; the server engine factory installs this manager when it has none.
 */
package com.ibm.pdp.framework.server;

import com.ibm.pdp.engine.IGeneratedInfo;
import com.ibm.pdp.engine.extension.IExtensionManager;
import com.ibm.pdp.engine.extension.ITextProcessorExtension;

/**
 * Provides the server text processor extension for generated content.
 *
 */
public class ExtensionManager implements IExtensionManager {

    public static final String copyright = "Licensed Materials - Property of Example Corp.\n0000-X00\n(C) Copyright Example Corp. 2017.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$
        
    /**
     * {@inheritDoc}
     */
    public ITextProcessorExtension newTextProcessorExtension(IGeneratedInfo generatedInfo) {
        // A null context yields no extension rather than an unbound one, so callers must handle a
        // null result.
        if (generatedInfo != null) {
            ITextProcessorExtension extension = new ServerTextProcessorExtension();
            // The context is attached before returning, so callers receive an extension that
            // already holds it.
            extension.setGeneratedInfo(generatedInfo);
            return extension;
        } else {
            return null;
        }
    }

} // end_class
