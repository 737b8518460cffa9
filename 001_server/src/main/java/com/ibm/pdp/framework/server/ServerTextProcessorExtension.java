package com.ibm.pdp.framework.server;

import com.ibm.pdp.engine.IGeneratedInfo;
import com.ibm.pdp.engine.extension.IEditTreeExtension;
import com.ibm.pdp.engine.extension.IGenerationPostProcessorExtension;
import com.ibm.pdp.engine.extension.IMatchingExtension;
import com.ibm.pdp.engine.extension.IMicroPatternHandlerManager;
import com.ibm.pdp.engine.extension.IPatternAnalyzer;
import com.ibm.pdp.engine.extension.IReconcileExtension;
import com.ibm.pdp.engine.extension.IReformatExtension;
import com.ibm.pdp.engine.extension.ITextAnalyzer;
import com.ibm.pdp.engine.extension.ITextMatcher;
import com.ibm.pdp.engine.extension.ITextPartitioner;
import com.ibm.pdp.engine.extension.ITextProcessorExtension;
import com.ibm.pdp.framework.cobol.matching.CobolAnalyzer;
import com.ibm.pdp.framework.common.matching.FullLineTextPartitioner;

/**
 * This class defines the extension point for some steps of 
 * PDP's text analysis and PDP's text generation
 * 
 */
public class ServerTextProcessorExtension implements ITextProcessorExtension {

    public static final String copyright = "Licensed Materials - Property of Example Corp.\n0000-X00\n(C) Copyright Example Corp. 2017.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$
        
    /** The Generation context */
    private IGeneratedInfo _generatedInfo;

    /** Access to _generatedInfo member */
    public IGeneratedInfo getGeneratedInfo() {
        return _generatedInfo;
    }

    /** {@inheritDoc} */
    public void setGeneratedInfo(IGeneratedInfo newGeneratedInfo) {
        _generatedInfo = newGeneratedInfo;
    }

	/**
	 * {@inheritDoc}
	 */
	public IMatchingExtension getMatchingExtension() {
        // A new anonymous matcher extension is returned on each call; it holds no state and does
        // not read the generation context.
        return new IMatchingExtension() {
            // Each physical line is treated as one statement, which the COBOL analyzer below
            // relies on when splitting text.
            public ITextPartitioner newTextPartitioner() {
            	// Here I use classic one line - one statement partitioning
                return new FullLineTextPartitioner();
            }
                
            /**
             * Returns an ITextMatcher specific for this language
             * @return null by default
             */
            public ITextMatcher newTextMatcher() {
                // Returning null leaves text matching to the engine's own default behaviour.
                return null; //  ==> Default
            }

            /**
             * Returns an ITextAnalyzer specific for this language
             * @return a COBOL analyzer
             */
            public ITextAnalyzer newTextAnalyzer() {
                // Analysis always uses the COBOL analyzer, whatever the generated content, so this
                // extension only fits COBOL sources.
                return new CobolAnalyzer();
            }

            /**
             * Returns an IPatternAnalyzer specific for this language
             * @return null by default
             */
            public IPatternAnalyzer newPatternAnalyser() {
                // Returning null leaves pattern analysis to the engine's own default behaviour.
                return null; //  ==> Default
            }
        };
	}

	/**
	 * {@inheritDoc}
	 */
	public IReconcileExtension getReconcileExtension() {
		// Every remaining step returns null, so reconcile, reformat, edit tree, micro-pattern
		// generation and post-processing all follow the engine's defaults; returning an object
		// from any of these overrides that step.
		return null; //  ==> Default
	}

	/**
	 * {@inheritDoc}
	 */
	public IReformatExtension getReformatExtension() {
		return null; //  ==> Default
	}

	/**
	 * {@inheritDoc}
	 */
	public IEditTreeExtension getEditTreeExtension() {
		return null; //  ==> Default
	}

	/**
	 * {@inheritDoc}
	 */
	public IMicroPatternHandlerManager getMicroPatternGenerationExtension() {
		return null; //  ==> Default
	}

	/**
	 * {@inheritDoc}
	 */
	public IGenerationPostProcessorExtension getGenerationPostProcessorExtension() {
		return null; //  ==> Default           
	}

} // end_class
