package com.ibm.pdp.framework.server;

import com.ibm.pdp.engine.IEngineFactory;
import com.ibm.pdp.engine.turbo.EngineFactory;

/**
 * A PDP utility classes
 *
 */
public class PDPServerUtil {

    public static final String copyright = "Licensed Materials - Property of Example Corp.\n0000-X00\n(C) Copyright Example Corp. 2017.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$
        
    /**
     * Gets the engine factory.
     *
     * @return the engine factory
     */
    public static IEngineFactory getEngineFactory() {
        // A new factory is created on every call, so the extension manager set below applies only
        // to this returned instance.
        IEngineFactory engineFactory = createEngineFactory();
        // An extension manager already present on the factory is kept; the server one is installed
        // only when none is set.
        if (engineFactory.getExtensionManager() == null) {
        	engineFactory.setExtensionManager(new ExtensionManager());
        }
        return engineFactory;
    }

    /**
     * Gets the engine factory.
     *
     * @return the engine factory
     */
    private static IEngineFactory createEngineFactory() {
        // Isolated here so the factory construction can change without touching the extension
        // manager setup above.
        return new EngineFactory();
    }
}
