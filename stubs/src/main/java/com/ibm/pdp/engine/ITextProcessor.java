// Stand-in for the design tool engine's text processor: the generated structure laid over the current text.
package com.ibm.pdp.engine;

import com.ibm.pdp.engine.tree.IEditTree;

import java.util.Iterator;

public interface ITextProcessor {
	void setText(CharSequence text);

	int getTextLength();

	IEditTree getEditTree();

	/** What the text was generated from; null before generation data is loaded. */
	IGeneratedInfo getGeneratedInfo();

	String getText();

	/** The problems found laying the generated structure over the current text. */
	Iterator<IProblem> problems();
}
