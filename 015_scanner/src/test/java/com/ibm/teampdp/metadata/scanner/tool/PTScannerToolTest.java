/*
 * Checks that compactField leaves a 249-character field as it is, while a 250-character field
 * keeps only its first and last 120 characters around "...", so 120+10+120 characters become
 * 120+3+120.
 */
package com.ibm.teampdp.metadata.scanner.tool;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class PTScannerToolTest {
	@Test
	void fieldsOf250CharactersOrMoreKeepTheirEndsAroundAnEllipsis() {
		String short249 = "a".repeat(249);
		assertEquals(short249, PTScannerTool.compactField(short249));
		String field = "h".repeat(120) + "m".repeat(10) + "t".repeat(120);
		assertEquals("h".repeat(120) + "..." + "t".repeat(120), PTScannerTool.compactField(field));
	}
}
