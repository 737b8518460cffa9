// Stand-in for the design tool engine's extension manager: gives the language extension of a generation.
package com.ibm.pdp.engine.extension;

import com.ibm.pdp.engine.IGeneratedInfo;

public interface IExtensionManager {
	ITextProcessorExtension newTextProcessorExtension(IGeneratedInfo generatedInfo);
}
