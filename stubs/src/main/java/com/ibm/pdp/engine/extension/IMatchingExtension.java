// Stand-in for the design tool engine's matching extension: the language's statement cutting and comparing.
package com.ibm.pdp.engine.extension;

public interface IMatchingExtension {
	ITextPartitioner newTextPartitioner();

	ITextAnalyzer newTextAnalyzer();
}
