// Stand-in for the design tool engine's edit tree: the generated node tree mapped onto the current text.
package com.ibm.pdp.engine.tree;

public interface IEditTree {
	/** The innermost node whose range holds [begin, end), or null. */
	ITextNode includingNode(int begin, int end);

	/** True when the current text differs from the generated text (statements inserted, modified or removed). */
	boolean includeChangedText();
}
