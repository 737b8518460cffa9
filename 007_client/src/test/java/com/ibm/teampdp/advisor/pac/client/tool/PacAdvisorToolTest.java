/*
 * Tests PacAdvisorTool's design id, which drops the named design folder and gives a relative path
 * a leading slash, and its virtual id.
 */
package com.ibm.teampdp.advisor.pac.client.tool;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.eclipse.core.runtime.Path;
import org.junit.jupiter.api.Test;

class PacAdvisorToolTest {
	@Test
	void designIdLeavesOutTheDesignFolder() {
		assertEquals("/P/pkg/X.dataelement", PacAdvisorTool.getDesignId(new Path("/P/design/pkg/X.dataelement"), "design"));
		assertEquals("/P/design/X.dataelement", PacAdvisorTool.getDesignId(new Path("P/design/X.dataelement"), ""));
		// A null folder gives the same result as an empty one.
		assertEquals("/P/design/X.dataelement", PacAdvisorTool.getDesignId(new Path("P/design/X.dataelement"), null));
	}

	@Test
	void virtualIdLeavesTheProjectOpen() {
		assertEquals("//pkg/X.dataelement", PacAdvisorTool.getVirtualId("/P/pkg/X.dataelement"));
		// "/P" has no segment after the project, so building the virtual id throws
		// StringIndexOutOfBoundsException.
		assertThrows(StringIndexOutOfBoundsException.class, () -> PacAdvisorTool.getVirtualId("/P"));
	}
}
