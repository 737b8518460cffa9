// Stand-in for the design tool engine's text processor: the generated structure laid over the current text.
package com.ibm.pdp.engine;

import com.ibm.pdp.engine.tree.IEditTree;

public interface ITextProcessor {
	void setText(CharSequence text);

	int getTextLength();

	IEditTree getEditTree();
}
