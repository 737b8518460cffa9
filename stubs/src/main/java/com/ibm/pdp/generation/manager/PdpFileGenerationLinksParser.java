// Stand-in for the design tool generation manager's links parser: hands on to the design model's links parser.
package com.ibm.pdp.generation.manager;

import java.io.InputStream;

public class PdpFileGenerationLinksParser {
	public PdpFileGenerationLinksParserResult parse(InputStream inputStream, String encoding, boolean detailedUsages) {
		return new PdpFileGenerationLinksParserResult(new com.ibm.pdp.mdl.link.PdpFileGenerationLinksParser().parse(inputStream, encoding, detailedUsages));
	}
}
