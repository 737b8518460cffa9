// Stand-in for the design tool engine's tree node: a range of the text with the generator's properties.
package com.ibm.pdp.engine.tree;

import java.util.Properties;

public interface ITextNode {
	Properties getProperties();
}
