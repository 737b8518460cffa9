// Stand-in for the design tool's controller of a generated file: its generation link and its text processor.
package com.ibm.pdp.framework.interfaces;

import com.ibm.pdp.engine.ITextProcessor;

public interface IController extends IControler {
	/** The generated structure laid over the file's current text. */
	ITextProcessor getTextProcessor();
}
