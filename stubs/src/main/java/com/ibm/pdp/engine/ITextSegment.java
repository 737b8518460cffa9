// Stand-in for the design tool engine's text segment: a range of the processed text; toString gives its text.
package com.ibm.pdp.engine;

public interface ITextSegment {
	int beginIndex();

	int endIndex();
}
