// Stand-in for the design tool generation manager's links parser result.
package com.ibm.pdp.generation.manager;

import com.ibm.pdp.mdl.meta.Reference;

public class PdpFileGenerationLinksParserResult {
	private final com.ibm.pdp.mdl.link.PdpFileGenerationLinksParserResult result;

	PdpFileGenerationLinksParserResult(com.ibm.pdp.mdl.link.PdpFileGenerationLinksParserResult result) {
		this.result = result;
	}

	/** The reference to the design the file is generated from; null when the file names none. */
	public Reference getMainRef() {
		return result.getMainRef();
	}
}
