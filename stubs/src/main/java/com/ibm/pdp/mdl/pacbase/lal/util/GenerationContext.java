// Stand-in for the design tool's generation context: the data aggregate whose layout is computed.
package com.ibm.pdp.mdl.pacbase.lal.util;

import com.ibm.pdp.mdl.kernel.DataAggregate;

public class GenerationContext {
	private final DataAggregate root;

	public GenerationContext(DataAggregate root) {
		this.root = root;
	}

	public DataAggregate getRoot() {
		return root;
	}
}
