// Stand-in for the design tool engine's text partitioner: cuts a text into statements.
package com.ibm.pdp.engine.extension;

public interface ITextPartitioner {
	/** The end offset of each statement, in order; the last one is the text length. */
	int[] partition(CharSequence text);
}
