// Stand-in for the design tool engine's language extension of a text processor.
package com.ibm.pdp.engine.extension;

import com.ibm.pdp.engine.IGeneratedInfo;

public interface ITextProcessorExtension {
	void setGeneratedInfo(IGeneratedInfo generatedInfo);

	/** How the text is cut into statements and how statements are compared; null for the defaults. */
	IMatchingExtension getMatchingExtension();
}
