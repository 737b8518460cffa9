// Stand-in for the design tool engine's text analyzer: the part of a statement that counts when texts are matched.
package com.ibm.pdp.engine.extension;

public interface ITextAnalyzer {
	String significantText(CharSequence statement);
}
